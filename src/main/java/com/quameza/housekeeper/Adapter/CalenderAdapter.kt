/*
 * Shows a strip of days and keeps one selected day, which is stored in SharedPref under onlyDate
 * and drives the room list reload. dayDate, dayName and fullDay are read at the same position, so
 * they must be the same length, with dayDate setting the count. On view creation it finds today,
 * scrolls to it and selects it. A tap selects another day, saves it, asks RoomListViewModel to
 * reload inside RoomListFragment's lifecycle scope, and rebinds every row to move the highlight.
 */
package com.quameza.housekeeper.Adapter

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.quameza.housekeeper.Activities.Main.Fragments.RoomListFragment
import com.quameza.housekeeper.R
import com.quameza.housekeeper.Utils.SharedPref
import com.quameza.housekeeper.ViewModels.RoomListViewModel
import com.quameza.housekeeper.databinding.CalenderItemBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.launch

class CalenderAdapter(
    private val activity: FragmentActivity?,
    private val dayName: ArrayList<String>,
    private val dayDate: ArrayList<String>,
    private val fullDay: ArrayList<String>,
    private val dateRecycler: RecyclerView,
    val roomListViewModel: RoomListViewModel,
    private val roomListFragment: RoomListFragment
) :
    RecyclerView.Adapter<CalenderAdapter.ViewHolder>() {


    private var assignedRoomAdapter: AssignedRoomAdapter? = null
    private var dialog: AlertDialog? = null

    class ViewHolder(val binding: CalenderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {}

    /**
     * Position of the selected day, or null before any match or tap. Each row compares its
     * position with this value to choose its colours.
     */
    private var index: Int? = null

    /**
     * Stays true until today is found, so the search reruns for each new view holder until then
     * and never afterwards.
     */
    private var lookingForToday = true

    private val TAG = "getRoomList Adapter"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        /*-----------------[Scrolling up to date]------------*/
        if (lookingForToday) {
            var dateIndex = 0
            for (date in dayDate) {
                // Compares the two-digit day of month with each dayDate entry. On the 5th the
                // formatted value is 05, so only an entry written as 05 matches. The loop does not
                // stop at a match, so the last matching entry wins.
                if (SimpleDateFormat("dd").format(Calendar.getInstance().time) == date) {
                    dateRecycler.smoothScrollToPosition(dateIndex)
                    index = dateIndex
                    SharedPref.write(
                        "onlyDate",
                        fullDay[dateIndex]
                    )
                    lookingForToday = false
                }
                dateIndex += 1
            }
        }
        val binding = CalenderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.calenderDate.text = dayDate[position]
        holder.binding.calenderDay.text = dayName[position]

        holder.itemView.setOnClickListener {
            //saving the selected date into native storage for fetching purpose
            index = position
            SharedPref.write(
                "onlyDate",
                fullDay[index!!]
            )
            // The onlyDate write comes before this launch, so any read of it during the reload
            // sees the newly tapped day; the job is tied to the fragment's lifecycle.
            roomListFragment.lifecycleScope.launch {
                roomListViewModel.launchApiCall()
            }
            // Rebinding all rows is what clears the old highlight and paints the new one, since
            // each row takes its colour from index.
            notifyDataSetChanged()
        }
        // Unselected rows get a white tint with background_color text; the selected row gets
        // calender_color with white text.
        if (index == null || index != position) {

            holder.binding.calenderDate.backgroundTintList =
                this.activity?.resources?.getColorStateList(
                    R.color.white
                )
            holder.binding.calenderDate.setTextColor(
                ContextCompat.getColor(
                    activity!!,
                    R.color.background_color
                )
            )
        } else {
            holder.binding.calenderDate.backgroundTintList =
                this.activity?.resources?.getColorStateList(
                    R.color.calender_color
                )
            holder.binding.calenderDate.setTextColor(
                ContextCompat.getColor(
                    activity!!,
                    R.color.white
                )
            )

        }

    }

    override fun getItemCount(): Int {
        return dayDate.size
    }


}
