/*
 * Renders a relationship task card and, when it is tapped, opens the task link once the
 * relationship is confirmed as bound. convert loads the localized background with rounded,
 * centre-cropped corners. It then builds the label as the localized content followed by " >". A
 * tap on the card fetches the relationship's simple info for the conversation on the adapter's
 * coroutine. Failures and unbound relationships end in a toast; an empty link ends silently.
 * Otherwise the tap reports event "1" and opens the link through the splash transit route.
 */
package com.solvotec.chat.chat.msg

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.helper.EventReporter
import app.helper.RouterHelper
import app.image.loadImage
import app.log.ToastHelper
import app.message.MsgInfo
import app.model2.RelationTaskCardMsg
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R
import com.solvotec.commonbase.kt.onFailure
import com.solvotec.commonbase.kt.onSuccess
import app.util2.SpanBuilder
import app.log.getString
import net.NetData

class MsgRelationTaskCardProvider : MsgBaseProvider() {
    init {
        // The whole card container is the tap target, not just a single button.
        addChildClickViewIds(R.id.clTaskCard)
    }

    override val itemViewType: Int
        get() = MsgShowType.RelationTaskCard.value

    override val layoutId: Int
        get() = R.layout.item_msg_relation_task_card

    override fun convert(helper: BaseViewHolder, item: MsgInfo) {
        val message = item.custom
        if (message !is RelationTaskCardMsg) {
            return
        }
        // The picture is loaded with an 8-unit corner radius and centre crop, so it fills the card
        // area.
        helper.getView<AppCompatImageView>(R.id.ivBg).loadImage(message.getLocalizedPic(), cornerRadius = 8, centerCrop = true)
        // create4 applies the finished spans to tvValue; without it the text view would not
        // receive the built text.
        SpanBuilder.FACTORY.create(helper.getView<TextView>(R.id.tvValue))
            .append(message.getLocalizedContent())
            .append(" >")
            .create4()
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: MsgInfo, position: Int) {
        super.onChildClick(helper, view, data, position)
        when (view.id) {
            R.id.clTaskCard -> {
                val message = data.custom
                if (message !is RelationTaskCardMsg) {
                    return
                }
                // No request is made when msgAdapter is null.
                msgAdapter?.runOnCoroutine {
                    // The conversation id is used as the relationship lookup key and falls back to
                    // an empty string.
                    val roomId = msgAdapter?.mConvInfo?.convId.orEmpty()
                    NetData.Relationship.getSimpleInfo(roomId)
                        .onFailure { ToastHelper.showShort(it.message.orEmpty()) }
                        .onSuccess {
                            val bindData = it
                            // The relationship must be bound before the task page can be opened
                            if (bindData.id == null) {
                                ToastHelper.showShort(getString(R.string.room_info_bind_alias_no))
                                return@onSuccess
                            }
                            // ifEmpty turns "" into null, so an empty jumpUrl ends the tap after
                            // the bind check, with no event and no navigation.
                            val jumpLink = message.jumpUrl.ifEmpty { null } ?: return@onSuccess
                            // The "1" tag is sent only when a link will actually be opened.
                            EventReporter.reportRelationTaskShow("1")
                            RouterHelper.openSplashTransit(context, jumpLink)
                        }
                }
            }

            else -> {}
        }
    }
}
