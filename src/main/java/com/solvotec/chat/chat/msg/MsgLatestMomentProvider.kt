/*
 * Binds the latest-moment preview row: the moment text with emoji, plus up to three picture
 * thumbnails for a picture moment, or one cover with a play icon for a video moment. Tapping the
 * moment area or the overflow overlay, both registered as child click views, reports an event and
 * opens the moment detail. The picture branch hides all three thumbnails and the play icon before
 * filling them, so a reused row shows only this moment's images.
 */
package com.solvotec.chat.chat.msg

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.helper.EmojiManager
import app.helper.EventReporter
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.image.loadImageSafe
import app.message.MsgInfo
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R
import com.solvotec.commonbase.entity.MomentInfo
import com.solvotec.commonbase.type.MomentType
import com.solvotec.commonbase.weight.CommonTextView

class MsgLatestMomentProvider : MsgBaseProvider() {

    init {
        // Registers these ids so taps on them reach onChildClick.
        addChildClickViewIds(R.id.moment_layout, R.id.radius_view)
    }

    override val itemViewType: Int
        get() = MsgShowType.LatestMoment.value

    override val layoutId: Int
        get() = R.layout.msg_provider_latest_moment

    override fun convert(helper: BaseViewHolder, item: MsgInfo) {
        // Rows whose payload is not a MomentInfo are left unbound.
        val state = item.custom as? MomentInfo ?: return

        val type = state.type
        val text = state.text
        val medias = state.medias

        val contentTv = helper.getView<CommonTextView>(R.id.tv_moment_content)
        contentTv.text = EmojiManager.toEmojiText(text, 16)

        // Only picture and video moments are bound here; any other type gets just its text.
        if (type == MomentType.Pic.type) {
            // INVISIBLE keeps each unused slot's space, unlike GONE.
            helper.getView<View>(R.id.iv_first_pic).visibility = View.INVISIBLE
            helper.getView<View>(R.id.iv_second_pic).visibility = View.INVISIBLE
            helper.getView<View>(R.id.iv_third_pic).visibility = View.INVISIBLE
            helper.getView<View>(R.id.ivPlay).visibility = View.GONE
            contentTv.gravity = Gravity.TOP or Gravity.START
            // The index picks the slot; media beyond index 2 fall through to the empty branch.
            medias?.forEachIndexed { index, mediaInfo ->
                when (index) {
                    0 -> {
                        helper.getView<ImageView>(R.id.iv_first_pic).apply {
                            visibility = View.VISIBLE
                            // All three slots use the same load arguments, so changing the size or
                            // fallback images means editing each call.
                            loadImageSafe(
                                mediaInfo.url,
                                SizeHelper.dpToPx(100),
                                SizeHelper.dpToPx(100),
                                R.drawable.error_img,
                                R.drawable.error_img,
                                4f
                            )
                        }
                    }
                    1 -> {
                        helper.getView<ImageView>(R.id.iv_second_pic).apply {
                            visibility = View.VISIBLE
                            loadImageSafe(
                                mediaInfo.url,
                                SizeHelper.dpToPx(100),
                                SizeHelper.dpToPx(100),
                                R.drawable.error_img,
                                R.drawable.error_img,
                                4f
                            )
                        }
                    }
                    2 -> {
                        helper.getView<ImageView>(R.id.iv_third_pic).apply {
                            visibility = View.VISIBLE
                            loadImageSafe(
                                mediaInfo.url,
                                SizeHelper.dpToPx(100),
                                SizeHelper.dpToPx(100),
                                R.drawable.error_img,
                                R.drawable.error_img,
                                4f
                            )
                        }
                    }
                    else -> {}
                }
            }
            // The overlay and label appear only when state.size exceeds 3; with a size of 5 the
            // label reads "+2". The text is set even when hidden.
            helper.getView<View>(R.id.radius_view).isVisible = state.size > 3
            helper.getView<TextView>(R.id.tv_pic_num).apply {
                isVisible = state.size > 3
                this.text = "+${state.size - 3}"
            }
        } else if (type == MomentType.Video.type) {
            // Only the second and third slots are hidden here; the first slot and the play icon
            // are made visible below only when a picture-type media is found.
            helper.getView<View>(R.id.iv_second_pic).visibility = View.INVISIBLE
            helper.getView<View>(R.id.iv_third_pic).visibility = View.INVISIBLE
            contentTv.gravity = Gravity.BOTTOM
            // Each picture-type media is loaded into the first slot in turn.
            medias?.forEach { mediaInfo ->
                if (mediaInfo.type == MomentType.Pic.type) {
                    helper.getView<ImageView>(R.id.iv_first_pic).apply {
                        visibility = View.VISIBLE
                        // CENTER_CROP is set only here; the picture branch leaves scaleType as it
                        // is.
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        loadImageSafe(
                            mediaInfo.url,
                            SizeHelper.dpToPx(100),
                            SizeHelper.dpToPx(100),
                            R.drawable.error_img,
                            R.drawable.error_img,
                            4f
                        )
                    }
                    helper.getView<View>(R.id.ivPlay).visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: MsgInfo,
        position: Int
    ) {
        // The event is reported before the payload check, so it fires even for a message without a
        // payload.
        EventReporter.reportChatRecentPostDetailShow()
        val moment = data.custom ?: return
        if (moment is MomentInfo) {
            // Non-MomentInfo payloads skip navigation but still reach the base handler.
            RouterHelper.openMomentDetail(context, moment, origin = "聊天")
        }
        super.onChildClick(helper, view, data, position)
    }
}
