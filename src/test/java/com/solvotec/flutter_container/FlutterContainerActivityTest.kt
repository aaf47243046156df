/*
 * Drives RouterHelper's Flutter routes from a plain FragmentActivity and checks the intents they
 * start. YeetalkCore's native key call is replaced by the shadow declared in @Config, and
 * instrumentedPackages makes Robolectric instrument that package so the shadow takes effect. Each
 * route's intent is then used to build its container, which must come up without finishing.
 */
package com.solvotec.flutter_container

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.helper.RouterHelper
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import com.solvotec.yeetalk.core.YeetalkCore

/** Flutter pages: a page route starts the engine and opens the page's container with its parameters; an overlay route opens the see-through container. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FlutterContainerActivityTest.ShadowYeetalkCore::class], instrumentedPackages = ["com.solvotec.yeetalk.core"])
class FlutterContainerActivityTest {

    /** The device's part: the app's native library that hands the Flutter pages their net key (this test's own value). */
    @Implements(YeetalkCore::class)
    class ShadowYeetalkCore {
        /**
         * Replaces the native method with a Kotlin body, so no native library has to load on the
         * JVM.
         */
        @Implementation
        fun nativeGetKey(): String = "00112233445566778899aabbccddeeff"
    }

    @Test
    fun routesOpenTheirContainers() {
        val app = RuntimeEnvironment.getApplication()
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        RouterHelper.openDecorateStore(from, initTab = 2)
        // Runs whatever the route posted to the main thread, so a start made after that work is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The start may go through the application context or through the caller, so both are
        // checked. nextStartedActivity also consumes the intent it returns.
        val page = shadowOf(app).nextStartedActivity ?: shadowOf(from).nextStartedActivity
        assertEquals(FlutterContainerActivity::class.java.name, page.component?.className)
        assertEquals("/flutter/decorate_store", page.getStringExtra(FlutterBoostActivity.EXTRA_URL))
        val store = Robolectric.buildActivity(FlutterContainerActivity::class.java, page).setup().get()
        assertFalse(store.isFinishing)
        // The initTab argument reaches the page under the key initial_tab.
        assertEquals(2, store.urlParams?.get("initial_tab"))

        RouterHelper.openLottery(from, lotteryTypes = listOf(1, 2))
        shadowOf(Looper.getMainLooper()).idle()
        // The page intent was already consumed above, so this returns the lottery's intent.
        val overlay = shadowOf(app).nextStartedActivity ?: shadowOf(from).nextStartedActivity
        assertEquals(FlutterTranslateContainerActivity::class.java.name, overlay.component?.className)
        assertEquals("/flutter/lottery", overlay.getStringExtra(FlutterBoostActivity.EXTRA_URL))
        assertFalse(Robolectric.buildActivity(FlutterTranslateContainerActivity::class.java, overlay).setup().get().isFinishing)
    }
}
