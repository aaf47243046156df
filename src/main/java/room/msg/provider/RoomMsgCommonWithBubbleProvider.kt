/*
 * Renders activity messages inside the shared member header, with text, an optional gift image and
 * a bubble background. The background is reset to a default drawable on each bind. When a bubble
 * URL is set, the bitmap is loaded asynchronously and turned into a nine-patch whose stretch
 * region is the one-pixel centre column and row. If the bitmap is recycled or the nine-patch
 * cannot be built, the default stays; if an exception is thrown, it is restored.
 */
package room.msg.provider

import android.graphics.Bitmap
import android.graphics.drawable.NinePatchDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.helper.PicLoaderHelper
import app.helper.SizeHelper
import app.image.loadImageSafe
import app.log.LogHelper
import app.room.member2.MsgUIState
import app.ui.text.NinePatchBuilder
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.constant.screenDensityDpi
import com.solvotec.room.core.msg.state.RoomMsgUIStateType

class RoomMsgCommonWithBubbleProvider : RoomMsgCommonProvider() {

    override val itemViewType: Int
        get() = RoomMsgUIStateType.RoomCommonActivityWithBubble.value

    override fun getContentLayoutId(): Int {
        return R.layout.item_room_msg_common_with_bubble
    }

    override fun bindContent(helper: BaseViewHolder, item: MsgUIState) {
        (item as? MsgUIState.CommonActivityWithBubbleMsg)?.let {
            // Text and gift are bound before the bubble starts its asynchronous load.
            bindText(helper, it)
            bindBubble(helper, it.bubble)
        }
    }

    fun bindText(helper: BaseViewHolder, item: MsgUIState.CommonActivityWithBubbleMsg) {
        helper.getView<TextView>(R.id.msg_tv).text = item.content
        val gift = item.gift
        // A null or empty gift URL hides the whole gift frame.
        val visible = gift.isNullOrEmpty().not()
        if (visible) {
            val size = SizeHelper.dpToPx(46)
            helper.getView<ImageView>(R.id.gift_bg).loadImageSafe(gift, size, size)
            // The frame is made visible explicitly because an earlier bind may have hidden it.
            helper.setVisible(R.id.gift_fl, true)
        } else {
            helper.setGone(R.id.gift_fl, true)
        }
    }

    fun bindBubble(helper: BaseViewHolder, bubble: String) {
        val container = helper.getView<ConstraintLayout>(R.id.container_cl)
        // Setting the default first means an empty bubble, or a failed load, never leaves a
        // previous row's bubble in place.
        container.setBackgroundResource(R.drawable.bg_room_msg_broadcast)
        if (bubble.isNotEmpty()) {
            PicLoaderHelper.loadBitmap(
                context,
                bubble,
                object : PicLoaderHelper.BitmapTarget() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        try {
                            // A recycled bitmap cannot be read, so the default background stays.
                            if (resource.isRecycled) {
                                return
                            }
                            val nineBuilder = NinePatchBuilder(context.resources, resource)
                            LogHelper.logInfo(
                                TAG,
                                "onResourceReady: resource width = ${resource.width} , height = ${resource.height}"
                            )
                            // Stretching starts at the centre pixel; a width of 300 gives 150,
                            // while a width of 1 gives 0 and falls back to 128.
                            nineBuilder.addXRange(
                                (resource.width / 2).takeIf { it > 0 } ?: 128, 1
                            )
                            // Height works the same way: 200 gives 100, and a height of 1 falls
                            // back to 76.
                            nineBuilder.addYRange(
                                (resource.height / 2).takeIf { it > 0 } ?: 76, 1
                            )
                            val nineDrawable: NinePatchDrawable? = nineBuilder.toNinePatchDrawable()
                            if (nineDrawable == null) {
                                LogHelper.logWarn(
                                    TAG, "onResourceReady: nine drawable is null"
                                )
                                return
                            }
                            // The density is screenDensityDpi squared over 640; at 480 dpi that
                            // gives 480 * 480 / 640 = 360.
                            nineDrawable.setTargetDensity(screenDensityDpi * screenDensityDpi / 640)
                            container.background = nineDrawable
                        } catch (e: Exception) {
                            LogHelper.logError(
                                TAG, "onResourceReady: catch exception ${e.message}"
                            )
                            // Any failure while building or applying the nine-patch puts back the
                            // default background.
                            container.setBackgroundResource(R.drawable.bg_room_msg_broadcast)
                        }
                    }
                })
        }
    }

    companion object {

        /**
         * Tag used for every log line written by the bubble callback.
         */
        const val TAG = "RoomMsgCommonWithBubbleProvider"
    }
}
