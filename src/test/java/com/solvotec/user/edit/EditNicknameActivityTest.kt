/*
 * Builds the nickname editor with the nickname both in the intent and on the activity's field,
 * then calls onSuccessResult directly instead of going through a server. The test checks that the
 * confirm button depends on two things together: the last limit result's enable flag and a
 * non-blank text field. A limit with a null msg also hides the tip.
 */
package com.solvotec.user.edit

import android.content.Intent
import android.view.View
import app.model.ModifyUserDataLimit
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Editing the nickname: it can be saved only while the server allows a change and the name isn't blank; non-VIPs are offered VIP. */
@RunWith(RobolectricTestRunner::class)
class EditNicknameActivityTest {

    @Test
    fun saveNeedsTheServersLeaveAndAName() {
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1"; isVip = 0 })
        // As RouterHelper.openEditNickname passes the current nickname.
        val controller = Robolectric.buildActivity(EditNicknameActivity::class.java, Intent().putExtra("nickname", "Mia"))
        // Set on the instance before setup() runs onCreate, so the field already holds the name
        // when the views are built.
        controller.get().nickname = "Mia"
        val activity = controller.setup().get()
        val b = activity.binding
        val confirm = b.toolbar.getConfirmView()

        assertEquals("Mia", b.etNickname.text.toString())
        assertEquals(View.VISIBLE, b.tvChargeVipBtn.visibility)
        // Confirm starts disabled even though the name "Mia" is non-blank, because no limit result
        // has arrived yet.
        assertFalse(confirm.isEnabled)

        activity.onSuccessResult(ModifyUserDataLimit(enable = true, msg = "2 changes left this month"))
        assertTrue(confirm.isEnabled)
        assertEquals("2 changes left this month", b.tvTip.text.toString())

        // Three spaces count as blank, so whitespace alone disables confirm even while the limit's
        // enable is true.
        b.etNickname.setText("   ")
        assertFalse(confirm.isEnabled)
        b.etNickname.setText("Lia")
        assertTrue(confirm.isEnabled)

        // enable false disables confirm even with the valid name "Lia", and the null msg leaves
        // the tip view GONE.
        activity.onSuccessResult(ModifyUserDataLimit(enable = false, msg = null))
        assertFalse(confirm.isEnabled)
        assertEquals(View.GONE, b.tvTip.visibility)
    }
}
