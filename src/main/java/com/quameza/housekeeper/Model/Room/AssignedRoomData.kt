/*
 * Holds one room assignment: housekeeper id, room number and status.
 */
package com.quameza.housekeeper.Model.Room

data class AssignedRoomData(
    var hkeeper_id:String?,
    var roomno:String?,
    var status:String?)
