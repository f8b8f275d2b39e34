/*
 * Hosts the navigation container for the app's fragments. On creation it first requests camera and
 * internet permissions through Dexter, then initialises SharedPref and reads the stored UID, then
 * sets up a no-internet dialog. The permission request reissues itself from its own callback, so
 * it can run several rounds while the activity is open. The dialog builder receives the activity
 * lifecycle, which ties the dialog to this activity.
 */
package com.quameza.housekeeper.Activities.Main

import android.Manifest
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController

import com.quameza.housekeeper.R
import com.quameza.housekeeper.Utils.SharedPref
import com.quameza.housekeeper.databinding.ActivityMainBinding
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal

class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding
    private var UID: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The permission request starts before SharedPref is initialised; nothing in it reads
        // preferences, so this order is harmless.
        checkPermission(this@MainActivity)

        SharedPref.init(this@MainActivity)

        UID = SharedPref.read("UID", "")

        checkInternet()

    }

    private fun checkInternet() {

        // Custom dialog
        NoInternetDialogSignal.Builder(
            this@MainActivity,
            lifecycle
        ).apply {
            // All text and button settings are set on dialogProperties; build() at the end creates
            // the dialog from them.
            dialogProperties.apply {

                connectionCallback = object : ConnectionCallback { // Optional

                    override fun hasActiveConnection(hasActiveConnection: Boolean) {
                        this@MainActivity.findNavController(R.id.mainFragmentLayout)
                    }

                }


                // With cancelable false the user cannot dismiss the dialog while offline.
                cancelable = false // Optional
                noInternetConnectionTitle = "No Internet" // Optional
                noInternetConnectionMessage =
                    "Check your Internet connection and try again." // Optional
                showInternetOnButtons = true // Optional
                pleaseTurnOnText = "Please turn on" // Optional
                wifiOnButtonText = "Wifi" // Optional
                mobileDataOnButtonText = "Mobile data" // Optional

                onAirplaneModeTitle = "No Internet" // Optional
                onAirplaneModeMessage = "You have turned on the airplane mode." // Optional
                pleaseTurnOffText = "Please turn off" // Optional
                airplaneModeOffButtonText = "Airplane mode" // Optional
                showAirplaneModeOffButtons = true // Optional
            }
        }.build()


    }

    /**
     * Requests INTERNET and CAMERA together. Whenever any of them is denied, the same request is
     * issued again, so the prompt repeats until both are granted or one is denied for good.
     */
    private fun checkPermission(mainActivity: MainActivity) {

        Dexter.withContext(this)
            .withPermissions(
                Manifest.permission.INTERNET,
                Manifest.permission.CAMERA
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {

                    if (!report.areAllPermissionsGranted() && !report.isAnyPermissionPermanentlyDenied) {
                        checkPermission(mainActivity)
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Continuing the token makes the system prompt appear again straight away,
                    // without any rationale of the app's own.
                    if (token != null) {
                        token.continuePermissionRequest()
                    }
                }
            }).check()
    }
}
