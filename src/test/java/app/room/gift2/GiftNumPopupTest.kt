/*
 * Opens the gift dialog for one receiver on a plain FragmentActivity. A local server answers every
 * request with 500, so no gift data arrives from it. The test finds the count label by its text
 * x1, clicks it, and picks the row showing 10 from the latest popup. It then checks that the label
 * reads x10 and that the popup has closed.
 */
package app.room.gift2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.solvotec.room.core.gift.RoomGiftDialog
import com.solvotec.room.core.gift.receiver.RoomGiftReceiverUIState
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Choosing how many of a gift to send: the count list pops up from the panel and the chosen number becomes the count. */
@RunWith(RobolectricTestRunner::class)
class GiftNumPopupTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) = MockResponse().setResponseCode(500)
        }
        server.start()
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    @Test
    fun chosenNumberBecomesTheCount() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The theme is set before the dialog is shown, so its views inflate with the app theme's
        // attributes.
        host.setTheme(com.solvotec.palpal.R.style.AppTheme)
        val dialog = RoomGiftDialog.newInstance("r1", "0", listOf(RoomGiftReceiverUIState("u2", "Ben", "", "", 1)), "u2")
        dialog.show(host.supportFragmentManager, "gift")
        shadowOf(Looper.getMainLooper()).idle()

        val count = find(dialog.requireView(), "x1")!!
        count.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow
        // The popup's content is measured and laid out by hand in a 400 by 2000 box, so the
        // RecyclerView binds its rows and the 10 label exists to be found.
        popup.contentView.measure(0, 0)
        popup.contentView.layout(0, 0, 400, 2000)
        var row = find(popup.contentView, "10")!!
        // Climbs from the label to the view that is a direct child of the RecyclerView, so the
        // click lands on the whole row, as a user's tap on the item would.
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("x10", (count as TextView).text.toString())
        assertFalse(popup.isShowing)
    }

    /**
     * Walks the view tree depth first and returns the first TextView whose text equals the given
     * one, or null if none does.
     */
    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }
}
