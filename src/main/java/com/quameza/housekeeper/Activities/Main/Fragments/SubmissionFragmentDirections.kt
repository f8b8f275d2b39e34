/*
 * Provides the navigation action from the submission screen to the room list, wrapping that action
 * id in argument-free NavDirections.
 */
package com.quameza.housekeeper.Activities.Main.Fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quameza.housekeeper.R

class SubmissionFragmentDirections private constructor() {
    companion object {
        fun actionSubmissionFragmentToRoomListFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_submissionFragment_to_roomListFragment)
        }
    }
}
