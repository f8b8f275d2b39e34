/*
 * Builds the room cleaning submission screen. Room number, room status and keeper id come from the
 * fragment arguments, while the user name, date and cached product and check lists come from
 * SharedPref. Products and checks are shown through ProductAdapter and CheckAdapter, and the
 * chosen items are kept in lists held by the companion object. Two time pickers fill the start and
 * end times through onTimeSet. On submit, the selections become JSON arrays and are passed with
 * the times to SubmissionViewModel.launchApiCall, and the observed response either navigates to
 * the room list or shows an error toast.
 */
package com.quameza.housekeeper.Activities.Main.Fragments

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TimePicker
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quameza.housekeeper.Adapter.CheckAdapter
import com.quameza.housekeeper.Adapter.ProductAdapter
import com.quameza.housekeeper.Model.ProductsAndSupplies.CheckList
import com.quameza.housekeeper.Model.ProductsAndSupplies.ProductList
import com.quameza.housekeeper.Model.Submission.Check
import com.quameza.housekeeper.Model.Submission.ProductWithQty
import com.quameza.housekeeper.R
import com.quameza.housekeeper.Utils.CustomDialog
import com.quameza.housekeeper.Utils.SharedPref
import com.quameza.housekeeper.ViewModels.SubmissionViewModel
import com.quameza.housekeeper.databinding.FragmentSubmissionBinding
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import es.dmoral.toasty.Toasty
import kotlinx.coroutines.launch
import java.util.Calendar

class SubmissionFragment : Fragment(), TimePickerDialog.OnTimeSetListener {


    private var _binding: FragmentSubmissionBinding? = null
    /**
     * Non-null view of _binding, valid only between onCreateView and onDestroy; once _binding is
     * null, any access throws a NullPointerException.
     */
    private val binding get() = _binding!!

    private lateinit var checkAdapter: CheckAdapter
    private lateinit var productAdapter: ProductAdapter
    private lateinit var checkLayoutManager: LinearLayoutManager
    private lateinit var productLayoutManager: LinearLayoutManager

    // true while the start time is being picked, false for the end time
    private var pickingStartTime: Boolean = true


    /**
     * Current time, loaded by getDateTimeCalender just before a picker opens and used only as the
     * dialog's initial hour and minute.
     */
    private var hour: Int = 0
    private var minute: Int = 0

    /**
     * Chosen start time in 24-hour values, written by onTimeSet; it stays 0:0 until a start time
     * is picked.
     */
    private var startHour: Int = 0
    private var startMinute: Int = 0

    private var endHour: Int = 0
    private var endMinute: Int = 0

    var roomNo: String? = null

    private var productItems: List<ProductList>? = null
    private var checkItems: List<CheckList>? = null


    /**
     * The value "2" selects Daily Cleaning in setRoomStatus; any other value, null included,
     * selects Checkin Cleaning.
     */
    private var roomStatus: String? = null
    var keeperId: String? = null
    var finalStartDate: String? = null
    var finalEndDate: String? = null

    lateinit var submissionViewModel: SubmissionViewModel

