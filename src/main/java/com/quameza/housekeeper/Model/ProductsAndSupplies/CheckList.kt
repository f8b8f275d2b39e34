/*
 * Holds one checklist task's id, name and status, each a nullable string.
 */
package com.quameza.housekeeper.Model.ProductsAndSupplies

data class CheckList(
    var checklist_id:String?,
    var taskname:String?,
    var status:String?
)
