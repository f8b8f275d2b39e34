/*
 * Decides where the app goes after the splash delay. The FirstTime flag is read once from
 * SharedPref when the view is created. A coroutine then waits and either opens MainActivity or
 * navigates to the greeting screen. GreetingFragment writes the flag, so the greeting keeps
 * appearing until its button has been pressed once.
 */
package com.quameza.housekeeper.Activities.Splash

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.findNavController
import com.quameza.housekeeper.Activities.Main.MainActivity
import com.quameza.housekeeper.R
import com.quameza.housekeeper.Utils.SharedPref
import com.quameza.housekeeper.databinding.FragmentSplashBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashFragment : Fragment() {

    private var _binding: FragmentSplashBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        _binding = FragmentSplashBinding.inflate(
            inflater, container, false
        )

        SharedPref.init(requireContext())

        // Captured before the delay, so a change to FirstTime during the wait does not affect the
        // choice.
        val firstTimeCondition = SharedPref.read("FirstTime", "")

        // Runs in the fragment's lifecycle scope, so leaving during the 3000 ms wait holds the
        // navigation until the splash is resumed again.
        lifecycleScope.launch {
            delay(3000)
            withResumed {
                // Only the exact string no skips the greeting. A missing key yields the default,
                // so it falls through to the greeting, as does any other value.
                if (firstTimeCondition == "no") {
                    startActivity(
                        Intent(
                            requireContext(), MainActivity
                            ::class.java
                        )
                    )
                    // Finishing removes the splash activity from the back stack, so Back from
                    // MainActivity does not return here.
                    requireActivity().finish()
                } else {
                    findNavController().navigate(R.id.action_splashFragment_to_greetingFragment)
                }
            }
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
