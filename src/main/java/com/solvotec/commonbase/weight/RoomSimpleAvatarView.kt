/*
 * Shows up to four avatar images in a fixed four-slot layout, plus a "+N" counter when the total
 * count exceeds four. The binding is created lazily and attached to this frame the first time it
 * is touched, which happens in init. Each call to setPics hides every slot before re-showing only
 * the slots the list size calls for, so a shorter list never leaves earlier images visible. The
 * count shown in the counter comes from the num argument, not from the list size.
 */
package com.solvotec.commonbase.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.image.loadImageSafe
import app.ui.binding.PicPreviewBinding
import android.widget.FrameLayout

class RoomSimpleAvatarView : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The layout is inflated straight into this view (attach to root) on first access; NONE skips
     * locking, since it is only touched from view code on the UI thread.
     */
    private val bindingLazy = lazy(LazyThreadSafetyMode.NONE) {
        PicPreviewBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private val binding: PicPreviewBinding by bindingLazy


    /**
     * Touching binding here forces inflation at construction and starts the view empty until
     * setPics is called.
     */
    init {
        hideAllPics()
    }


    fun hideAllPics() {
        with(binding) {
            val ivPic1 = ivPic1
            val ivPic2 = ivPic2
            val ivPic3 = ivPic3
            val ivPic4 = ivPic4
            val tvPicNum = tvPicNum

            ivPic1.visibility = View.GONE
            ivPic2.visibility = View.GONE
            ivPic3.visibility = View.GONE
            ivPic4.visibility = View.GONE
            tvPicNum.visibility = View.GONE
        }
    }

    /**
     * Slots are chosen by list size: 1 uses slot 1, 2 use slots 1 and 3, 3 use slots 1, 3 and 4, 4
     * or more fill all four; items past the fourth are never loaded.
     */
    fun setPics(pics: List<Any>?, num: Int, isOrigin: Boolean = false) {
        with(binding) {
            val ivPic1 = ivPic1
            val ivPic2 = ivPic2
            val ivPic3 = ivPic3
            val ivPic4 = ivPic4
            val tvPicNum = tvPicNum

            ivPic1.visibility = View.GONE
            ivPic2.visibility = View.GONE
            ivPic3.visibility = View.GONE
            ivPic4.visibility = View.GONE
            // The counter text is set on every call but shown only when num is above 4; for
            // example num = 7 shows "+3".
            tvPicNum.visibility = if (num > 4) View.VISIBLE else View.GONE
            tvPicNum.text = "+" + (num - 4)

            // A null or empty list stops here with every image hidden, though the counter may
            // still be visible from the num check above.
            if ((pics?.size ?: 0) == 0) {
                return
            }
            val picSize = pics?.size ?: 0
            when (picSize) {
                1 -> {
                    ivPic1.visibility = View.VISIBLE
                    ivPic1.loadImageSafe(
                        pics?.getOrNull(0), isOriginal = isOrigin
                    )
                }

                2 -> {
                    ivPic1.visibility = View.VISIBLE
                    ivPic3.visibility = View.VISIBLE
                    ivPic1.loadImageSafe(
                        pics?.getOrNull(0), isOriginal = isOrigin)
                    ivPic3.loadImageSafe(
                        pics?.getOrNull(1),
                        isOriginal = isOrigin)
                }

                // With three images slot 2 stays hidden, leaving a gap in the layout.
                3 -> {
                    ivPic1.visibility = View.VISIBLE
                    ivPic3.visibility = View.VISIBLE
                    ivPic4.visibility = View.VISIBLE
                    ivPic1.loadImageSafe(
                        pics?.getOrNull(0),
                        isOriginal = isOrigin)
                    ivPic3.loadImageSafe(
                        pics?.getOrNull(1),
                        isOriginal = isOrigin)
                    ivPic4.loadImageSafe(
                        pics?.getOrNull(2), isOriginal = isOrigin)
                }

                4 -> {
                    ivPic1.visibility = View.VISIBLE
                    ivPic2.visibility = View.VISIBLE
                    ivPic3.visibility = View.VISIBLE
                    ivPic4.visibility = View.VISIBLE
                    ivPic1.loadImageSafe(
                        pics?.getOrNull(0), isOriginal = isOrigin)
                    ivPic2.loadImageSafe(
                        pics?.getOrNull(1), isOriginal = isOrigin)
                    ivPic3.loadImageSafe(
                        pics?.getOrNull(2), isOriginal = isOrigin)
                    ivPic4.loadImageSafe(
                        pics?.getOrNull(3), isOriginal = isOrigin)
                }

                else -> {
                    // More than four images shows the first four and forces the counter on,
                    // whatever num says.
                    ivPic1.visibility = View.VISIBLE
                    ivPic2.visibility = View.VISIBLE
                    ivPic3.visibility = View.VISIBLE
                    ivPic4.visibility = View.VISIBLE
                    tvPicNum.visibility = View.VISIBLE
                    ivPic1.loadImageSafe(
                        pics?.getOrNull(0))
                    ivPic2.loadImageSafe(
                        pics?.getOrNull(1))
                    ivPic3.loadImageSafe(
                        pics?.getOrNull(2))
                    ivPic4.loadImageSafe(
                        pics?.getOrNull(3))
                }
            }
        }
    }
}
