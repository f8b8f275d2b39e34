/*
 * Lists assigned rooms, each with its room number and a coloured status bar, and routes a tap
 * either to a warning or to the scanner screen. Status 1 shows as Completed in green, 2 as Daily
 * Cleaning, and any other value as Checkin Cleaning. The same status drives the click, so
 * completed rooms cannot be opened. The NavController passed in must own the action from the room
 * list to the scanner.
 */
package com.quameza.housekeeper.Adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.quameza.housekeeper.Model.Room.AssignedRoomData
import com.quameza.housekeeper.R
import com.quameza.housekeeper.databinding.RecyclerItemBinding
import es.dmoral.toasty.Toasty

class AssignedRoomAdapter(
    private val requiredActivity: FragmentActivity,
    private val navController: NavController,
    private val roomList: List<AssignedRoomData?>
) :
    RecyclerView.Adapter<AssignedRoomAdapter.ViewHolder>() {

    class ViewHolder(val binding: RecyclerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RecyclerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null entry leaves the text null, and because its status is also null it falls into the
        // Checkin Cleaning branch.
        holder.binding.recyclerItemRoomNo.text = roomList[position]?.roomno

        if (roomList[position]?.status == "1") {
            holder.binding.recyclerItemStatus.text = "Completed"
            holder.binding.recyclerItemBarStatus.setBackgroundColor(
                ContextCompat.getColor(
                    requiredActivity,
                    R.color.app_green
                )
            )
        } else if (roomList[position]?.status == "2") {
            holder.binding.recyclerItemStatus.text = "Daily Cleaning"
            holder.binding.recyclerItemBarStatus.setBackgroundColor(
                ContextCompat.getColor(
                    requiredActivity,
                    R.color.background_color
                )
            )
        } else {
            holder.binding.recyclerItemStatus.text = "Checkin Cleaning"
            holder.binding.recyclerItemBarStatus.setBackgroundColor(
                ContextCompat.getColor(
                    requiredActivity,
                    R.color.background_color
                )
            )
        }
        holder.itemView.setOnClickListener {

            if (roomList[position]?.status == "1") {
                Toasty.warning(requiredActivity, "Already Cleaned", Toast.LENGTH_SHORT).show()
            } else {
                // The scanner receives the room number, status and keeper id as strings under
                // RoomId, RoomStatus and KeeperId. Any of them is null when the entry or that
                // field is null.
                val bundle = Bundle()
                bundle.putString("RoomId", roomList[position]?.roomno)
                bundle.putString("RoomStatus", roomList[position]?.status)
                bundle.putString("KeeperId", roomList[position]?.hkeeper_id)
                navController.navigate(R.id.action_roomListFragment_to_scannerFragment,bundle)
            }
        }
    }

    override fun getItemCount(): Int {
        // Null entries are counted too, so each one still gets a row.
        return roomList.size
    }
}
