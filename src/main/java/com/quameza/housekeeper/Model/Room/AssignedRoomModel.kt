/*
 * Wraps the assigned-room reply: status fields, message and a nullable room list.
 */
package com.quameza.housekeeper.Model.Room

data class AssignedRoomModel(
    var status:String?,
    var status_code:Int?,
    var message:String?,
    var data:List<AssignedRoomData>?)
