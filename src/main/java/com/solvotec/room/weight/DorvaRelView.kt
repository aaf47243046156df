/*
 * A floating room window that the FloatView machinery positions by its margins and edge range and
 * that the user drags through a FloatViewTouchListener. Every constructor runs initView, whose
 * first read of the lazy binding inflates the layout and attaches it, so the binding exists before
 * any other call. Room data, mosaic messages, first-frame notices and destroy requests are all
 * handed on to the floatContainer view. refreshRoomInfo also colours the tvFinished label from the
 * room's interaction lists and sets its visibility from isStatusPlaying().
 */
package com.solvotec.room.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.room.R
import app.binding5.FloatContainerBinding
import floatwindow.FloatView
import floatwindow.FloatViewTouchListener
import app.helper.SizeHelper
import app.room.RoomMosaicMsg
import app.log.getColor

class DorvaRelView : FrameLayout, FloatView {

    override var attachedLayoutParams: WindowManager.LayoutParams? = null
    override var floatMarginEnd: Int = 0
    /**
     * Computed again on each read, so it is always 15dp in pixels for the current density.
     */
    override val horizontalEdgeRange: Int
        get() = SizeHelper.dp2px(15)
    /**
     * Starts at 105dp in pixels, converted once when the view is built, and can be changed later
     * through the FloatView property.
     */
    override var floatMarginBottom: Int = SizeHelper.dp2px(105)

    val ivClose: ImageView
        get() = mBinding.ivClose

    /**
     * Lazy, so the inflate happens on the first read, which is addView in initView during
     * construction.
     */
    private val mBinding: FloatContainerBinding by lazy { inflateBinding() }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    override fun attachToNewWindow(windowManager: WindowManager?) {

    }

    fun destroyVideo(isToCurrentRoom: Boolean) {
        mBinding.floatContainer.destroy(isToCurrentRoom)
    }

    /**
     * post queues the work on the view's UI-thread message queue, so callers on other threads can
     * report the first frame for a uid.
     */
    fun postFirstVideoFrame(uid: Int) {
        post {
            notifyFirstVideoFrame(uid)
        }
    }

    private fun notifyFirstVideoFrame(uid: Int) {
        mBinding.floatContainer.firstVideoFrame(uid)
    }

    private fun inflateBinding(): FloatContainerBinding {
        return FloatContainerBinding.inflate(LayoutInflater.from(context))
    }

    private fun initView() {
        addView(mBinding.root)
        setOnTouchListener(FloatViewTouchListener())
    }

    fun initRoomInfo(roomInfo: RoomInfo) {
        mBinding.floatContainer.init(roomInfo)
    }

    fun applyMosaic(mosaicMsg: RoomMosaicMsg) {
        mBinding.floatContainer.mosaicTargetVideo(mosaicMsg)
    }

    fun refreshRoomInfo(roomInfo: RoomInfo?) {
        // A null room returns at once and leaves both the container and the label unchanged.
        roomInfo ?: return

        mBinding.floatContainer.refresh(roomInfo)

        val videoInteractionList = roomInfo.videoInteractList

        // Voice-only interaction gets its own label color
        val colorId =
            if (videoInteractionList.isNullOrEmpty() && !roomInfo.voiceInteractList.isNullOrEmpty()) {
                R.color.green_5
            } else {
                R.color.color_btn_default
            }
        mBinding.tvFinished.setBackgroundColor(colorId.getColor())

        // The label's visibility follows isStatusPlaying() on each refresh.
        setFinished(roomInfo.isStatusPlaying())
    }

    fun setFinished(finished: Boolean) {
        mBinding.tvFinished.isVisible = finished
    }

}

// Views of the bindings above under the names this file reads them by.
private val FloatContainerBinding.ivClose get() = imageView
private val FloatContainerBinding.tvFinished get() = labelView
