/*
 * Signs a user in. After checking that email and password are filled, it passes them with a stored
 * token to LoginViewModel, whose loginResponse live data reports the outcome. A response with
 * status success stores the employee id as UID and the full name as UserName, then moves to the
 * room list. An already stored UID sends the user to the room list as soon as the view is created,
 * before the observer is attached.
 */
package com.quameza.housekeeper.Activities.Main.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.quameza.housekeeper.R
import com.quameza.housekeeper.Utils.CustomDialog
import com.quameza.housekeeper.Utils.SharedPref
import com.quameza.housekeeper.ViewModels.LoginViewModel
import com.quameza.housekeeper.databinding.FragmentLoginBinding

import es.dmoral.toasty.Toasty

import kotlinx.coroutines.launch

class LoginFragment : Fragment() {
    private var _binding: FragmentLoginBinding? = null
    lateinit var loginViewModel: LoginViewModel

    // This property is only valid between onCreateView and
    // onDestroy.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentLoginBinding.inflate(inflater, container, false)

        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)

        CustomDialog.init(requireContext())

        SharedPref.init(requireContext())

        // UID is the same key CheckFragment tests, so both screens agree on what counts as signed
        // in.
        if (SharedPref.read("UID", "") != "") {
            findNavController().navigate(R.id.action_loginFragment_to_roomListFragment)
        }

        // A null response fails the status comparison and falls to the error branch, where the
        // toast text becomes the string "null".
        loginViewModel.loginResponse.observe(viewLifecycleOwner) { loginResponse ->
            if (loginResponse?.status == "success") {

                Toasty.success(requireContext(), "" + loginResponse.message, Toasty.LENGTH_SHORT)
                    .show()
                //Add Employee ID to Shared Pref
                SharedPref.write("UID", loginResponse.data?.employee_id)
                // The name is built by interpolation, so firstname A and lastname B store "A B",
                // while a missing data object stores "null null".
                SharedPref.write(
                    "UserName",
                    "${loginResponse.data?.firstname} ${loginResponse.data?.lastname}"
                )

                findNavController().navigate(R.id.action_loginFragment_to_roomListFragment)
            } else {
                Toasty.error(requireContext(), "" + loginResponse?.message, Toasty.LENGTH_SHORT)
                    .show()
            }
        }


        binding.signInBtn.setOnClickListener {

            val email = binding.signInEmailText.text.toString()
            val pass = binding.singInPassText.text.toString()

            if (email.isEmpty()) {
                binding.signInEmailText.requestFocus()
                binding.signInEmailText.setError("Can't Be Empty")
            } else if (pass.isEmpty()) {
                binding.singInPassText.requestFocus()
                binding.singInPassText.setError("Can't Be Empty")
            } else {
                lifecycleScope.launch {

                    // The token is read from SharedPref under Token; toString turns whatever read
                    // returns into text before it is passed on.
                    val token: String = SharedPref.read("Token", "").toString()

                    loginViewModel.launchApiCall(
                        binding.signInEmailText.text.toString(),
                        binding.singInPassText.text.toString(),
                        2,
                        token,
                        6
                    )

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
