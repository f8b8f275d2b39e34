/*
 * Shows the assigned rooms for the signed-in user, with a horizontal strip of dates that covers
 * the previous month and the current month. onCreateView reads the stored UID and saves today's
 * date under "onlyDate". It then builds the date lists with printDatesInMonth and passes them to
 * CalenderAdapter together with the view model. Two view model results are observed: assigned
 * rooms either fill the vertical list or show the empty layout, and the products response is
 * cached in SharedPref. Both observers are attached first, and the view model call is launched
 * afterwards in the fragment's lifecycle scope.
 */
package com.quameza.housekeeper.Activities.Main.Fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.quameza.housekeeper.Adapter.AssignedRoomAdapter
import com.quameza.housekeeper.Adapter.CalenderAdapter
import com.quameza.housekeeper.Model.ProductsAndSupplies.ProductSuppliesBaseModel
import com.quameza.housekeeper.Model.Room.AssignedRoomModel
import com.quameza.housekeeper.R
import com.quameza.housekeeper.Utils.CustomDialog
import com.quameza.housekeeper.Utils.SharedPref
import com.quameza.housekeeper.ViewModels.RoomListViewModel
import com.quameza.housekeeper.databinding.FragmentRoomListBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch

class RoomListFragment : Fragment() {


    private lateinit var dateLayoutManager: LinearLayoutManager
    private lateinit var roomListViewModel: RoomListViewModel
    private var assignedRoomAdapter: AssignedRoomAdapter? = null

    private var _binding: FragmentRoomListBinding? = null
    /**
     * Non-null access to _binding, valid only while _binding is set; reading it after onDestroy
     * clears it throws.
     */
    private val binding get() = _binding!!
    private var UID: String? = null
    /**
     * These three lists are filled in step, so one index always refers to one day: its full
     * yyyy-MM-dd date, its short weekday name and its two-digit day of month.
     */
    private val fullDay = ArrayList<String>()
    private val dayName = ArrayList<String>()
    private val dayDate = ArrayList<String>()
    private var calenderAdapter: CalenderAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRoomListBinding.inflate(inflater, container, false)
        roomListViewModel = ViewModelProvider(this)[RoomListViewModel::class.java]
        CustomDialog.init(requireContext())
        SharedPref.init(requireContext())

        SharedPref.init(requireContext())
        // Null when no UID has been stored; the logout button writes null back to this key.
        UID = SharedPref.read("UID", null)

        val mCalendar = Calendar.getInstance()
        val mdformat = SimpleDateFormat("MMM, yyyy", Locale.ENGLISH)
        val onlyDateFormat = SimpleDateFormat("yyyy-MM-dd")

        val strCurrentDate: String = mdformat.format(mCalendar.time)
        val currentDate: String = onlyDateFormat.format(mCalendar.time)
        // Overwrites any earlier value each time the view is created, so "onlyDate" starts as
        // today in yyyy-MM-dd form.
        SharedPref.write("onlyDate", currentDate)

        binding.submissionMonthName.text = strCurrentDate
        dateLayoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.submissionDateRecycler.layoutManager = dateLayoutManager

