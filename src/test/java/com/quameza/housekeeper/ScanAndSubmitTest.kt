/*
 * Drives MainActivity under Robolectric through the room list, the scanner and the submission
 * form, against a MockWebServer that FakeHotel answers. Before each test, start() stores the user
 * name, launches the activity behind the purchase check as employee E7, and waits for FakeHotel's
 * three rooms to be listed. The helpers open a room's submission by clicking its row and then
 * showing the scanner that room's key. They pick times through the latest TimePickerDialog, and
 * they submit by clicking the button and reading the latest toast. Assertions check navigation
 * destinations, toast texts, view visibilities and the form fields that FakeHotel records in
 * updates.
 */
package com.quameza.housekeeper

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.budiyev.android.codescanner.CodeScannerView
import com.quameza.housekeeper.Adapter.CheckAdapter
import com.quameza.housekeeper.Adapter.ProductAdapter
import com.quameza.housekeeper.Activities.Main.MainActivity
import com.quameza.housekeeper.Utils.SharedPref
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScanAndSubmitTest {
    private val server = MockWebServer()
    /**
     * Building FakeHotel installs its dispatcher on server, so every request from the activity is
     * answered from hotel's in-memory rooms.
     */
    private val hotel = FakeHotel(server)
    private lateinit var main: MainActivity

    @Before
    fun start() {
        SharedPref.init(RuntimeEnvironment.getApplication())
        // This name is what the submission form later shows as the cleaner's name.
        SharedPref.write("UserName", "Ann Lee")
        // E7 comes back as employee_id in every recorded cleaning update.
        main = startBehindCheck(server, "E7")
        // The room list arrives from another thread, so the looper is driven until all three of
        // FakeHotel's rooms are bound; FakeHotel lists them only for today's date.
        idleUntil { main.findViewById<RecyclerView>(R.id.assignedRoomRecycler).adapter?.itemCount == 3 }
    }

    @After
    fun stop() = server.shutdown()

    private fun text(id: Int) = main.findViewById<TextView>(id).text.toString()

    private fun scanner() = main.findViewById<CodeScannerView>(R.id.scannerView)

    /** Opens the room at position in the list and shows the scanner its own code. */
    private fun openSubmission(position: Int) {
        main.findViewById<RecyclerView>(R.id.assignedRoomRecycler).item(position).performClick()
        idleUntil { main.nav().currentDestination?.id == R.id.scannerFragment }
        // rooms is a linked map, so its keys keep the order 101, 102, 103; position 2 shows code
        // 103, which matches the room in that row.
        scanner().showCode(hotel.rooms.keys.elementAt(position))
        // The stub scanner hands its result over on a new thread, so navigation is awaited rather
        // than checked at once.
        idleUntil { main.nav().currentDestination?.id == R.id.submissionFragment }
    }

    private fun pickTime(field: Int, hour: Int, minute: Int) {
        main.findViewById<View>(field).performClick()
        // Clicking the field is expected to open a TimePickerDialog; the cast fails if some other
        // dialog is the latest one.
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(hour, minute)
        // Only the positive button applies the updated time to the field.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun submit(): CharSequence? {
        main.findViewById<View>(R.id.submissionBtn).performClick()
        // The latest toast stays set across submits, so callers reset ShadowToast before a second
        // submit; otherwise this wait would return the old text at once.
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun onlyTheRoomsOwnCodeOpensTheSubmission() {
        main.findViewById<RecyclerView>(R.id.assignedRoomRecycler).item(1).performClick()
        idleUntil { main.nav().currentDestination?.id == R.id.scannerFragment }
        // 999 is not a key of FakeHotel's rooms, so it is refused with a toast and the scanner's
        // enabled control is shown.
        scanner().showCode("999")
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("You Are In Wrong Room", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.scannerSubmitEnabled).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.scannerSubmitDisabled).visibility)

        // After a decode the stub keeps its preview off, so 102 is only held in view and nothing
        // is decoded yet.
        scanner().showCode("102")
        Thread.sleep(100)
        // The sleep gives any stray decode thread time to post; one idle then runs whatever it
        // posted before the destination is checked.
        idleUntil { true }
        assertEquals(R.id.scannerFragment, main.nav().currentDestination?.id)
        // The held code is only decoded when the preview restarts, so reaching the submission
        // shows that this click starts it again.
        scanner().performClick()
        idleUntil { main.nav().currentDestination?.id == R.id.submissionFragment }
        val args = main.screen().requireArguments()
        // The arguments carry room 102, its status "2" from FakeHotel and the keeper id H1 from
        // the room list answer.
        assertEquals(listOf("102", "2", "H1"), listOf("room", "RoomStatus", "KeeperId").map { args.getString(it) })
    }

    @Test
    fun theWrongRoomsBackControlReturnsToTheRoomList() {
        main.findViewById<RecyclerView>(R.id.assignedRoomRecycler).item(2).performClick()
        idleUntil { main.nav().currentDestination?.id == R.id.scannerFragment }
        // Row 2 is room 103, so 101 is the wrong code there.
        scanner().showCode("101")
        idleUntil { main.findViewById<View>(R.id.scannerSubmitEnabled).visibility == View.VISIBLE }
        main.findViewById<View>(R.id.scannerSubmitEnabled).performClick()
        idleUntil { main.nav().currentDestination?.id == R.id.roomListFragment }
    }

    @Test
    fun aSubmissionSendsItsOwnSelectionsAndTheRoomShowsCompleted() {
        openSubmission(2)
        // Room 103 has status "3", which the form shows as Checkin Cleaning.
        assertEquals(listOf("103", "Checkin Cleaning", "Ann Lee", hotel.today),
            listOf(R.id.submissionRoomNo, R.id.submissionStatus, R.id.submissionCleanerName, R.id.dateTextView).map(::text))
        // Without start and end times the form refuses locally, and no cleaning update reaches the
        // server.
        assertEquals("Please Enter Start Time & End Time Correctly", submit())
        assertTrue(hotel.updates.isEmpty())

        // Row 0 is Soap (P1, stock 5); two taps on plus give quantity 2, while Towel (P2, stock 0)
        // stays at 0.
        val soap = main.findViewById<RecyclerView>(R.id.submissionProductRecycler).item(0)
        repeat(2) { soap.findViewById<View>(R.id.productItem_plus).performClick() }
        main.findViewById<RecyclerView>(R.id.submissionCheckRecycler).item(0).findViewById<View>(R.id.check_checkBox).performClick()
        pickTime(R.id.submissionStartTime, 9, 5)
        pickTime(R.id.submissionEndTime, 10, 30)
        // The field pads to two digits, but the sent dates are unpadded: 9 and 5 give "9:5".
        assertEquals("09 : 05", text(R.id.submissionStartTime))
        // This clears the earlier warning toast so that submit waits for the new answer.
        ShadowToast.reset()
        assertEquals("Cleaning saved", submit())
        idleUntil { main.nav().currentDestination?.id == R.id.roomListFragment }
        assertEquals(
            mapOf("date_start" to "${hotel.today} 9:5", "date_end" to "${hotel.today} 10:30", "hkeeper_id" to "H1",
                "room_no" to "103", "employee_id" to "E7",
                "product_details" to """[{"id":"P1","qty":"2"},{"id":"P2","qty":"0"}]""",
                "checklist" to """[{"checklist_id":"C1"}]"""),
            hotel.updates[0]
        )
        val rooms = main.findViewById<RecyclerView>(R.id.assignedRoomRecycler)
        // Recording the update sets room 103's status to "1" in FakeHotel, and the list reloaded
        // on return shows it as Completed.
        idleUntil { rooms.adapter?.itemCount == 3 && rooms.item(2).findViewById<TextView>(R.id.recyclerItem_status).text == "Completed" }

        // Daily cleaning hides the products; the second room carries only its own tick.
        openSubmission(1)
        assertEquals("Daily Cleaning", text(R.id.submissionStatus))
        assertEquals(View.GONE, main.findViewById<View>(R.id.productsTV).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.submissionProductRecycler).visibility)
        // Row 1 is C2; the recorded checklist holds only C2, so the C1 tick from room 103 did not
        // carry over.
        main.findViewById<RecyclerView>(R.id.submissionCheckRecycler).item(1).findViewById<View>(R.id.check_checkBox).performClick()
        pickTime(R.id.submissionStartTime, 11, 0)
        pickTime(R.id.submissionEndTime, 11, 45)
        ShadowToast.reset()
        submit()
        assertEquals("102", hotel.updates[1]["room_no"])
        // With the products hidden, the product list is sent as an empty array.
        assertEquals("[]", hotel.updates[1]["product_details"])
        assertEquals("""[{"checklist_id":"C2"}]""", hotel.updates[1]["checklist"])
    }

    @Test
    fun aRefusedSubmissionShowsTheMessageAndStays() {
        // While refuse is set, FakeHotel answers status_code 0 with this message and records
        // nothing.
        hotel.refuse = true
        openSubmission(2)
        pickTime(R.id.submissionStartTime, 9, 0)
        pickTime(R.id.submissionEndTime, 9, 30)
        assertEquals("Room already cleaned", submit())
        assertEquals(R.id.submissionFragment, main.nav().currentDestination?.id)
        main.findViewById<View>(R.id.submissionBackBtn).performClick()
        // The back control of the submission goes to the scanner, not to the room list.
        idleUntil { main.nav().currentDestination?.id == R.id.scannerFragment }
    }

    @Test
    fun quantitiesStayAtOrAboveZeroAndAnEmptyStockShowsTheWarning() {
        openSubmission(2)
        val products = main.findViewById<RecyclerView>(R.id.submissionProductRecycler)
        val soap = products.item(0)
        // Minus at 0 leaves the quantity at 0.
        soap.findViewById<View>(R.id.productItem_minus).performClick()
        assertEquals("0", soap.findViewById<TextView>(R.id.productItem_quantity).text)
        soap.findViewById<View>(R.id.productItem_plus).performClick()
        soap.findViewById<View>(R.id.productItem_plus).performClick()
        // 0, 1, 2, then 1: plus and minus move the count by one each.
        soap.findViewById<View>(R.id.productItem_minus).performClick()
        assertEquals("1", soap.findViewById<TextView>(R.id.productItem_quantity).text)
        val towel = products.item(1)
        // Towel has stock "0", so its controls are hidden and only the warning shows.
        assertEquals(listOf(View.GONE, View.GONE, View.GONE, View.VISIBLE),
            listOf(R.id.productItem_plus, R.id.productItem_minus, R.id.productItem_quantity, R.id.warningText)
                .map { towel.findViewById<View>(it).visibility })
    }

    @Test
    fun aReusedRowShowsItsOwnProductAndTick() {
        openSubmission(2)
        // One row of each list is bound to one item, then to another, as scrolling reuses rows.
        val products = main.findViewById<RecyclerView>(R.id.submissionProductRecycler).apply { item(1) }
        val productAdapter = products.adapter as ProductAdapter
        val row = productAdapter.createViewHolder(products, 0)
        productAdapter.bindViewHolder(row, 0)
        repeat(2) { row.plus.performClick() }
        // Rebinding the same holder to Towel must reset what Soap's binding had set.
        productAdapter.bindViewHolder(row, 1)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(row.plus.visibility, row.warning.visibility))
        assertEquals("0", row.quantity.text)
        productAdapter.bindViewHolder(row, 0)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE),
            listOf(row.plus.visibility, row.quantity.visibility, row.warning.visibility))
        // Back on Soap the count is still 2, so quantities are kept per item rather than per row.
        assertEquals("2", row.quantity.text)

        val checks = main.findViewById<RecyclerView>(R.id.submissionCheckRecycler).apply { item(1) }
        val checkAdapter = checks.adapter as CheckAdapter
        val tick = checkAdapter.createViewHolder(checks, 0)
        checkAdapter.bindViewHolder(tick, 0)
        tick.check.performClick()
        checkAdapter.bindViewHolder(tick, 1)
        assertEquals(false, tick.check.isChecked)
        checkAdapter.bindViewHolder(tick, 0)
        // Ticks are kept per item in the same way; C1 stays ticked after the row is reused.
        assertEquals(true, tick.check.isChecked)

        pickTime(R.id.submissionStartTime, 9, 0)
        pickTime(R.id.submissionEndTime, 9, 30)
        assertEquals("Cleaning saved", submit())
        // The submission sends what was set on the detached rows: P1 at 2 and C1 ticked.
        assertEquals("""[{"id":"P1","qty":"2"},{"id":"P2","qty":"0"}]""", hotel.updates[0]["product_details"])
        assertEquals("""[{"checklist_id":"C1"}]""", hotel.updates[0]["checklist"])
    }
}
