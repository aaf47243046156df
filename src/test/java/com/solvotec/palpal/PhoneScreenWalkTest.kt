package com.solvotec.palpal

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import appserver.AppServer
import com.solvotec.home.HomeActivity
import com.solvotec.login.SignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The way in from the launcher on a phone of 360 by 740 dp, by touch: each control that a screen shows on the way
 * (sign-in pages, the register steps, the home screen's tabs) has a size, stands on the screen and takes the touch
 * at its middle; each step is a touch there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneScreenWalkTest {

    private val server = AppServer().start()

    @After
    fun tearDown() {
        SignIn.finger = { it.performClick() }
        SignIn.tearDown()
        server.stop()
    }

    @Test
    fun theWayInFromTheLauncherIsUsableByTouch() {
        SignIn.finger = ::touch
        // The launcher's start, the terms, the phone and code pages, the register steps (with their pickers), home.
        val home = SignIn.newUser(server, "13900000077", "Ann") as HomeActivity
        SignIn.idle(3_000) { false }
        // Each tab of the bar, by touch: its page comes to the front.
        val bar = SignIn.binding<app.binding2.MomentDetailBinding>(home)
        for ((tab, page) in listOf(bar.spaceRight to "RoomHomeV2Fragment", bar.spaceLeft to "MomentHomeFragment",
            bar.overlayView to "ConvListHomeFragment", bar.spaceTop to "HomepageFragmentV2", bar.spaceBottom to "MatchFragment")) {
            SignIn.tap(tab)
            SignIn.idle { front(home) == page }
            assertEquals(page, front(home))
            SignIn.idle { !loading(home.window.decorView) && !home.window.decorView.isLayoutRequested }
            usable(home.window.decorView)
        }
    }

    private fun front(home: HomeActivity) = home.supportFragmentManager.fragments
        .singleOrNull { it.lifecycle.currentState == androidx.lifecycle.Lifecycle.State.RESUMED && "RequestManager" !in it.javaClass.name }
        ?.javaClass?.simpleName

    /**
     * Every control that [root] shows (a view with a click listener; a Group takes no touch itself) has a size, stands inside the window and takes a
     * touch at its middle: no other view covers it. In a list or a scrolling view, what stands past the window's edge
     * scrolls into sight and is passed; of a pager, the page in front.
     */
    private fun usable(root: View) {
        val faults = mutableListOf<String>()
        fun name(v: View) = runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault(v.javaClass.simpleName)
        fun visit(v: View, scrolled: Boolean) {
            if (v.visibility != View.VISIBLE) return
            val at = IntArray(2).also { v.getLocationInWindow(it) }
            val inside = at[0] >= 0 && at[1] >= 0 && at[0] + v.width <= root.width && at[1] + v.height <= root.height
            if (v.hasOnClickListeners() && v !is androidx.constraintlayout.widget.ConstraintHelper && (inside || !scrolled)) {
                when {
                    v.width == 0 || v.height == 0 -> faults += "${name(v)} is ${v.width}x${v.height} px"
                    !inside -> faults += "${name(v)} at ${at.toList()} ${v.width}x${v.height} is off the ${root.width}x${root.height} screen"
                    !reaches(root, v) -> faults += "${name(v)} is covered by ${target(root, v)?.let { name(it) }}"
                }
            }
            if (v !is ViewGroup) return
            for (i in 0 until v.childCount) {
                val c = v.getChildAt(i)
                if ((v is ViewPager && c.left - v.scrollX != 0) || (v.parent is ViewPager2 && c.left != 0)) continue
                visit(c, scrolled || scrolls(v))
            }
        }
        visit(root, false)
        assertTrue(faults.joinToString("\n"), faults.isEmpty())
    }

    /** A load state (loading, empty, error) of the LoadSir stand-in stands over a page: the page's content hides behind it. */
    private fun loading(v: View): Boolean = v.visibility == View.VISIBLE && v is ViewGroup &&
        ((v.javaClass == FrameLayout::class.java && v.childCount > 1 && v.getChildAt(0).visibility == View.INVISIBLE) ||
            (0 until v.childCount).any { loading(v.getChildAt(it)) })

    private fun scrolls(v: View) = v is RecyclerView || v is AbsListView || v is ScrollView || v is NestedScrollView ||
        v is android.widget.HorizontalScrollView || v is ViewPager

    /** The view that a touch at [v]'s middle reaches: the topmost one there that takes touches, as a ViewGroup hands them on. */
    private fun target(root: View, v: View): View? {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val x = at[0] + v.width / 2f
        val y = at[1] + v.height / 2f
        fun find(w: View): View? {
            val o = IntArray(2).also { w.getLocationInWindow(it) }
            if (w.visibility != View.VISIBLE || x < o[0] || y < o[1] || x >= o[0] + w.width || y >= o[1] + w.height) return null
            if (w is ViewGroup) for (i in w.childCount - 1 downTo 0) find(w.getChildAt(i))?.let { return it }
            return w.takeIf { it.isClickable || it.isLongClickable }
        }
        return find(root)
    }

    private fun reaches(root: View, v: View) = generateSequence(target(root, v)) { it.parent as? View }.any { it === v }

    /** A finger's tap at [view]'s middle, on a screen whose controls are all usable. */
    private fun touch(view: View?) {
        val v = view ?: error("nothing to touch")
        val root = v.rootView
        SignIn.idle { !root.isLayoutRequested }
        usable(root)
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val x = at[0] + v.width / 2f
        val y = at[1] + v.height / 2f
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            val e = MotionEvent.obtain(t, t, it, x, y, 0)
            root.dispatchTouchEvent(e)
            e.recycle()
        }
        SignIn.idle(300) { false }
    }
}
