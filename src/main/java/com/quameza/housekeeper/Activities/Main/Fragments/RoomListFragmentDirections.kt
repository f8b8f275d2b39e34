/*
 * Builds argument-free navigation directions for the two actions that leave the room list, one to
 * the scanner and one to login; any bundle has to be passed separately.
 */
package com.quameza.housekeeper.Activities.Main.Fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quameza.housekeeper.R

class RoomListFragmentDirections private constructor() {
  companion object {
    fun actionRoomListFragmentToScannerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_roomListFragment_to_scannerFragment)

    fun actionRoomListFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_roomListFragment_to_loginFragment)
  }
}
