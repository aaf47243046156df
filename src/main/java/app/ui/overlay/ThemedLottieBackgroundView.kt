/*
 * Loading item with a dark or light Lottie layout, chosen by darkModel. The animation starts when
 * the content view is created and is stopped on release. applyStyle can also restyle the
 * background and the message text colour. The animation view is looked up by id on each use
 * instead of being kept in a field.
 */
package app.ui.overlay

import loading.BaseLoadingItem
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.log.getColor
import com.airbnb.lottie.LottieAnimationView

class ThemedLottieBackgroundView(
    val darkModel: Boolean = false,
    val bgColor:Int? = null,
    val msgColor:Int? = null,
    val bgRes: Int? = null
): BaseLoadingItem() {

    override fun onContentViewCreated(
        context: Context?,
        contentView: View?
    ) {
        // Uses the base class's contentView() rather than the parameter, and starts the animation
        // before the base handling runs.
        contentView(). findViewById<LottieAnimationView>(R.id.profile_notice_full_screen_loading_lottie_anim)?.playAnimation()
        super.onContentViewCreated(context, contentView)
    }

    override fun getLayoutId(): Int {
        // Both layouts must hold the same view ids, since every lookup in this class uses one set
        // of ids whatever the mode.
        return if(darkModel) {
            R.layout.profile_notice_full_screen_loading_lottie_background_dark
        }else {
            R.layout.profile_notice_full_screen_loading_lottie_background
        }
    }

    override fun onRelease() {
        // The view is found again on each call, and if it is missing the safe calls do nothing.
        contentView(). findViewById<LottieAnimationView>(R.id.profile_notice_full_screen_loading_lottie_anim)?.cancelAnimation()
        contentView(). findViewById<LottieAnimationView>(R.id.profile_notice_full_screen_loading_lottie_anim)?.clearAnimation()
        super.onRelease()

    }

    /**
     * Always true, so the item is shown as soon as it is attached.
     */
    override fun shouldShowOnAttach(context: Context?, contentView: View?): Boolean {
        return true
    }

    override fun applyStyle(
        context: Context?,
        contentView: View?
    ) {
        super.applyStyle(context, contentView)
        // bgRes is applied before bgColor, so when both are given the colour replaces the resource
        // background.
        bgRes?.let {
            contentView?.findViewById<ConstraintLayout>(R.id.profile_notice_full_screen_loading_lottie_holder)?.setBackgroundResource(bgRes)
        }
        bgColor?.let {
            contentView?.findViewById<ConstraintLayout>(R.id.profile_notice_full_screen_loading_lottie_holder)?.setBackgroundColor(getColor(context, it))
        }
        // A null msgColor leaves the message colour from the layout.
        msgColor?.let {
            contentView?.findViewById<TextView>(R.id.profile_notice_full_screen_loading_lottie_msg)?.setTextColor(getColor(context, it))
        }
    }

}
