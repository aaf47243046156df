package app.dialog

import android.os.Looper
import android.widget.TextView
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.user.account.bind.BindPhoneActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** An expired login: the stored login is dropped and the screen on top tells the user why. */
@RunWith(RobolectricTestRunner::class)
class LoginExpireDialogHelperTest {

    private fun views(view: android.view.View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun expiredLoginIsClearedAndExplained() {
        // The screens are tracked for this app, as the app's start does (SdkApplication).
        com.blankj.utilcode.util.Utils.init(org.robolectric.RuntimeEnvironment.getApplication())
        LoginExpireDialogHelper.dismiss() // no dialog left from an earlier screen
        UserInfoManager.putAccessToken("tok")
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1" })
        val top = Robolectric.buildActivity(BindPhoneActivity::class.java).setup().get()

        LoginExpireDialogHelper.show("Your account logged in on another device")
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(UserInfoManager.isLoggedOut)
        val dialog = ShadowDialog.getLatestDialog()!!
        assertTrue(dialog.isShowing)
        val shown = views(dialog.window!!.decorView)
        assertTrue(shown.map { it.text.toString() }.toString(), shown.any { it.text.toString() == "Your account logged in on another device" })

        // Confirming leaves the screen for the login page.
        shown.first { it.text.toString() == top.getString(com.solvotec.palpal.R.string.determine) }.performClick()
        assertTrue(top.isFinishing)
    }
}
