/*
 * Shows each checklist task as a checkbox in a RecyclerView and keeps the ids of ticked tasks in
 * selectedCheck. Each tap flips an item between selected and unselected. It updates the local list
 * and passes the same id to SubmissionFragment through setCheckList or removeCheckList, so both
 * record the same selection.
 */
package com.quameza.housekeeper.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.quameza.housekeeper.Activities.Main.Fragments.SubmissionFragment
import com.quameza.housekeeper.Model.ProductsAndSupplies.CheckList
import com.quameza.housekeeper.R

class CheckAdapter(
    private val activity: FragmentActivity,
    private val checkList: List<CheckList>?
) :
    RecyclerView.Adapter<CheckAdapter.ViewHolder>() {

    /**
     * Holds the ids of ticked tasks; binding reads it so a recycled checkbox shows its own task's
     * state instead of the previous item's.
     */
    var selectedCheck: ArrayList<String?>? = ArrayList()

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val check: CheckBox = itemView.findViewById(R.id.check_checkBox)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.work_checklist_item,parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.check.text = checkList?.get(position)?.taskname
        holder.check.isChecked = selectedCheck!!.contains(checkList?.get(position)?.checklist_id)
        holder.check.setOnClickListener {
            // Whether the id is already in the list decides the toggle: if it is absent, this tap
            // ticks the task, and if it is present, this tap unticks it.
            if (!selectedCheck?.contains(checkList?.get(position)?.checklist_id)!!){
                selectedCheck!!.add(checkList?.get(position)?.checklist_id)
                holder.check.isChecked = true

                SubmissionFragment.setCheckList(checkList?.get(position)?.checklist_id!!)

            }else{
                selectedCheck!!.remove(checkList?.get(position)?.checklist_id)
                holder.check.isChecked = false

                SubmissionFragment.removeCheckList(checkList?.get(position)?.checklist_id!!)

            }
        }
    }

    override fun getItemCount(): Int {
        return checkList!!.size
    }
}
