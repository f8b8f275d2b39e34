/*
 * Robolectric tests for the room list screen: the month header, the day strip, per-day room
 * loading, logging out and opening a room. The activity starts behind the check with the stored
 * UID "E7", and FakeHotel answers on the same MockWebServer. The tests rely on today having three
 * rooms and the previous day having none. The last test calls the fragment's private date method
 * and field directly by reflection.
 */
package com.quameza.housekeeper

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.quameza.housekeeper.Activities.Main.Fragments.RoomListFragment
import com.quameza.housekeeper.Activities.Main.MainActivity
import com.quameza.housekeeper.Model.ProductsAndSupplies.ProductList
import com.quameza.housekeeper.Utils.SharedPref
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class RoomsTest {
    private val server = MockWebServer()
    /**
     * The tests expect FakeHotel's replies to give today three rooms (101 completed, then a daily
     * and a checkin cleaning), a product list starting with Soap, and no rooms for yesterday.
     */
    private val hotel = FakeHotel(server)

    @After
    fun stop() = server.shutdown()

    private fun MainActivity.rooms() = findViewById<RecyclerView>(R.id.assignedRoomRecycler)

    private fun MainActivity.room(position: Int) = rooms().item(position)

    @Test
    fun theDaysRoomsShowTheirStatusAndTodayIsHighlighted() {
        val main = startBehindCheck(server, "E7")
        // Rows are read only after the adapter holds all three rooms.
        idleUntil { main.rooms().adapter?.itemCount == 3 }
        // The header shows the current month in this format, for example "Mar, 2024".
        assertEquals(SimpleDateFormat("MMM, yyyy", Locale.ENGLISH).format(Date()),
            main.findViewById<TextView>(R.id.submissionMonthName).text)
        val labels = (0..2).map { main.room(it).findViewById<TextView>(R.id.recyclerItem_status).text }
        assertEquals(listOf("Completed", "Daily Cleaning", "Checkin Cleaning"), labels)
        assertEquals("101", main.room(0).findViewById<TextView>(R.id.recyclerItem_roomNo).text)
        val bar = main.room(0).findViewById<View>(R.id.recyclerItem_BarStatus).background as ColorDrawable
        // A completed room's status bar is filled with app_green.
        assertEquals(ContextCompat.getColor(main, R.color.app_green), bar.color)
        // Loading the room list also stored the product list under "product_list".
        assertEquals("Soap", SharedPref.getProductObject("product_list", null)!![0].product_name)

        val today = Calendar.getInstance()
        // The strip starts with every day of the previous month, so today sits at that month's
        // length plus today's day minus one. On 15 March 2024 that gives 29 + 15 - 1 = 43. apply
        // mutates today, which is why a fresh Calendar supplies the day.
        val index = today.apply { add(Calendar.MONTH, -1) }.getActualMaximum(Calendar.DAY_OF_MONTH) +
            Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1
        val days = main.findViewById<RecyclerView>(R.id.submissionDateRecycler)
        val colour = { i: Int -> days.item(i).findViewById<TextView>(R.id.calenderDate).currentTextColor }
        // Today's date is drawn in white and the day before it in background_color.
        assertEquals(ContextCompat.getColor(main, R.color.white), colour(index))
        assertEquals(ContextCompat.getColor(main, R.color.background_color), colour(index - 1))
    }

    @Test
    fun tappingAnotherDayLoadsItsRooms() {
        val main = startBehindCheck(server, "E7")
        idleUntil { main.rooms().adapter?.itemCount == 3 }
        val days = main.findViewById<RecyclerView>(R.id.submissionDateRecycler)
        // Today is located by its white date rather than by computing its index.
        val today = (0 until days.adapter!!.itemCount).first { i ->
            days.item(i).findViewById<TextView>(R.id.calenderDate).currentTextColor ==
                ContextCompat.getColor(main, R.color.white)
        }
        // Yesterday is expected to have no rooms, which hides the list and shows noAssignLayout.
        days.item(today - 1).performClick()
        idleUntil { main.rooms().visibility == View.GONE }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.noAssignLayout).visibility)
        // takeRequest with a zero timeout returns null once the queue is empty, which ends the
        // sequence, so every recorded request is read without waiting.
        val asked = generateSequence { server.takeRequest(0, java.util.concurrent.TimeUnit.SECONDS) }
            .filter { it.path == "/app/hkroomlist" }.map { it.form() }.toList()
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }.time
        // The last room-list request names the tapped day. On the 1st of a month, both the strip
        // and this Calendar fall on the previous month's last day.
        assertEquals(SimpleDateFormat("yyyy-MM-dd").format(yesterday), asked.last()["date"])
        assertEquals("E7", asked.last()["employee_id"])

        // Tapping today again brings the three rooms back and hides noAssignLayout.
        days.item(today).performClick()
        idleUntil { main.rooms().visibility == View.VISIBLE }
        assertEquals(View.GONE, main.findViewById<View>(R.id.noAssignLayout).visibility)
    }

    @Test
    fun logOutClearsTheUidAndReturnsToSignIn() {
        val main = startBehindCheck(server, "E7")
        main.findViewById<View>(R.id.logoutBtn).performClick()
        idleUntil { main.nav().currentDestination?.id == R.id.loginFragment }
        // After logout the UID read falls back to its empty default.
        assertEquals("", SharedPref.read("UID", ""))
    }

    @Test
    fun aCompletedRoomWarnsAndAnotherOpensTheScanner() {
        val main = startBehindCheck(server, "E7")
        idleUntil { main.rooms().adapter?.itemCount == 3 }
        // Room 0 is the completed one, so tapping it only shows a toast and stays on the list.
        main.room(0).performClick()
        assertEquals("Already Cleaned", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.roomListFragment, main.nav().currentDestination?.id)
        main.room(1).performClick()
        idleUntil { main.nav().currentDestination?.id == R.id.scannerFragment }
        val args = main.screen().requireArguments()
        // The scanner receives the room number, its status and the keeper id as string arguments.
        assertEquals(listOf("102", "2", "H1"), listOf("RoomId", "RoomStatus", "KeeperId").map { args.getString(it) })

        // Back on the list, the strip holds each day once.
        main.onBackPressed()
        // Returning rebuilds the room list screen and its day strip.
        idleUntil { main.nav().currentDestination?.id == R.id.roomListFragment }
        val month = Calendar.getInstance()
        // Kotlin evaluates the left operand first, so the current month's length is read before
        // apply moves month back. For March 2024 that gives 31 + 29 = 60. Matching this count
        // after returning shows the strip was not appended to again.
        val days = month.getActualMaximum(Calendar.DAY_OF_MONTH) +
            month.apply { add(Calendar.MONTH, -1) }.getActualMaximum(Calendar.DAY_OF_MONTH)
        assertEquals(days, main.findViewById<RecyclerView>(R.id.submissionDateRecycler).adapter!!.itemCount)
    }

    @Test
    fun theCalendarStripHoldsThePreviousAndCurrentMonthInOrder() {
        // A bare instance is enough, since only the private method and field are used.
        val fragment = RoomListFragment()
        // Both members are private, so reflection is needed; renaming either breaks this test only
        // at runtime.
        RoomListFragment::class.java.getDeclaredMethod("printDatesInMonth", Int::class.java, Int::class.java)
            .apply { isAccessible = true }.invoke(fragment, 2024, Calendar.MARCH)
        @Suppress("UNCHECKED_CAST")
        val fullDay = RoomListFragment::class.java.getDeclaredField("fullDay")
            .apply { isAccessible = true }.get(fragment) as List<String>
        // Calendar months start at 0, so MARCH is 2. 2024 is a leap year, so February's 29 days
        // plus March's 31 give 60 entries.
        assertEquals(60, fullDay.size)
        assertEquals("2024-02-01", fullDay[0])
        // Index 29 is the first day after February's 29 entries.
        assertEquals("2024-03-01", fullDay[29])
        assertEquals("2024-03-31", fullDay[59])
        // yyyy-MM-dd strings sort lexically in date order, so an unchanged sorted copy means the
        // entries are chronological.
        assertEquals(fullDay.sorted(), fullDay)
    }
}
