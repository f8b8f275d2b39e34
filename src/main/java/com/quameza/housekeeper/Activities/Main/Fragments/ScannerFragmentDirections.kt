/*
 * Provides one argument-free action from the scanner to submission; the scanner itself navigates
 * with the action id and a bundle.
 */
package com.quameza.housekeeper.Activities.Main.Fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quameza.housekeeper.R

class ScannerFragmentDirections private constructor() {
  companion object {
    fun actionScannerFragmentToSubmissionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_scannerFragment_to_submissionFragment)
  }
}
