package com.quameza.housekeeper.Model.Submission

/**
 * One ticked checklist entry of a submission, named as the server names it.
 */
data class Check(
    var checklist_id:String?
)