    // Selections shared with the product and check adapters
    companion object {
        /**
         * These lists live in the companion object, so every instance of the fragment shares them
         * and they outlive it; onCreateView clears the first three, and the two builders below
         * clear the other two.
         */
        var checkListArray: ArrayList<String> = arrayListOf()
        var productList: ArrayList<String> = arrayListOf()
        var productQtyList: ArrayList<String> = arrayListOf()
        var productListWithQty: ArrayList<ProductWithQty> = arrayListOf()
        var checkList: ArrayList<Check> = arrayListOf()

        fun setCheckList(id: String) {
            checkListArray.add(id)
        }

        fun removeCheckList(id: String) {
            checkListArray.remove(id)
        }

        /**
         * Inserts at pos and shifts later entries; pos must be between 0 and the current size, or
         * ArrayList throws IndexOutOfBoundsException.
         */
        fun setProductList(pos: Int, id: String) {
            productList.add(pos, id)
        }

        fun getProductsList(): ArrayList<String> {
            return productList
        }

        fun setProductQty(pos: Int, qty: String) {
            productQtyList.add(pos, qty)
        }

        /**
         * Removes by index, so pos must be an existing index; later quantities shift down one
         * place.
         */
        fun removeProductQty(pos: Int) {
            productQtyList.removeAt(pos)
        }

        fun getProductsQty(): ArrayList<String> {
            return productQtyList
        }

        /**
         * Rebuilds checkList from checkListArray on each call, wrapping each id in a Check, and
         * serialises it with Gson into a JSON array, so repeated calls do not pile up entries.
         */
        fun getCheckingObject(): JsonArray {
            val gson = GsonBuilder().create()
            checkList.clear()
            for (i in 0 until checkListArray.size) {
                checkList.add(Check(checkListArray[i]))
            }
            return gson.toJsonTree(checkList).asJsonArray
        }

        /**
         * Pairs productList[i] with productQtyList[i] by index, so productQtyList must hold at
         * least as many entries as productList; for example, ids [a, b] with quantities [2, 5]
         * give the entries (a, 2) and (b, 5).
         */
        fun getProductObject(): JsonArray {
            val gson = GsonBuilder().create()
            productListWithQty.clear()
            for (i in 0 until productList.size) {
                productListWithQty.add(ProductWithQty(productList[i], productQtyList[i]))
            }
            return gson.toJsonTree(productListWithQty).asJsonArray
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSubmissionBinding.inflate(inflater, container, false)

        // The view model is scoped to this fragment, so it and its submissionResponse last as long
        // as the fragment.
        submissionViewModel = ViewModelProvider(this).get(SubmissionViewModel::class.java)
        SharedPref.init(requireContext())
        CustomDialog.init(requireContext())

        roomNo = requireArguments().getString("room")
        roomStatus = requireArguments().getString("RoomStatus")
        keeperId = requireArguments().getString("KeeperId")
        // Clears selections left in the shared companion lists by an earlier screen before the
        // adapters are created.
        checkListArray.clear()
        productList.clear()
        productQtyList.clear()


        val userName = SharedPref.read("UserName", null)
        val onlyDate = SharedPref.read("onlyDate", null)
        // These cached lists feed the two adapters built in setProductAndCheckList.
        productItems = SharedPref.getProductObject("product_list", null)
        checkItems = SharedPref.getCheckObject("check_list", null)


        productLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.submissionProductRecycler.layoutManager = productLayoutManager
        checkLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.submissionCheckRecycler.layoutManager = checkLayoutManager

        // setRoomStatus runs after the layout managers are set and may hide the product list for
        // daily cleaning rooms.
        setRoomStatus()
        setProductAndCheckList()

        binding.submissionRoomNo.text = roomNo
        binding.submissionCleanerName.text = userName
        binding.dateTextView.text = onlyDate



        binding.submissionBackBtn.setOnClickListener { requireActivity().onBackPressed() }


        binding.submissionStartTime.setOnClickListener {
            getDateTimeCalender()
            // The dialog opens at the current time in 12-hour mode, and its result arrives in
            // onTimeSet.
            TimePickerDialog(requireContext(), this, hour, minute, false).show()
            // Set after show(), which is safe because onTimeSet only fires later on user
            // confirmation, and by then pickingStartTime tells it which field to fill.
            pickingStartTime = true
        }

        binding.submissionEndTime.setOnClickListener {
            getDateTimeCalender()
            TimePickerDialog(requireContext(), this, hour, minute, false).show()
            pickingStartTime = false
        }



        // A status_code of 1 means success, so the message is shown and the screen moves to the
        // room list; any other code shows the message as an error and stays on this screen.
        submissionViewModel.submissionResponse.observe(viewLifecycleOwner, {
            println("SubmissionResponse $it")
            when (it.status_code) {
                1 -> {
                    Toasty.success(requireContext(), "${it.message}", Toast.LENGTH_SHORT).show()
                    findNavController().navigate(R.id.action_submissionFragment_to_roomListFragment)
                }
                else -> {
                    Toasty.error(requireContext(), "${it.message}", Toast.LENGTH_SHORT).show()
                }
            }
        })

        binding.submissionBtn.setOnClickListener {
            val onlyDate = SharedPref.read("onlyDate", null)

            println("StartTime: $onlyDate $startHour:$startMinute")
            println("EndTime: $onlyDate $endHour:$endMinute")
            println("HouseKeeper Id: $keeperId")
            println("RoomNo: $roomNo")
            println("Employee Id: ${SharedPref.read("UID", null)}")
            println("Product Obj: ${getProductObject()}")
            println("Check Obj: ${getCheckingObject()}")

            // Each button shows its placeholder text until onTimeSet writes a time, so this checks
            // that both times were picked; it does not check that the end comes after the start.
            if (binding.submissionStartTime.text.toString() != "Enter Start Time Here"
                && binding.submissionEndTime.text.toString() != "Enter End Time Here"
            ) {
                // Hour and minute are written without padding: a start of 9:05 gives "<onlyDate>
                // 9:5", unlike the padded "09 : 05" shown on the button.
                finalStartDate = "$onlyDate $startHour:$startMinute"
                finalEndDate = "$onlyDate $endHour:$endMinute"

                // The API call runs in the fragment's lifecycleScope, so it is cancelled if the
                // fragment is destroyed; its result comes back through submissionResponse.
                lifecycleScope.launch {
                    submissionViewModel.launchApiCall(
                        "$finalStartDate",
                        "$finalEndDate",
                        keeperId,
                        roomNo,
                        "${SharedPref.read("UID", "")}",
                        "${getProductObject()}",
                        "${getCheckingObject()}"
                    )
                }
            } else {
                Toasty.warning(
                    requireContext(),
                    "Please Enter Start Time & End Time Correctly",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        return binding.root
    }


    private fun setProductAndCheckList() {
        productAdapter = ProductAdapter(requireActivity(), productItems)
        binding.submissionProductRecycler.setAdapter(productAdapter)

        checkAdapter = CheckAdapter(requireActivity(), checkItems)
        binding.submissionCheckRecycler.setAdapter(checkAdapter)
    }


    /**
     * String?.equals is null-safe in Kotlin, so a missing RoomStatus falls to the Checkin Cleaning
     * branch.
     */
    private fun setRoomStatus() {
        if (roomStatus.equals("2")) {
            binding.submissionStatus.text = "Daily Cleaning"
            binding.productsTV.visibility = View.GONE
            binding.submissionProductRecycler.visibility = View.GONE
        } else {
            binding.submissionStatus.text = "Checkin Cleaning"
        }
    }


    private fun getDateTimeCalender() {
        val cal: Calendar = Calendar.getInstance()
        hour = cal.get(Calendar.HOUR_OF_DAY)
        minute = cal.get(Calendar.MINUTE)
    }


    /**
     * Pads an hour or minute below 10 with a leading zero for display, so 9 and 5 show as "09 :
     * 05", while the unpadded integers are stored for the submission.
     */
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        var mHour: String = hourOfDay.toString()
        var mMinute: String = minute.toString()

        if (hourOfDay < 10) {
            mHour = "0$hourOfDay"
        }

        if (minute < 10) {
            mMinute = "0$minute"
        }

        if (pickingStartTime) {
            binding.submissionStartTime.text = "$mHour : $mMinute"
            startHour = hourOfDay
            startMinute = minute
        } else {
            binding.submissionEndTime.text = "$mHour : $mMinute"
            endHour = hourOfDay
            endMinute = minute
        }
    }


    /**
     * Releases the binding so the view is no longer held once the fragment ends; binding must not
     * be used after this.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

}
