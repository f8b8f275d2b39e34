/*
 * Scans a code with the camera and checks it against the room this screen was opened for. The room
 * id, status and keeper id arrive as fragment arguments. On a match they are forwarded, with the
 * scanned text as "room", to the submission screen. Otherwise an error toast is shown and the
 * enabled button appears. The preview starts in onResume and camera resources are released in
 * onPause, and tapping the scanner view restarts the preview.
 */
package com.quameza.housekeeper.Activities.Main.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.quameza.housekeeper.R
import com.quameza.housekeeper.Utils.SharedPref
import com.quameza.housekeeper.databinding.FragmentScannerBinding
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import es.dmoral.toasty.Toasty

class ScannerFragment : Fragment() {


    private var _binding: FragmentScannerBinding? = null
    private val binding get() = _binding!!
    private var roomId: String? = null
    private var keeperId: String? = null
    private var roomStatus: String? = null
    private lateinit var codeScanner: CodeScanner


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentScannerBinding.inflate(inflater, container, false)
        SharedPref.init(requireContext())
        codeScanner = CodeScanner(requireActivity(), binding.scannerView)
        // requireArguments throws if the fragment was opened without a bundle; a missing key gives
        // null.
        roomId = requireArguments().getString("RoomId")
        roomStatus = requireArguments().getString("RoomStatus")
        keeperId = requireArguments().getString("KeeperId")
        // The same prefix is added to the scanned text below, so a match means the raw scanned
        // text equals the RoomId argument.
        roomId = "Xain$roomId"
        println("Arguments RoomId : $roomId")

        codeScanner.decodeCallback = DecodeCallback { result ->
            activity?.runOnUiThread {
                val room = "Xain" + result.text
                println("Scanning RoomId : $room")
                if (roomId.equals(room)) {
                    val bundle = Bundle()
                    // The raw scanned text is forwarded, without the prefix.
                    bundle.putString("room", result.text)
                    bundle.putString("RoomStatus", roomStatus)
                    bundle.putString("KeeperId", keeperId)
                    findNavController().navigate(
                        R.id.action_scannerFragment_to_submissionFragment,
                        bundle
                    )
                } else {
                    Toasty.error(requireContext(), "You Are In Wrong Room", Toast.LENGTH_SHORT)
                        .show()
                    // After a mismatch the enabled button replaces the disabled one; both buttons
                    // only go back.
                    binding.scannerSubmitEnabled.visibility = View.VISIBLE
                    binding.scannerSubmitDisabled.visibility = View.GONE
                }
            }
        }
        binding.scannerView.setOnClickListener {
            // Restarting the preview also hides both buttons until the next result.
            codeScanner.startPreview()
            binding.scannerSubmitDisabled.visibility = View.GONE
            binding.scannerSubmitEnabled.visibility = View.GONE
        }

        binding.scannerSubmitDisabled.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.scannerSubmitEnabled.setOnClickListener {
            requireActivity().onBackPressed()
        }



        return binding.root
    }

    override fun onResume() {
        super.onResume()
        codeScanner.startPreview()
    }

    override fun onPause() {
        // Camera resources are released before super.onPause, and onResume starts the preview
        // again when the fragment returns.
        codeScanner.releaseResources()
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }


}
