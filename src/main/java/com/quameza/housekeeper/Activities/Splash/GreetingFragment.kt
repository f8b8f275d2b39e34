/*
 * Shows the greeting screen and, when its button is pressed, opens MainActivity and records that
 * the greeting has been seen. SharedPref is initialised before the listener is set because the
 * listener writes through it. The stored FirstTime value of no is what SplashFragment checks to
 * skip this screen on later launches.
 */
package com.quameza.housekeeper.Activities.Splash

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.quameza.housekeeper.Activities.Main.MainActivity
import com.quameza.housekeeper.Utils.SharedPref
import com.quameza.housekeeper.databinding.FragmentGreetingBinding

class GreetingFragment : Fragment() {

    private var _binding: FragmentGreetingBinding? = null
    /**
     * Throws if read while _binding is null, so it is only valid between onCreateView and
     * onDestroy.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGreetingBinding.inflate(
            inflater, container, false
        )
        SharedPref.init(requireContext())
        binding.greetingBtn.setOnClickListener {
            startActivity(Intent(requireContext(), MainActivity::class.java))
            activity?.finish()
            SharedPref.write("FirstTime", "no")
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
