/*
 * Gates the app on a domain and purchase-key check. The check runs through VerifyViewModel, whose
 * live data carries the result back to an observer registered before the button can start a call.
 * On success the fragment stores a verified flag and the returned domain in SharedPref, then moves
 * to login. On later visits that stored flag skips the form: the user goes to the room list if a
 * UID is stored, and to login otherwise.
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
import com.quameza.housekeeper.ViewModels.VerifyViewModel
import com.quameza.housekeeper.databinding.FragmentCheckBinding

import es.dmoral.toasty.Toasty

import kotlinx.coroutines.launch

class CheckFragment : Fragment() {
    private var _binding: FragmentCheckBinding? = null
    lateinit var verifyViewModel: VerifyViewModel
    // This property is only valid between onCreateView and
    // onDestroy.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentCheckBinding.inflate(inflater, container, false)

        verifyViewModel = ViewModelProvider(this).get(VerifyViewModel::class.java)

        // Both helpers are initialised with this fragment's context before any SharedPref read or
        // write below.
        CustomDialog.init(requireContext())

        SharedPref.init(requireContext())

        /*----------------------------Get Response Live Data-------------------------*/
        verifyViewModel.getVerifyResponse().observe(viewLifecycleOwner) { verifyResponse ->
            if (verifyResponse != null) {
                // Only a non-null response with status true counts as verified; a false status
                // only shows the message and leaves stored state untouched. Concatenating with an
                // empty string turns msg into text, so a null msg would show as "null".
                if (verifyResponse.status) {
                    Toasty.success(requireContext(), "" + verifyResponse.msg, Toasty.LENGTH_SHORT)
                        .show()
                    // IsVerify is what the startup check further down reads, so writing it makes
                    // later visits bypass this form.
                    SharedPref.write("IsVerify","true")
                    SharedPref.write("BaseUrl",verifyResponse.domain)
                    findNavController().navigate(R.id.action_checkFragment_to_loginFragment)
                } else {
                    Toasty.error(requireContext(), "" + verifyResponse.msg, Toasty.LENGTH_SHORT)
                        .show()
                }

            }
        }

        // A stored IsVerify means verification already passed; the UID written by LoginFragment
        // then chooses the destination, so a signed-in user lands on the room list.
        if (SharedPref.read("IsVerify", "") != "") {
            if (SharedPref.read("UID", "") != "") {
                findNavController().navigate(R.id.action_checkFragment_to_roomListFragment)
            } else {
                findNavController().navigate(R.id.action_checkFragment_to_loginFragment)
            }

        }


        /*---------------------------Verify Button OnClick-----------------------*/
        binding.verifyBtn.setOnClickListener {
            // Fields are checked in order, so with both empty only the domain field gets focus and
            // the error.
            if (binding.domainNameET.text.isEmpty()) {
                binding.domainNameET.requestFocus()
                binding.domainNameET.setError("Can't Be Empty")
            } else if (binding.purchaseKeyET.text.isEmpty()) {
                binding.purchaseKeyET.requestFocus()
                binding.purchaseKeyET.setError("Can't Be Empty")
            } else {
                lifecycleScope.launch {

                    verifyViewModel.launchApiCall(
                        binding.domainNameET.text.toString(),
                        binding.purchaseKeyET.text.toString()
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
