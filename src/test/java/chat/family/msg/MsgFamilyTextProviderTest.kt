/*
 * Builds a family text item whose quote points at message "q1" and taps its quoted area through
 * the provider. It then checks that no dialog is left showing once the main looper has run. The
 * item's V2TIMMessage is empty, so it carries no conversation.
 */
package chat.family.msg

import android.os.Looper
import android.text.SpannableStringBuilder
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.chat.family.FamilyChatMsgAdapter
import app.message.QuotedMsgInfo
import app.message.TextMsgExData
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.R
import com.tencent.imsdk.v2.V2TIMMessage
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A family text message's quote. */
@RunWith(RobolectricTestRunner::class)
class MsgFamilyTextProviderTest {

    @Test
    fun tappingAQuotedVoiceBeforeTheConversationIsKnownLeavesNoLoadingDialog() {
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Adding the provider to a FamilyChatMsgAdapter built on the page attaches it to an
        // adapter before its click handler runs.
        val provider = MsgFamilyTextProvider().also { FamilyChatMsgAdapter(page).addItemProvider(it) }
        val item = MsgItem.MsgItemTextInfo(
            custom = TextMsgExData().apply { quotedMsgInfo = QuotedMsgInfo("q1", 4) },
            content = SpannableStringBuilder("hi"), seq = 1
        ).apply { baseInfo = BaseMsgItemInfo(isSelf = false, timestamp = 0, timMsg = V2TIMMessage()) }
        // The clicked view carries the llQuotedContent id, the quote's tap target; the holder
        // wraps a bare View.
        provider.onChildClicked(BaseViewHolder(View(page)), View(page).apply { id = R.id.llQuotedContent }, item, 0)
        // Runs what the click posted to the main thread before the check.
        shadowOf(Looper.getMainLooper()).idle()
        // Passes when no dialog was created (null) or when the latest one is not showing.
        assertNotEquals(true, ShadowDialog.getLatestDialog()?.isShowing)
    }
}
