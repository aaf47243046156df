/*
 * Previews the picture at mPath before it is saved as a custom face, and hands the save to
 * CustomFaceAddPreviewPresenter. init decodes the file once just to read its size, fits the image
 * view inside a 282 dp square, then loads the path into that view. The presenter answers through
 * saveCustomFaceResult, which closes the screen whether or not the save worked.
 */
package com.solvotec.chat.chat.custom_face.add_preview

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.binding.ShadowCardBinding
import app.helper.SizeHelper
import app.image.loadUrl
import app.state.LoadConfig
import app.state.StateViewConfig
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.solvotec.chat.R
import com.solvotec.commonbase.base.activity.BaseActivity
import edge.insets.EdgeToEdgeConfig
import kotlin.LazyThreadSafetyMode

class CustomFaceAddPreviewActivity : BaseActivity<CustomFaceAddPreviewPresenter>(), CustomFaceAddPreviewContract.View {

	@JvmField
	var mPath: String? = null

	private val mBinding by lazy(LazyThreadSafetyMode.NONE) { ShadowCardBinding.inflate(layoutInflater) }

	override fun createPresenter() = CustomFaceAddPreviewPresenter()

	override fun init() {
		// The decoded bitmap is used only for its width and height; the view is filled afterward
		// by loadUrl, with animation support.
		Glide.with(this).asBitmap().load(mPath).into(object : CustomTarget<Bitmap>() {
			override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
				val width = resource.width
				val height = resource.height
				val maxWidth = SizeHelper.dpToPx(282)
				val maxHeight = maxWidth
				val layoutParams = mBinding.ivPic.layoutParams
				// If either side is zero, the layout params keep their old size and the image
				// still loads.
				if (width > 0 && height > 0) {
					// The longer side takes the full box: a 400×200 picture gives ratio 2.0, so
					// the width is the box size and the height is half of it, while 200×400 gives
					// 0.5, so the height is full and the width is half.
					val ratio = 1.0f * width / height
					when {
						ratio == 1.0f -> {
							layoutParams.width = maxWidth
							layoutParams.height = maxHeight
						}
						ratio > 1 -> {
							layoutParams.width = maxWidth
							layoutParams.height = (maxWidth / ratio).toInt()
						}
						else -> {
							layoutParams.height = maxHeight
							layoutParams.width = (maxHeight * ratio).toInt()
						}
					}
				}
				mBinding.ivPic.layoutParams = layoutParams
				mBinding.ivPic.loadUrl(mPath, supportAnim = true)
			}

			override fun onLoadCleared(placeholder: Drawable?) {

			}
		})
		addClick(mBinding.ivBack, mBinding.tvFinish)
	}

	override fun viewClick(viewId: Int) {
		when (viewId) {
			R.id.iv_back -> {//back
				finish()
			}
			R.id.tv_finish -> {//save
				// If mPath is null, tapping finish does nothing.
				mPath?.run { mPresenter.saveCustomFace(this) }
			}
		}
	}

	override fun initUiConfig(): LoadConfig {
		return StateViewConfig().apply {
			rootView = mBinding.root
			transition = EdgeToEdgeConfig.create(true)
		}
	}

	override fun saveCustomFaceResult(isSuccess: Boolean) {
		// RESULT_OK is set only on success.
		if (isSuccess) setResult(Activity.RESULT_OK)
		finish()
	}

	override fun supportRTL(): Boolean {
		return true
	}
}
