/*
 * Shared helpers for the Robolectric tests. idleUntil drives the main looper while answers arrive
 * on other threads, and startBehindCheck stores the preferences MainActivity reads past its
 * purchase check before launching it. Extension functions find the navigation controller and the
 * top fragment, and another one parses form-encoded request bodies. FakeHotel installs a
 * dispatcher that answers the app's paths from in-memory rooms and records the cleaning updates it
 * accepts.
 */
package com.quameza.housekeeper

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.quameza.housekeeper.Activities.Main.MainActivity
import com.quameza.housekeeper.Utils.SharedPref
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URLDecoder

/** Runs the main looper until cond holds: answers come back from other threads. */
fun idleUntil(cond: () -> Boolean) {
    // 500 rounds with a 10 ms sleep each give about 5 s, plus the idle time, before the test
    // fails.
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        // The condition is checked after an idle, so one that already holds passes without any
        // sleep.
        if (cond()) return
        Thread.sleep(10)
    }
    fail("condition not reached")
}

/** Stores what a verified install has, as a run behind the purchase check does, then starts MainActivity. */
fun startBehindCheck(server: MockWebServer, uid: String? = null): MainActivity {
    SharedPref.init(RuntimeEnvironment.getApplication())
    SharedPref.write("IsVerify", "true")
    // server.url("/") gives the server's base URL ending in a slash.
    SharedPref.write("BaseUrl", server.url("/").toString())
    // uid defaults to null.
    SharedPref.write("UID", uid)
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

fun MainActivity.nav(): NavController =
    (supportFragmentManager.findFragmentById(R.id.mainFragmentLayout) as NavHostFragment).navController

fun MainActivity.screen(): Fragment =
    supportFragmentManager.findFragmentById(R.id.mainFragmentLayout)!!.childFragmentManager.fragments.last()

/** The form fields of a recorded request. */
fun RecordedRequest.form(): Map<String, String> =
    body.clone().readUtf8().split("&").filter { it.isNotEmpty() }.associate {
        // The body is read from a clone, so the recorded buffer stays readable. Empty pieces are
        // dropped, so a blank body gives an empty map. The limit of 2 keeps any '=' inside a
        // value, and both halves are URL-decoded.
        val (k, v) = it.split("=", limit = 2)
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }

/** Answers each path with the body that answer gives for it. */
fun MockWebServer.answer(answer: (RecordedRequest) -> String) {
    dispatcher = object : Dispatcher() {
        // Every request gets a default 200 response with the body the lambda returns; the lambda
        // runs on the server's thread.
        override fun dispatch(request: RecordedRequest) = MockResponse().setBody(answer(request))
    }
}

/** The hotel server as the room list, scanner and submission screens see it, for today. */
class FakeHotel(private val server: MockWebServer) {
    /**
     * The same yyyy-MM-dd form the room list request must send as its date.
     */
    val today: String = java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date())
    /**
     * Room number to status, in insertion order; a recorded update rewrites a room's status.
     */
    val rooms = linkedMapOf("101" to "1", "102" to "2", "103" to "3")
    /**
     * Written on the server's thread and read by the tests after they have waited for the answer's
     * toast.
     */
    val updates = mutableListOf<Map<String, String>>()
    var refuse = false

    init {
        server.answer { request ->
            val form = request.form()
            // For today, the answer is
            // {"data":[{"hkeeper_id":"H1","roomno":"101","status":"1"},...]} for all three rooms;
            // for any other date, the data list is empty.
            when (request.path) {
                "/app/hkroomlist" -> if (form["date"] != today) """{"data":[]}""" else
                    rooms.entries.joinToString(",", """{"data":[""", "]}") {
                        """{"hkeeper_id":"H1","roomno":"${it.key}","status":"${it.value}"}"""
                    }
                "/app/alllist" -> """{"data":{"productlist":[{"id":"P1","product_name":"Soap","stock":"5"},
                    {"id":"P2","product_name":"Towel","stock":"0"}],"checklist":[{"checklist_id":"C1",
                    "taskname":"Beds"},{"checklist_id":"C2","taskname":"Floor"}]}}"""
                "/app/cleaning_update" -> if (refuse) """{"status_code":0,"message":"Room already cleaned"}""" else {
                    updates.add(form)
                    // This marks the submitted room with status "1", which the reloaded list shows
                    // as Completed.
                    rooms[form.getValue("room_no")] = "1"
                    """{"status_code":1,"message":"Cleaning saved"}"""
                }
                else -> "{}"
            }
        }
    }
}

/** The item view at position, laid out first. */
fun RecyclerView.item(position: Int): View {
    scrollToPosition(position)
    // The width is exactly 1080 and the height at most 1920, so rows get real sizes even though
    // nothing is on screen.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
    layout(left, top, left + measuredWidth, top + measuredHeight)
    // The holder exists only if the position was laid out; otherwise this throws.
    return findViewHolderForAdapterPosition(position)!!.itemView
}
