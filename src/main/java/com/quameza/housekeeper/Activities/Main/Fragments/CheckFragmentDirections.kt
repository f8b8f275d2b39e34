/*
 * Provides typed NavDirections factories for the two actions leaving the check screen; each wraps
 * an action id with no arguments, and the private constructor leaves the companion as the only
 * entry point.
 */
package com.quameza.housekeeper.Activities.Main.Fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.quameza.housekeeper.R

class CheckFragmentDirections private constructor() {
  companion object {
    fun actionCheckFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_checkFragment_to_loginFragment)

    fun actionCheckFragmentToRoomListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_checkFragment_to_roomListFragment)
  }
}
