/*
 * Dispatches known insets, a 63 px status bar and a 42 px navigation bar, to the login screen's
 * decor view. It then checks that the top and bottom spacer views take those values as their
 * layout heights.
 */
package edge.insets

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.solvotec.login.login.LoginActivity
import com.solvotec.palpal.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Edge to edge: the login page (the app's first screen after the splash) is drawn under the bars, and its places take their heights. */
@RunWith(RobolectricTestRunner::class)
class EdgeToEdgeConfigTest {

    @Test
    fun placesTakeTheSystemBarsHeights() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val bars = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 63, 0, 0))
            .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 42))
            .build()
        // Dispatched by hand so the heights the spacers receive are known values.
        ViewCompat.dispatchApplyWindowInsets(login.window.decorView, bars)

        val top = login.findViewById<View>(R.id.inset_place_0e2a)!!
        val bottom = login.findViewById<View>(R.id.window_inset_place_view2)!!
        assertEquals(63, top.layoutParams.height)
        assertEquals(42, bottom.layoutParams.height)
        // The top spacer must also be visible, not only sized.
        assertEquals(View.VISIBLE, top.visibility)
    }
}
