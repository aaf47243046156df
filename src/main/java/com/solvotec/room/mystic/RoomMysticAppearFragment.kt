/*
 * Shows a dialog announcing that a mystery user has appeared. The message is read from the
 * arguments, and the title, avatar and blurred nickname are filled in before a video, an entry
 * animator and a PAG animation start. The PAG start records the server time, and later PAG updates
 * start an avatar fade-in once two seconds have passed. When that fade ends, the nickname is shown
 * without blur. The PAG end closes the dialog, and onDismiss releases every animation resource.
 */
package com.solvotec.room.mystic

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.BlurMaskFilter
import android.os.Build
import android.view.View
import androidx.core.os.bundleOf
import app.binding5.ProfileCardBinding
import kotlinx.coroutines.delay
import app.helper.TimeFormatHelper
import app.util2.SpanBuilder
import com.solvotec.commonbase.base.fragment.CommonDialogFragment
import com.solvotec.room.R
import com.solvotec.room.entity.RoomMysticAppearMsg
import org.libpag.PAGView
import ui.dialog.DialogFraConfig
import android.content.DialogInterface

class RoomMysticAppearFragment : CommonDialogFragment() {
    /**
     * Inflated on first access. initUiConfig hands the root to the dialog, and every later access
     * reuses the same instance.
     */
    private val binding: ProfileCardBinding by lazy(LazyThreadSafetyMode.NONE) {
        ProfileCardBinding.inflate(layoutInflater)
    }
    /**
     * Falls back to a default message when the argument is missing, so initView's identity check
     * decides whether anything is shown.
     */
    private val msg by lazy {
        arguments?.getParcelable<RoomMysticAppearMsg>(ARG_APPEAR_MSG) ?: RoomMysticAppearMsg()
    }
    /**
     * Server time in whole seconds at PAG start, used as the base for the two-second check in
     * onAnimationUpdate.
     */
    private var appearTime: Long = 0L

    /**
     * Set by startFadeIn so that repeated updates within the same second do not start a second
     * fade.
     */
    private var isFading: Boolean = false

    /**
     * The container slides up from 450 px to 0 and fades in over 500 ms, while the title fades in
     * over 1000 ms, all starting together.
     */
    private val animatorSet by lazy {
        val containerAnim =
            ObjectAnimator.ofFloat(binding.container, "translationY", 450f, 0f).apply {
                duration = 500
            }

        val containerAlphaAnim =
            ObjectAnimator.ofFloat(binding.container, "alpha", 0f, 1f).apply {
                duration = 500
            }

        val titleAlphaAnim =
            ObjectAnimator.ofFloat(binding.title, "alpha", 0f, 1f).apply {
                duration = 1000
            }
        AnimatorSet().apply {
            playTogether(containerAnim, containerAlphaAnim, titleAlphaAnim)
        }
    }

    private val pagListener = object : PAGView.PAGViewListener {
        override fun onAnimationRepeat(view: PAGView?) {
        }

        // Because the end of the PAG animation closes the dialog, the PAG file's length sets how
        // long the dialog stays on screen.
        override fun onAnimationEnd(view: PAGView?) {
            dismiss()
        }

        override fun onAnimationCancel(view: PAGView?) {
        }

        override fun onAnimationStart(view: PAGView?) {
            appearTime = TimeFormatHelper.getServerTimeSeconds()
        }

        override fun onAnimationUpdate(view: PAGView?) {
            // Reveal the real avatar two seconds after the PAG animation started
            if (TimeFormatHelper.getServerTimeSeconds() - appearTime == 2L && !isFading) {
                runOnCoroutine {
                    startFadeIn()
                }
            }
        }

    }

    override fun initUiConfig(uiConfig: DialogFraConfig) {
        uiConfig.apply {
            rootView = binding.root
            dialogAnim = R.style.custom_dialog_bottom_to_center_anim
        }
    }

    override fun initView() {
        val assetManager = activity?.assets
        // Without assets the video cannot load, and without an identity there is nothing to show,
        // so the dialog closes before anything is bound.
        if (assetManager == null || msg.identity.isEmpty()) {
            dismiss()
            return
        }
        binding.title.text =
            String.format(
                resource.getString(R.string.mystery_appearance_profile_title),
                msg.mysteryManName
            ) + "\n" + resource.getString(R.string.refresh_mystery_avatar)
        binding.avatar.setData(avatar = msg.headUrl, national = msg.nationFlag, sizeType = 1)
        // The software layer must be set before the blur span below is applied.
        setTextLayerType(true)
        // The nickname stays drawn with a 10 px normal blur until the avatar fade-in finishes.
        SpanBuilder.create(binding.gradientText)
            .append(msg.nickName)
            .setBlur(10f, BlurMaskFilter.Blur.NORMAL)
            .create()

        runOnCoroutine {
            binding.animView.setMute(false)
            binding.animView.init(
                assetManager, "vap_room_mysterious_appear_foreground.mp4"
            )

            // The entry animator starts 300 ms after the video is set up.
            delay(300)
            animatorSet.start()

            // The listener is added before play so that onAnimationStart records appearTime.
            binding.pagView.addListener(pagListener)
            binding.pagView.setPath("assets://pag_room_mysterious_appear_dialog.pag")
            binding.pagView.play()
        }
    }

    private fun startFadeIn() {
        isFading = true
        val fadeIn = ObjectAnimator.ofFloat(binding.avatar, "alpha", 0f, 1f).apply {
            duration = 600
        }
        fadeIn.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            // Replacing the span text with the plain nickname drops the blur, and the layer type
            // is restored first.
            override fun onAnimationEnd(animation: Animator) {
                setTextLayerType(false)
                binding.gradientText.text = msg.nickName

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }

        })
        fadeIn.start()
    }

    // The blur mask filter needs a software layer on older Android versions
    private fun setTextLayerType(isSet: Boolean) {
        // Only API 27 and below change the layer; newer versions leave it as is.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            binding.gradientText.setLayerType(
                if (isSet) View.LAYER_TYPE_SOFTWARE else View.LAYER_TYPE_NONE,
                null
            )
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Video, PAG and entry animator are all stopped before the dialog's own dismissal runs.
        binding.animView.releaseAnimForChatRoom()

        binding.pagView.run {
            stop()
            freeCache()
        }
        animatorSet.cancel()
        super.onDismiss(dialog)
    }

    companion object {
        const val ARG_APPEAR_MSG = "arg_appear_msg"

        /**
         * Packs the message into the arguments, where the lazy msg reads it back under the same
         * key.
         */
        fun newInstance(appearMsg: RoomMysticAppearMsg): RoomMysticAppearFragment {
            return RoomMysticAppearFragment().apply {
                arguments = bundleOf().apply {
                    putParcelable(ARG_APPEAR_MSG, appearMsg)
                }
            }
        }
    }

}
