/*
 * Renders the chat bubble for a relationship-built message and handles taps on its jump action.
 * convertMsg uses the message's relationTypeId to pick the text colour, the underline gradient
 * centre colour and the background image, so all three always match the same type. A tap on
 * tvJumpAction runs a coroutine on the adapter that fetches the relationship's simple info for the
 * current conversation. The web page at jumpUrl opens only if that request succeeds and returns a
 * bound relationship (non-null id).
 */
package com.solvotec.chat.chat.msg

import app.log.getColor
import app.log.getString
import app.helper.EventReporter
import app.helper.RouterHelper
import app.image.loadImage
import app.log.ToastHelper
import app.message.MsgInfo
import app.model2.RelationBuildSuccessMsg
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R
import com.solvotec.chat.weight.GradientUnderlineTextView
import com.solvotec.commonbase.kt.onFailure
import com.solvotec.commonbase.kt.onSuccess
import android.view.View
import android.widget.ImageView
import net.NetData

class MsgRelationBuildSuccessProvider : MsgCommonProvider() {
    init {
        // Registering this id routes taps on the jump action to onChildClick; other views in the
        // bubble don't reach it.
        addChildClickViewIds(R.id.tvJumpAction)
    }

    /**
     * Types 1–3 each have their own background; every other value, 4 included, uses the fourth
     * drawable.
     */
    private fun getBg(relationType: Int) = when (relationType) {
        1 -> R.drawable.ic_love_rope_success_bg1
        2 -> R.drawable.ic_love_rope_success_bg2
        3 -> R.drawable.ic_love_rope_success_bg3
        else -> R.drawable.ic_love_rope_success_bg4
    }

    /**
     * Type 4 and any unknown type share one dark colour, so type 9 renders like type 4.
     */
    private fun getTextColor(relationType: Int) = when (relationType) {
        1 -> getColor(R.color.color_137003)
        2 -> getColor(R.color.color_1991FF)
        3 -> getColor(R.color.color_FF3193)
        4 -> getColor(R.color.color_333333)
        else -> getColor(R.color.color_333333)
    }

    /**
     * Same fallback rule as the text colour: any type outside 1–3 gets the type-4 underline
     * colour.
     */
    private fun getTextUnderlineColor(relationType: Int) = when (relationType) {
        1 -> getColor(R.color.color_BFFF00)
        2 -> getColor(R.color.color_6AD2FF)
        3 -> getColor(R.color.color_FCC9EA)
        4 -> getColor(R.color.color_64BFFF)
        else -> getColor(R.color.color_64BFFF)
    }

    override fun convertMsg(helper: BaseViewHolder, item: MsgInfo) {
        val message = item.custom
        // A payload of any other type leaves the row unbound rather than throwing.
        if (message !is RelationBuildSuccessMsg) return
        val content = message.getLocalizedContent()
        helper.getView<GradientUnderlineTextView>(R.id.tvBubbleContent).run {
            setText(content)
            setTextColor(getTextColor(message.relationTypeId))
            setGradientColors(center = getTextUnderlineColor(message.relationTypeId))
        }
        helper.getView<ImageView>(R.id.ivPic).loadImage(getBg(message.relationTypeId))
    }

    override fun getGetContentLayoutID() = R.layout.item_msg_relation_build_success

    override val itemViewType: Int
        get() = MsgShowType.RelationBuildSuccess.value

    override fun onChildClick(helper: BaseViewHolder, view: View, data: MsgInfo, position: Int) {
        // The base handling runs before this provider's own click logic.
        super.onChildClick(helper, view, data, position)
        when (view.id) {
            R.id.tvJumpAction -> {
                val message = data.custom
                if (message !is RelationBuildSuccessMsg) return
                // If msgAdapter is null, nothing runs and the tap is ignored.
                msgAdapter?.runOnCoroutine {
                    // With no conversation info, the id falls back to an empty string and the
                    // request is still sent.
                    val convId = msgAdapter?.mConvInfo?.convId.orEmpty()
                    val result = NetData.Relationship.getSimpleInfo(convId)
                    result.onFailure {
                        ToastHelper.showShort(it.message.orEmpty())
                    }.onSuccess {
                        val bindData = it
                        // The relationship must be bound before the page can be opened
                        if (bindData.id == null) {
                            ToastHelper.showShort(getString(R.string.room_info_bind_alias_no))
                            return@onSuccess
                        }
                        // The "4" tag is reported only after the bind check passes. It separates
                        // this entry point from the task card's "1".
                        EventReporter.reportRelationTaskShow("4")
                        // The context comes from the adapter at the time of the callback.
                        RouterHelper.openWebPage(msgAdapter?.context, message.jumpUrl)
                    }
                }
            }

            else -> {
            }
        }
    }
}
