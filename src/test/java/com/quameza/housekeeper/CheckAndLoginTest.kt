/*
 * Robolectric tests for the licence check and sign-in screens of MainActivity. Each test runs
 * against a MockWebServer whose replies it sets and which is shut down afterwards. fill enters
 * text and clicks a button. Results are then read from field errors, toasts, the loading dialog,
 * stored SharedPref values, the navigation destination and the requests the server recorded.
 * Asynchronous work is awaited with idleUntil before any assertion.
 */
package com.quameza.housekeeper

import android.widget.Button
import android.widget.EditText
import com.quameza.housekeeper.Activities.Main.MainActivity
import com.quameza.housekeeper.Utils.SharedPref
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CheckAndLoginTest {
    /**
     * JUnit creates a new instance for each test method, so every test gets its own server and
     * request count.
     */
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    /**
     * Both fields are set before the click, so each call validates exactly the given pair. An
     * empty string leaves that field blank to trigger its check.
     */
    private fun fill(main: MainActivity, first: Int, second: Int, button: Int, a: String, b: String) {
        main.findViewById<EditText>(first).setText(a)
        main.findViewById<EditText>(second).setText(b)
        main.findViewById<Button>(button).performClick()
    }

    @Test
    fun emptyFieldsAreRefusedAndNothingIsSent() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // An empty domain with a key present isolates the domain check.
        fill(main, R.id.domainNameET, R.id.purchaseKeyET, R.id.verifyBtn, "", "KEY")
        val domain = main.findViewById<EditText>(R.id.domainNameET)
        assertEquals("Can't Be Empty", domain.error)
        // The refused field also takes focus.
        assertTrue(domain.isFocused)
        fill(main, R.id.domainNameET, R.id.purchaseKeyET, R.id.verifyBtn, "hotel.example", "")
        assertEquals("Can't Be Empty", main.findViewById<EditText>(R.id.purchaseKeyET).error)

        val login = startBehindCheck(server)
        assertEquals(R.id.loginFragment, login.nav().currentDestination?.id)
        fill(login, R.id.signInEmailText, R.id.singInPassText, R.id.signInBtn, "", "secret")
        assertEquals("Can't Be Empty", login.findViewById<EditText>(R.id.signInEmailText).error)
        fill(login, R.id.signInEmailText, R.id.singInPassText, R.id.signInBtn, "ann@hotel.example", "")
        assertEquals("Can't Be Empty", login.findViewById<EditText>(R.id.singInPassText).error)
        // The server recorded no request at all. Empty fields on either screen therefore stop
        // before any call, and startBehindCheck sent nothing to this server.
        assertEquals(0, server.requestCount)
    }

    @Test
    fun theLicenceServerRefusesAndTheScreenStays() {
        // The answer waits until the loading dialog has been seen, so a quick reply cannot close it first.
        val seen = java.util.concurrent.CountDownLatch(1)
        // If the latch is never released, the reply still goes out after five seconds, so a
        // failing test does not block the server thread indefinitely.
        server.answer {
            seen.await(5, java.util.concurrent.TimeUnit.SECONDS)
            """{"status":false,"msg":"The purchase key could not be verified"}"""
        }
        // The verify address is stored before the activity starts so the check request reaches
        // this server.
        SharedPref.init(RuntimeEnvironment.getApplication())
        SharedPref.write("VerifyUrl", server.url("/").toString())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fill(main, R.id.domainNameET, R.id.purchaseKeyET, R.id.verifyBtn, "hotel.example", "KEY-1")
        // The dialog is asserted while the latch still holds back the reply.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        seen.countDown()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The purchase key could not be verified", ShadowToast.getTextOfLatestToast())
        // After the refusal the dialog is closed and the app stays on the check screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(R.id.checkFragment, main.nav().currentDestination?.id)
        // IsVerify was never written, so the read falls back to the empty default.
        assertEquals("", SharedPref.read("IsVerify", ""))
        // The request goes to /class.api.php under the stored address, with domain and
        // purchase_key as query parameters.
        val url = server.takeRequest().requestUrl!!
        assertEquals("/class.api.php", url.encodedPath())
        assertEquals("hotel.example", url.queryParameter("domain"))
        assertEquals("KEY-1", url.queryParameter("purchase_key"))
    }

    @Test
    fun aVerifiedInstallWithAStoredUidOpensTheRoomList() {
        // With the UID "E7" passed in, the app is expected to open the room list instead of
        // sign-in.
        server.answer { "{}" }
        assertEquals(R.id.roomListFragment, startBehindCheck(server, "E7").nav().currentDestination?.id)
    }

    @Test
    fun signInStoresTheEmployeeAndOpensTheRoomList() {
        // Only /app/sign_in gets the success body; every other path gets an empty JSON object.
        server.answer {
            if (it.path == "/app/sign_in") """{"status":"success","message":"Welcome","data":
                {"employee_id":"E7","firstname":"Ann","lastname":"Lee"}}""" else "{}"
        }
        val main = startBehindCheck(server)
        fill(main, R.id.signInEmailText, R.id.singInPassText, R.id.signInBtn, "ann@hotel.example", "secret")
        idleUntil { main.nav().currentDestination?.id == R.id.roomListFragment }
        assertEquals("Welcome", ShadowToast.getTextOfLatestToast())
        assertEquals("E7", SharedPref.read("UID", ""))
        // UserName joins firstname and lastname with one space: "Ann" and "Lee" give "Ann Lee".
        assertEquals("Ann Lee", SharedPref.read("UserName", ""))
        // takeRequest returns the earliest recorded request, which is expected to be the sign-in.
        val sent = server.takeRequest()
        assertEquals("/app/sign_in", sent.path)
        // The form carries the typed credentials plus the fixed type, device_token and pos_id
        // values the screen sends.
        assertEquals(
            mapOf("email" to "ann@hotel.example", "password" to "secret", "type" to "2",
                "device_token" to "", "pos_id" to "6"),
            sent.form()
        )
    }

    @Test
    fun aRefusedSignInShowsTheServersMessage() {
        // Every path gets the error body, whose message is expected as a toast.
        server.answer { """{"status":"error","message":"Wrong email or password"}""" }
        val main = startBehindCheck(server)
        fill(main, R.id.signInEmailText, R.id.singInPassText, R.id.signInBtn, "ann@hotel.example", "bad")
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Wrong email or password", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.loginFragment, main.nav().currentDestination?.id)
        // A refused sign-in leaves UID unstored, so the read returns its default.
        assertEquals("", SharedPref.read("UID", ""))
    }
}
