/*
 * Holds the cleaning-update reply's status, numeric code and message.
 */
package com.quameza.housekeeper.Model.Submission

data class SubmissionBaseModel(
    var status:String?,
    var status_code:Int?,
    var message:String?)
