// Stand-in for the oopsnointernet library, which no registry here serves. While the activity is
// started it follows the device's connectivity: offline, it shows a dialog with the offline (or
// airplane mode) title and message; back online, it removes it. Settings buttons are not drawn.
package org.imaginativeworld.oopsnointernet.dialogs.signal

import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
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
            dialog = AlertDialog.Builder(activity)
                .setTitle(if (airplane) properties.onAirplaneModeTitle else properties.noInternetConnectionTitle)
                .setMessage(if (airplane) properties.onAirplaneModeMessage else properties.noInternetConnectionMessage)
                .setCancelable(properties.cancelable)
                .show()
        }
    }

    class Builder(private val activity: Activity, private val lifecycle: Lifecycle) {
        val dialogProperties = DialogPropertiesSignal()

        fun build() = NoInternetDialogSignal(activity, lifecycle, dialogProperties)
    }
}
