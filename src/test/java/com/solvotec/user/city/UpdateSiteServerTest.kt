package com.solvotec.user.city

import android.view.View
import androidx.lifecycle.Lifecycle
import appserver.AppServer
import com.solvotec.login.SignIn
import com.solvotec.user.edit.EditProfileActivity
import com.solvotec.user.mine.HomepageFragmentV2
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The city page, from the mine tab's edit profile: its only action is the toolbar's confirm. */
@RunWith(RobolectricTestRunner::class)
class UpdateSiteServerTest {

    private val server = AppServer().start()

    @Before
    fun setUp() {
        // The network-change receiver's listeners outlive an earlier test's application; a new one starts with none.
        SignIn.clearNetworkListeners()
    }

    @After
    fun tearDown() {
        SignIn.tearDown()
        server.stop()
        SignIn.assertAllAnswered(server)
    }

    @Test
    fun hiddenCityIsSavedFromTheToolbarConfirm() {
        val home = SignIn.newUser(server, "13800138011", "Mia") as androidx.fragment.app.FragmentActivity
        val tabs = SignIn.binding<app.binding2.MomentDetailBinding>(home)
        // The home's default-tab load (Find) comes back first, or a late one would switch the tab back.
        SignIn.idle { tabs.viewPager.currentItem == 1 }
        SignIn.tap(tabs.spaceTop)
        fun mine() = home.supportFragmentManager.fragments.firstOrNull { it is HomepageFragmentV2 && it.lifecycle.currentState == Lifecycle.State.RESUMED }
        // Its header shows once the homepage load has come back.
        fun editIcon() = mine()?.requireView()?.findViewById<View>(SignIn.id("ivEdit"))
        SignIn.idle { editIcon()?.isShown == true }
        SignIn.tap(editIcon())
        val edit = SignIn.next(home) as EditProfileActivity
        // The edit page takes taps once its profile load has come back.
        SignIn.idle { EditProfileActivity::class.java.getDeclaredField("userInfo").apply { isAccessible = true }.get(edit) != null }
        SignIn.tap(edit.binding.itemCity)
        val site = SignIn.next(edit) as UpdateSiteActivity
        val b = SignIn.binding<app.binding4.ToolbarListBinding3>(site)
        // "Don't show my city", then the toolbar's confirm saves it and closes the page.
        SignIn.tap(b.subtitleText)
        SignIn.tap(b.toolbar.getConfirmView())
        SignIn.idle { site.isFinishing }
        assertTrue(server.asked.toString(), "v2.UserService.JustSaveLocation" in server.asked && site.isFinishing)
    }
}
