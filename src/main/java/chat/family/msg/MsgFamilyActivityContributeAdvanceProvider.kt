/*
 * Renders an advanced activity-contribution notice in the family chat: the nickname, an avatar
 * with flag and frame, and a content line whose activity value can be highlighted. Whether
 * activityValue is empty picks one of two colour schemes for the name, the text and the bubble.
 * Tapping the avatar opens that user's homepage through RouterHelper.
 */
package chat.family.msg

import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import app.helper.RouterHelper
import app.log.getColor
import app.util2.SpanBuilder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R
import com.solvotec.commonbase.weight.CommonAvatarView

class MsgFamilyActivityContributeAdvanceProvider : MsgFamilyCommonProvider() {
    override fun getGetContentLayoutID(): Int {
        return R.layout.item_chat_family_activity_contribute_advance
    }

    override val itemViewType: Int
        get() = MsgShowType.FamilyActivityContributeAdvance.value

    /**
     * Avatar clicks reach onChildClicked only because this view ID is registered here.
     */
    init {
        addChildClickViewIds(R.id.ivCommonAvatar)
    }

    override fun onChildClicked(helper: BaseViewHolder, view: View, item: MsgItem, position: Int) {
        if (item !is MsgItem.MsgItemFamilyActivityAdvanceContributeInfo) {
            return
        }
        when (view.id) {
            R.id.ivCommonAvatar -> {
                RouterHelper.openOtherHomepage(context, item.identity, "\u5bb6\u65cf\u804a\u5929\u6d88\u606f")
            }

            else -> {}
        }
    }

    override fun convertContent(helper: BaseViewHolder, item: MsgItem) {
        if (item !is MsgItem.MsgItemFamilyActivityAdvanceContributeInfo) {
            return
        }
        // An empty activityValue selects the plain scheme; any other value switches the name, text
        // and bubble to the blue variants and turns on the highlighting below.
        val isNormalColor = item.activityValue.isEmpty()
        helper.setText(R.id.tvName, item.nickname)
        helper.setTextColor(
            R.id.tvName,
            if (isNormalColor) {
                getColor(R.color.color_977EFE)
            } else {
                getColor(R.color.color_1A79FF)
            }
        )

        helper.setTextColor(
            R.id.tvContent,
            if (isNormalColor) {
                getColor(R.color.color_383A41)
            } else {
                getColor(R.color.color_1A79FF)
            }
        )

        helper.setBackgroundResource(
            R.id.msgContentLayout,
            if (isNormalColor) {
                R.drawable.shape_corner6_f1f3f8
            } else {
                R.drawable.shape_corner6_cecefb
            }
        )

        helper.getView<CommonAvatarView>(R.id.ivCommonAvatar)
            .setData(
                item.headUrl,
                item.nationalFlag,
                avatarBox = item.avatarBox
            )

        val activityValue = item.activityValue
        // Wrapping each occurrence of activityValue in ## markers and then splitting on ## leaves
        // it as its own segment; for content "Earned 50 pts" with value "50" the parts are "Earned
        // ", "50", " pts". The match is case-sensitive.
        val spannableStringBuilder = item.content.replace(
            activityValue,
            "##$activityValue##",
            false
        ).split("##")
            .foldIndexed(SpanBuilder.obtain(helper.getView<TextView>(R.id.tvContent))) { lIndex, parentSpan, value ->
                parentSpan.append(value)
                // Only a segment equal to activityValue, and only in the highlighted scheme, gets
                // a foreground colour and has a copy icon appended after it.
                if (!isNormalColor && value == activityValue) {
                    parentSpan.setForegroundColor(getColor(R.color.color_3477FF))
                    parentSpan.appendImage(R.drawable.ic_wallet_copy, ImageSpan.ALIGN_CENTER)
                }
                parentSpan
            }
        spannableStringBuilder.create()
    }
}
