// Stand-in for the oopsnointernet library, which no registry here serves. While the activity is
// started it follows the device's connectivity: offline, it shows a dialog with the offline (or
// airplane mode) title and message, with buttons that open the device's settings; back online, it
// removes it. A tapped button forgets the dialog, so it shows again when the activity is back and
// still offline.
package org.imaginativeworld.oopsnointernet.dialogs.signal

import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback

class DialogPropertiesSignal {
    var connectionCallback: ConnectionCallback? = null
    var cancelable = false
    var noInternetConnectionTitle = ""
    var noInternetConnectionMessage = ""
    var showInternetOnButtons = true
    var pleaseTurnOnText = ""
    var wifiOnButtonText = ""
    var mobileDataOnButtonText = ""
    var onAirplaneModeTitle = ""
    var onAirplaneModeMessage = ""
    var pleaseTurnOffText = ""
    var airplaneModeOffButtonText = ""
    var showAirplaneModeOffButtons = true
}

class NoInternetDialogSignal private constructor(
    private val activity: Activity,
    lifecycle: Lifecycle,
    private val properties: DialogPropertiesSignal
) : LifecycleEventObserver {
    private var dialog: AlertDialog? = null
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = update()
    }

    init {
        lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
                if (Build.VERSION.SDK_INT >= 33) {
                    activity.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
                } else {
                    activity.registerReceiver(receiver, filter)
                }
                update()
            }
            Lifecycle.Event.ON_STOP -> activity.unregisterReceiver(receiver)
            Lifecycle.Event.ON_DESTROY -> dialog?.dismiss()
            else -> {}
        }
    }

    private fun update() {
        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connected = manager.activeNetworkInfo?.isConnected == true
        properties.connectionCallback?.hasActiveConnection(connected)
        if (connected) {
            dialog?.dismiss()
            dialog = null
        } else if (dialog == null) {
            val airplane = Settings.Global.getInt(
                activity.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0
            ) != 0
            val builder = AlertDialog.Builder(activity).setCancelable(properties.cancelable)
            with(properties) {
                if (airplane) {
                    builder.setTitle(onAirplaneModeTitle)
                    if (showAirplaneModeOffButtons) {
                        builder.setMessage("$onAirplaneModeMessage\n\n$pleaseTurnOffText")
                        builder.setPositiveButton(
                            airplaneModeOffButtonText,
                            openSettings(Settings.ACTION_AIRPLANE_MODE_SETTINGS)
                        )
                    } else {
                        builder.setMessage(onAirplaneModeMessage)
                    }
                } else {
                    builder.setTitle(noInternetConnectionTitle)
                    if (showInternetOnButtons) {
                        builder.setMessage("$noInternetConnectionMessage\n\n$pleaseTurnOnText")
                        builder.setPositiveButton(
                            wifiOnButtonText,
                            openSettings(Settings.ACTION_WIFI_SETTINGS)
                        )
                        builder.setNegativeButton(
                            mobileDataOnButtonText,
                            openSettings(Settings.ACTION_DATA_ROAMING_SETTINGS)
                        )
                    } else {
                        builder.setMessage(noInternetConnectionMessage)
                    }
                }
            }
            dialog = builder.show()
        }
    }

    // The tapped button closes the dialog; forgetting it lets ON_START show it again while offline.
    private fun openSettings(action: String) = DialogInterface.OnClickListener { _, _ ->
        dialog = null
        activity.startActivity(Intent(action))
    }

    class Builder(private val activity: Activity, private val lifecycle: Lifecycle) {
        val dialogProperties = DialogPropertiesSignal()

        fun build() = NoInternetDialogSignal(activity, lifecycle, dialogProperties)
    }
}
