/*
 * Wraps the splash-to-greeting navigation action in a NavDirections object that carries no
 * arguments; the private constructor leaves only the companion function.
 */
package com.quameza.housekeeper.Activities.Splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quameza.housekeeper.R

class SplashFragmentDirections private constructor() {
  companion object {
    fun actionSplashFragmentToGreetingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_greetingFragment)
  }
}
