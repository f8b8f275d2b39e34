/*
 * Offers a single argument-free NavDirections factory for the login-to-room-list action; the
 * private constructor prevents instances.
 */
package com.quameza.housekeeper.Activities.Main.Fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.quameza.housekeeper.R

class LoginFragmentDirections private constructor() {
  companion object {
    fun actionLoginFragmentToRoomListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_roomListFragment)
  }
}
