/*
 * Shows a family activity barrage: it loads the family avatar, sets the text with its hot words
 * coloured, and then, if a background image URL is given, loads it as a bitmap and sets it as a
 * nine-patch behind the text. setOnAvatarClickListener makes the root visible and stores the
 * callback.
 */
package com.solvotec.room.weight.barrage

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.bumptech.glide.request.transition.Transition
import com.solvotec.commonbase.constant.screenDensityDpi
import com.solvotec.commonbase.dao.resp.RoomMember
import app.helper.PicLoaderHelper
import app.helper.SizeHelper.dpInt
import app.binding5.AvatarTextBinding4
import app.image.loadAvatar
import app.ui.text.NinePatchBuilder
import app.log.getColor
import app.util2.SpanBuilder
import java.lang.ref.SoftReference

/**
 * Family guild activity barrage, fancy style (nine-patch image as background)
 */
class RoomFamilyBarrageView : FrameLayout {

  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  )

  private val mBinding by lazy(LazyThreadSafetyMode.NONE) { inflateBinding() }
  private var clickAvatarListener: ((RoomMember, String) -> Unit)? = null // avatar click listener

  private fun inflateBinding(): AvatarTextBinding4 {
    return AvatarTextBinding4.inflate(
      LayoutInflater.from(context), this, true
    )
  }

  /**
   * Fill view with family activity barrage data
   */
  fun bind(state: BarrageMessage.FamilyActivity) {
    mBinding.ivFamilyAvatar.loadAvatar(state.familyAvatar, sizeType = 1)
    mBinding.tvContent.text = state.content

    // highlight the hot words
    SpanBuilder.with(mBinding.tvContent).also { builder ->
      var spanText = state.content
      // The text is split into marked pieces. Example: content "Join Team A now" with hot word
      // "Team A" becomes "Join ##Team A## now", which splits into "Join ", "Team A" and " now".
      // Only the piece that equals a hot word gets the colour.
      val hotTextList = state.hotContentSet
      if (hotTextList.isNullOrEmpty()) {
        builder.append(spanText)
      } else {
        hotTextList.forEach { spannable ->
          spanText = spanText.replace(spannable, "##$spannable##")
        }
        spanText.split("##").forEach { text ->
          builder.append(text)
          if (hotTextList.contains(text)) builder.setForegroundColor(getColor(2131100865))
        }
      }
    }.create()

    // With no background URL, the method stops here and the text keeps whatever background it
    // already had.
    if (state.barrageBg.isEmpty()) return

    // When the bitmap arrives, it is turned into a nine-patch drawable; its target density is set
    // from the bitmap so the stretch areas scale with it.
    val bitmapTarget = object : PicLoaderHelper.BitmapTarget() {
      override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val ninePatch = NinePatchBuilder(context.resources, resource).toNinePatchDrawable()
        ninePatch?.setTargetDensity(resource.density)
        mBinding.tvContent.background = ninePatch
      }
    }

    // 背景图最大适配 310DP * 76DP 尺寸
    PicLoaderHelper.loadBitmapSized(
      context, state.barrageBg,
      310.dpInt * screenDensityDpi / DisplayMetrics.DENSITY_XXXHIGH,
      76.dpInt * screenDensityDpi / DisplayMetrics.DENSITY_XXXHIGH,
      SoftReference(bitmapTarget)
    )
  }

  /**
   * Show the view and set avatar click listener
   */
  fun setOnAvatarClickListener(clickAvatar: (RoomMember, String) -> Unit) {
    // Calling this is what makes the root visible.
    mBinding.root.isVisible = true
    clickAvatarListener = clickAvatar
  }
}

// Views of the binding above under the names this file reads them by.
private val AvatarTextBinding4.ivFamilyAvatar get() = avatar
private val AvatarTextBinding4.tvContent get() = text
