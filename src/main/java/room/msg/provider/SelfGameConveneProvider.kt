/*
 * Shows a game-convene message whose join button looks the room up before opening it. bindContent
 * sets the text and calls showBubble, which either applies a default background or loads a bubble
 * image asynchronously and turns it into a nine-patch drawable. onChildClick runs the room lookup
 * through the adapter's runOnCoroutine and wraps the request in a loading dialog. At each failed
 * check it stops, with a toast or silently, and it calls openRoom only when every check passes.
 */
package room.msg.provider

import android.graphics.Bitmap
import android.graphics.drawable.NinePatchDrawable
import android.view.View
import app.common.flow.ApiResult
import app.helper.LoadingDialogHelper
import app.helper.PicLoaderHelper
import app.log.LogHelper
import app.log.ToastHelper
import app.model.RoomListResponse
import app.room.member2.MsgUIState
import app.ui.text.NinePatchBuilder
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.constant.getScreenDensityDpi
import com.solvotec.commonbase.weight.CommonTextView
import com.solvotec.room.core.msg.state.RoomMsgUIStateType
import netdata.NetData
import room.msg.ui.RoomUIMsgAdapter

class SelfGameConveneProvider : RoomMsgCommonProvider() {
    companion object {
        const val TAG = "RoomMsgSelfGameConveneProvider"
    }

    init {
        // Registers the join button so its taps reach onChildClick.
        addChildClickViewIds(R.id.button_join)
    }

    override fun bindContent(helper: BaseViewHolder, item: MsgUIState) {
        if (item !is MsgUIState.CaldeRiaConveneMsg) {
            return
        }
        helper.getViewOrNull<CommonTextView>(R.id.text_content)?.let {
            it.text = item.content
        }

        // R.drawable.bg_msg_room is the fallback used when there is no bubble URL or when building
        // the nine-patch throws.
        showBubble(item.bubbleBg, helper.getViewOrNull(R.id.layout_content), R.drawable.bg_msg_room)
    }

    override val itemViewType: Int
        get() = RoomMsgUIStateType.CaldeRiaConvene.value

    override fun getContentLayoutId(): Int = R.layout.room_msg_provider_self_game_convene

    override fun onChildClick(helper: BaseViewHolder, view: View, data: MsgUIState, position: Int) {
        when (view.id) {
            R.id.button_join -> {
                // Without a RoomUIMsgAdapter there is no runOnCoroutine or openRoom to call, so
                // the tap is ignored. A null or empty roomId is ignored as well.
                val roomAdapter = getAdapter() as? RoomUIMsgAdapter ?: return
                data.roomId?.takeIf { it.isNotEmpty() }?.let { roomId ->
                    roomAdapter.runOnCoroutine {
                        LoadingDialogHelper.instance.show()
                        val getRoomResponse = NetData.Room.batchGetRoomInfo(listOf(roomId))
                        // The dialog is dismissed before the result is checked, so it closes on
                        // success and failure alike.
                        LoadingDialogHelper.instance.dismiss()
                        if (getRoomResponse is ApiResult.Failure) {
                            ToastHelper.showShort(getRoomResponse.error.message ?: "")
                            return@runOnCoroutine
                        }
                        // Only the first room in the list is used, since a single id was
                        // requested. An empty list ends the flow without any message.
                        val room = (getRoomResponse as ApiResult.Success<RoomListResponse>).data.roomList.firstOrNull()
                        if (room == null) {
                            return@runOnCoroutine
                        }
                        if (room.isStatusPlaying()) {
                            LogHelper.instance.logInfo(TAG, "onChildClick: room is finished")
                            ToastHelper.showShortRes(R.string.room_is_finished)
                            return@runOnCoroutine
                        }
                        // only a room still in play state 8 can be joined
                        if (room.play != 8) {
                            LogHelper.instance.logInfo(TAG, "onChildClick: room gaming is finished")
                            ToastHelper.showShortRes(R.string.room_game_is_finished)
                            return@runOnCoroutine
                        }
                        roomAdapter.openRoom(roomId)
                    }
                }
            }
        }
    }

    fun showBubble(bubble: String?, view: View?, bubbleBg: Int) {
        if (view == null) {
            return
        }
        // A null or empty bubble URL applies the default resource at once, with no image load.
        if (bubble.isNullOrEmpty()) {
            view.setBackgroundResource(bubbleBg)
            return
        }
        PicLoaderHelper.loadBitmap(
            context, bubble,
            object : PicLoaderHelper.BitmapTarget() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?,
                ) {
                    try {
                        // A recycled bitmap leaves the view's current background unchanged.
                        if (resource.isRecycled) {
                            return
                        }
                        val builder = NinePatchBuilder(context.resources, resource)
                        LogHelper.instance.logInfo(
                            TAG,
                            "onResourceReady: resource width = ${resource.width} , height = ${resource.height}"
                        )
                        // stretch the bitmap at its center, falling back to fixed offsets
                        val xDiff = resource.width / 2
                        // Each axis stretches one pixel at its midpoint. A 300x150 bitmap gives
                        // stretch points 150 and 75, while a dimension of 1 pixel halves to 0 and
                        // uses the fixed offset instead.
                        val realXDiff = if (xDiff > 0) xDiff else 128
                        val yDiff = resource.height / 2
                        val realYDiff = if (yDiff > 0) yDiff else 76
                        builder.addXRange(realXDiff, 1)
                        builder.addYRange(realYDiff, 1)
                        val drawable: NinePatchDrawable? = builder.toNinePatchDrawable()
                        // A null drawable is only logged, so the view keeps its previous
                        // background.
                        if (drawable == null) {
                            LogHelper.instance.logWarn(TAG, "onResourceReady: nine drawable is null")
                            return
                        }
                        // The target density is the screen dpi squared divided by 640 in integer
                        // math, so at 480 dpi it is 480*480/640 = 360.
                        drawable.setTargetDensity(
                            getScreenDensityDpi()
                                    * getScreenDensityDpi() / 640
                        )
                        view.background = drawable
                    } catch (e: Exception) {
                        LogHelper.instance.logError(
                            TAG,
                            "onResourceReady: catch exception ${e.message}"
                        )
                        // Any exception during the build falls back to the default background
                        // resource.
                        view.setBackgroundResource(bubbleBg)
                    }
                }
            },
        )
    }
}
