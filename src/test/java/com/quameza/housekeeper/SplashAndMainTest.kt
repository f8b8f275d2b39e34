/*
 * Runs SplashActivity and MainActivity under Robolectric, moving the main looper's clock by hand.
 * Separate tests check four behaviours: the greeting on first run and the FirstTime flag that
 * skips it later, a greeting that falls due while the splash is stopped and appears on return,
 * MainActivity's start on checkFragment with a Dexter permission request, and the no-internet
 * dialog when offline.
 */
package com.quameza.housekeeper

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import com.quameza.housekeeper.Activities.Main.MainActivity
import com.quameza.housekeeper.Activities.Splash.SplashActivity
import com.quameza.housekeeper.Utils.SharedPref
import com.karumi.dexter.Dexter
import com.karumi.dexter.DexterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashAndMainTest {

    @Test
    fun firstRunGreetsThenLaterRunsGoStraightToMain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        // At 2.9 s the greeting button is not there yet; 200 ms later, at 3.1 s, it is.
        assertNull(splash.findViewById(R.id.greetingBtn))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        splash.findViewById<TextView>(R.id.greetingBtn).performClick()
        // Tapping the greeting stores "no" under FirstTime, which the second splash below reads.
        assertEquals("no", SharedPref.read("FirstTime", ""))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)

        val later = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // With FirstTime already "no", the splash goes straight to MainActivity after 3 s, without
        // any tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(MainActivity::class.java.name, shadowOf(later).nextStartedActivity.component!!.className)
        assertTrue(later.isFinishing)
    }

    @Test
    fun aFirstRunSentAwayDuringTheSplashGreetsOnReturn() {
        // The splash is stopped before its 3 s elapse, so the greeting falls due while it is not
        // visible.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        splash.start().resume()
        // The greeting appears once the splash is started and resumed again.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(splash.get().findViewById(R.id.greetingBtn))
    }

    @Test
    fun mainOpensOnCheckAndAsksForPermissions() {
        // Dexter keeps its one request in a static; a MainActivity of an earlier test may hold it.
        Dexter::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(R.id.checkFragment, main.nav().currentDestination?.id)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var asking = app.nextStartedActivity
        // The permission request shows up as a started DexterActivity rather than as a dialog.
        assertTrue(asking.component!!.className.endsWith("DexterActivity"))
        assertNull(ShadowDialog.getLatestDialog())

        // A denied camera is asked for again; one denied for good (no rationale) is not.
        for (askedAgain in listOf(true, false)) {
            val dexter = Robolectric.buildActivity(DexterActivity::class.java, asking).setup().get()
            // The rationale flag is set before the result is delivered, and it decides whether
            // Dexter asks again.
            shadowOf(dexter.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, askedAgain)
            val asked = shadowOf(dexter).lastRequestedPermission
            dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                asked.requestedPermissions.map {
                    if (it == Manifest.permission.CAMERA) PackageManager.PERMISSION_DENIED else PackageManager.PERMISSION_GRANTED
                }.toIntArray())
            // Started activities are drained until the next DexterActivity or none is left; a
            // non-null result means the camera was asked for again.
            asking = generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == DexterActivity::class.java.name }
            assertEquals(askedAgain, asking != null)
        }
    }

    @Test
    fun offlineShowsTheNoInternetDialog() {
        val manager = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network reads as offline in the stub's update().
        shadowOf(manager).setActiveNetworkInfo(null)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("No Internet", shadowOf(dialog as android.app.AlertDialog).title)
        // The stub builds its dialog with setCancelable(properties.cancelable), so this checks the
        // value that MainActivity configured.
        assertFalse(shadowOf(dialog).isCancelable)
    }
}
