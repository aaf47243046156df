/*
 * Tests MomentMoreOperateDialog, built by newInstance from a moment whose author is u9, "Ann". The
 * helper show makes a host, shows the dialog, idles the looper and reads the binding from its lazy
 * delegate. The test checks that tvUnfollow is hidden for an author the user does not follow, and
 * shown with the author's nickname for one they do. It then registers a UserIdCallback, calls
 * onBlockSuccess, and expects the callback to get u9 and the dialog to be removed.
 */
package com.solvotec.moment.more

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.picker.listener.UserIdCallback
import com.solvotec.commonbase.entity.MomentInfo
import com.solvotec.commonbase.entity.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.binding.CommonLabelBinding

/** A moment's "more" menu: unfollow is offered only for a followed author, and hiding the author reports back whom. */
@RunWith(RobolectricTestRunner::class)
class MomentMoreOperateDialogTest {

    /**
     * Each call builds a new host, moment and dialog, so the two calls in the test share no state.
     */
    private fun show(following: Boolean): Pair<MomentMoreOperateDialog, CommonLabelBinding> {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val moment = MomentInfo().apply { id = 77; user = UserInfo().apply { identity = "u9"; nickName = "Ann"; isFollow = following } }
        val dialog = MomentMoreOperateDialog.newInstance(moment)
        dialog.show(host.supportFragmentManager, "more")
        // DialogFragment.show only commits a fragment transaction; idling the looper runs it, so
        // the dialog's view exists before the binding is read.
        shadowOf(Looper.getMainLooper()).idle()
        val b = (MomentMoreOperateDialog::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(dialog) as Lazy<*>).value as CommonLabelBinding
        return dialog to b
    }

    @Test
    fun menuFollowsTheAuthor() {
        // The first dialog is used only for this check and is then dropped.
        assertEquals(View.GONE, show(following = false).second.tvUnfollow.visibility)

        val (dialog, b) = show(following = true)
        assertEquals(View.VISIBLE, b.tvUnfollow.visibility)
        // Only the label's ending is checked: it must end with the author's nickname.
        assertTrue(b.tvUnfollow.text.toString().endsWith("Ann"))

        var hidden: String? = null
        // The callback is registered before onBlockSuccess, so that call finds a listener to
        // report to.
        dialog.hideUserAllMomentCallBack(object : UserIdCallback { override fun onUserSelected(userId: String) { hidden = userId } })
        dialog.onBlockSuccess()
        // Lets the dismissal's transaction run before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle()
        // The callback receives the author's identity, not the nickname.
        assertEquals("u9", hidden)
        assertTrue(!dialog.isAdded)
    }
}
