/*
 * Renders picture moments as a grid of up to four image views. convertMoment positions the
 * container and shows one view per image. It loads each image at a size derived from screen width
 * and image count, and shows a "+N" label past four images. init registers taps on the four views,
 * and onChildClick opens the moment detail page at the tapped index.
 */
package app.moment.provider

import app.image.loadImageSafe
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.api.AppConfig
import app.helper.RouterHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.entity.MomentInfo
import com.solvotec.commonbase.type.MixMomentType
import com.solvotec.moment.list.CommonMixMomentAdapter
import com.solvotec.moment.list.CommonMomentProvider
import com.solvotec.moment.list.MixMoment

class PicMomentProvider(isDark: Boolean) : CommonMomentProvider(isDark) {
  constructor() : this(false)

  /**
   * Read once per provider instance; every image size below is this width divided by 1, 2 or 3.
   */
  val mediaCellSize = AppConfig.screenWidth

  init {
    addChildClickViewIds(R.id.iv_media_1, R.id.iv_media_2, R.id.iv_media_3, R.id.iv_media_4)
  }

  override val itemViewType: Int get() {
    return MixMomentType.Pic.type
  }

  override fun getContentLayoutID(): Int {
    return R.layout.item_mix_moment_content_pic
  }

  override fun onChildClick(helper: BaseViewHolder, view: View, data: MixMoment, position: Int) {
    super.onChildClick(helper, view, data, position)
    // Views other than the four images return here, after the base handler has already run.
    val clickedIndex = when (view.id) {
      R.id.iv_media_1 -> 0
      R.id.iv_media_2 -> 1
      R.id.iv_media_3 -> 2
      R.id.iv_media_4 -> 3
      else -> null
    } ?: return
    // The moment is re-read from the adapter's data at position rather than taken from data; a
    // missing entry returns without navigating.
    attachedAdapter?.let { adapter ->
      val moment = adapter.data?.getOrNull(position)?.moment ?: return
      RouterHelper.openMomentDetail(context, moment, adapter.useOrigin, false, clickedIndex)
    }
  }

  override fun convertMoment(
    helper: BaseViewHolder, momentInfo: MomentInfo, adapter: CommonMixMomentAdapter
  ) {
    val mediaContainer = helper.getView<LinearLayout>(R.id.arrangementPics)
    val mediaSize = momentInfo.mediaData.size
    // One image gets bias 0.0, two or three get 1.0, and zero or four or more get 0.5.
    val bias = when (mediaSize) {
      1 -> {
        0.0F
      }

      in 2..3 -> {
        1.0F
      }

      else -> {
        0.5F
      }
    }
    (mediaContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
      // Writing the params back through the setter makes the view request a layout, so the new
      // bias takes effect.
      horizontalBias = bias
    }.also { mediaContainer.layoutParams = it }
    // 总数 >= 1张，显示图片
    mediaContainer.visibility = when {
      mediaSize > 0 -> {
        View.VISIBLE
      }

      else -> {
        View.GONE
      }
    }
    // With 7 images this gives "+3". The text is set for any count, but the label is hidden below
    // five images.
    val remaining = "+${mediaSize - 4}"
    helper.setText(R.id.tv_remaining, remaining)
      .setGone(R.id.tv_remaining, mediaSize < 5)
    val media1 = helper.getView<AppCompatImageView>(R.id.iv_media_1)
    val media2 = helper.getView<AppCompatImageView>(R.id.iv_media_2)
    val media3 = helper.getView<AppCompatImageView>(R.id.iv_media_3)
    val media4 = helper.getView<AppCompatImageView>(R.id.iv_media_4)
    // The first view's visibility is never changed here; with zero images the whole container is
    // gone instead.
    media2.visibility = when (mediaSize) {
      in 2..Int.MAX_VALUE -> {
        View.VISIBLE
      }

      else -> {
        View.GONE
      }
    }
    media3.visibility = when (mediaSize) {
      in 3..Int.MAX_VALUE -> {
        View.VISIBLE
      }

      else -> {
        View.GONE
      }
    }
    media4.visibility = when (mediaSize) {
      in 4..Int.MAX_VALUE -> {
        View.VISIBLE
      }

      else -> {
        View.GONE
      }
    }
    // Only indices 0 to 3 are loaded; later entries fall to the else branch, and null entries are
    // skipped.
    momentInfo.mediaData.forEachIndexed { index, mediaInfo ->
      mediaInfo?.also { info ->
        val url = info.url
        val defaultError = R.drawable.image_error_large
        val cellSize = mediaCellSize
        when (index) {
          0 -> {
            // With a width of 1080, one image loads at 1080x1080 and two at 540x1080 each. Three
            // load as 540x1080 plus two at 540x540. Four or more load as 540x1080 plus three at
            // 360x360.
            media1.loadImageSafe(
              pic = url,
              width = cellSize / if (mediaSize > 1) 2 else 1,
              height = cellSize,
              errorHolder = defaultError
            )
          }

          1 -> {
            media2.loadImageSafe(
              pic = url,
              width = cellSize / if (mediaSize > 3) 3 else 2,
              height = cellSize / if (mediaSize > 3) 3 else if (mediaSize > 2) 2 else 1,
              errorHolder = defaultError
            )
          }

          2 -> {
            media3.loadImageSafe(
              pic = url,
              width = cellSize / if (mediaSize > 3) 3 else 2,
              height = cellSize / if (mediaSize > 3) 3 else 2,
              errorHolder = defaultError
            )
          }

          3 -> {
            media4.loadImageSafe(
              pic = url, width = cellSize / 3, height = cellSize / 3, errorHolder = defaultError
            )
          }

          else -> Unit
        }
      }
    }
  }
}
