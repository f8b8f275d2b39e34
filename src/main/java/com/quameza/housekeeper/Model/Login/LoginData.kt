/*
 * Holds the profile fields of a logged-in user, all nullable strings, as carried inside
 * LoginModel.
 */
package com.quameza.housekeeper.Model.Login

data class LoginData(
    var id: String?,
    var firstname: String?,
    var lastname: String?,
    var email: String?,
    var position_name: String?,
    var about: String?,
    var image: String?,
    var usertype: String?,
    var employee_id: String?
)
