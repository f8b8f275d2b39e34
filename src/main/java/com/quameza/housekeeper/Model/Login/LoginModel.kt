/*
 * Groups a login result's status, status code, message and the user's LoginData.
 */
package com.quameza.housekeeper.Model.Login

data class LoginModel(
    var status: String?,
    var status_code: Int?,
    var message: String?,
    var data: LoginData?
)