        // Calendar.MONTH is zero-based and is passed on unchanged, so printDatesInMonth works with
        // zero-based months.
        printDatesInMonth(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH))
        // The field lists are passed by reference, so the adapter holds the same list objects that
        // printDatesInMonth just filled.
        setCalender(dayName, dayDate, fullDay)


        val assignedRoomlayoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.assignedRoomRecycler.layoutManager = assignedRoomlayoutManager

        roomListViewModel.assignedRoomResponse.observe(viewLifecycleOwner) { assignedRoomResponse: AssignedRoomModel? ->
            if (assignedRoomResponse != null) {
                // A null or empty data list shows noAssignLayout; a null response leaves both
                // views as they were.
                if (!assignedRoomResponse.data.isNullOrEmpty()) {
                    binding.assignedRoomRecycler.visibility = View.VISIBLE
                    binding.noAssignLayout.visibility = View.GONE
                    // A new adapter is built on every non-empty emission instead of updating the
                    // existing one.
                    assignedRoomAdapter = AssignedRoomAdapter(
                        requireActivity(),
                        findNavController(),
                        assignedRoomResponse.data ?: emptyList()
                    )
                    binding.assignedRoomRecycler.adapter = assignedRoomAdapter
                } else {
                    binding.assignedRoomRecycler.visibility = View.GONE
                    binding.noAssignLayout.visibility = View.VISIBLE
                }
            }
        }
        roomListViewModel.productsListResponse.observe(viewLifecycleOwner) { productsListResponse: ProductSuppliesBaseModel? ->
            if (productsListResponse != null) {
                // Any exception while saving is logged instead of crashing the fragment; if the
                // second save fails, the product list is already written.
                try {
                    SharedPref.saveProductObject(
                        "product_list",
                        productsListResponse.data.productlist ?: emptyList()
                    )
                    SharedPref.saveCheckObject(
                        "check_list",
                        productsListResponse.data.checklist ?: emptyList()
                    )
                } catch (e: Exception) {
                    Log.wtf("RoomListFragment", "Exception", e)
                }
            }
        }

        // Runs in the fragment's lifecycle scope, so the coroutine is cancelled when the fragment
        // is destroyed.
        lifecycleScope.launch { roomListViewModel.launchApiCall() }



        binding.logoutBtn.setOnClickListener {
            // Clearing UID before navigating means the next onCreateView reads null.
            SharedPref.write("UID", null)
            findNavController().navigate(R.id.action_roomListFragment_to_loginFragment)
        }
        return binding.root
    }

    private fun setCalender(
        dayName: ArrayList<String>,
        dayDate: ArrayList<String>,
        fullDay: ArrayList<String>
    ) {
        // The adapter receives the same three lists plus the date recycler, the view model and
        // this fragment.
        calenderAdapter = CalenderAdapter(
            activity,
            dayName,
            dayDate,
            fullDay,
            binding.submissionDateRecycler, roomListViewModel, this
        )
        binding.submissionDateRecycler.adapter = calenderAdapter
        binding.submissionDateRecycler.scrollToPosition(10)
    }


    // Refills the day lists with the current month, then inserts the previous month in front of it.
    private fun printDatesInMonth(year: Int, month: Int) {
        // Clearing first stops repeated calls from appending a second copy of the days.
        dayName.clear()
        dayDate.clear()
        fullDay.clear()
        val onlyDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val dayNameFormat = SimpleDateFormat("EEE")
        val dayDateFormat = SimpleDateFormat("dd")
        val cal = Calendar.getInstance()
        val prevCal = Calendar.getInstance()
        cal.clear()
        prevCal.clear()
        cal[year, month] = 1
        // For January, month - 1 is -1; the default lenient Calendar rolls this to December of the
        // previous year.
        prevCal[year, month - 1] = 1
        // Number of days in each month, for example 29 for February 2024.
        val daysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        val daysInPrevMonth = prevCal.getActualMaximum(Calendar.DAY_OF_MONTH)
        for (i in 0 until daysInMonth) {
            dayName.add(i, dayNameFormat.format(cal.time))
            dayDate.add(i, dayDateFormat.format(cal.time))
            fullDay.add(i, onlyDateFormat.format(cal.time))
            cal.add(Calendar.DAY_OF_MONTH, 1)
        }
        var prevDay = 0
        // Each previous-month day is inserted at index prevDay, ahead of the current month, so the
        // final order is ascending. For March 2024: 31 March entries are added first, then 29
        // February entries go to indexes 0 to 28, which leaves 60 entries with 1 March at index
        // 29.
        while (prevDay < daysInPrevMonth) {
            dayName.add(prevDay, dayNameFormat.format(prevCal.time))
            dayDate.add(prevDay, dayDateFormat.format(prevCal.time))
            fullDay.add(prevDay, onlyDateFormat.format(prevCal.time))
            prevCal.add(Calendar.DAY_OF_MONTH, 1)
            prevDay++
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, any read of binding throws.
        _binding = null
    }
}
