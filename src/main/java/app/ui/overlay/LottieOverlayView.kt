/*
 * Full-screen loading item with a fixed Lottie layout. It finds the animation view once the
 * content view is created, starts it, and cancels and clears it on release before the base release
 * runs.
 */
package app.ui.overlay

import loading.BaseLoadingItem
import android.content.Context
import android.view.View
import com.airbnb.lottie.LottieAnimationView

class LottieOverlayView(
    val darkModel: Boolean = false
): BaseLoadingItem() {

    /**
     * Stays null if the content view is null or has no view with that id, which turns the play and
     * cancel calls into no-ops.
     */
    private var lottieView : LottieAnimationView?= null

    /**
     * Returns the base class value unchanged.
     */
    override val isDismissible: Boolean
        get() = super.isDismissible

    override fun onContentViewCreated(
        context: Context?,
        contentView: View?
    ) {
        super.onContentViewCreated(context, contentView)
        lottieView = contentView?.findViewById(R.id.profile_notice_full_screen_loading_anim)
        lottieView?.playAnimation()
    }

    override fun getLayoutId(): Int {
        return R.layout.profile_notice_full_screen_loading_lottie
    }

    override fun onRelease() {
        lottieView?.cancelAnimation()
        lottieView?.clearAnimation()
        super.onRelease()

    }

    /**
     * Always true, so the item is shown as soon as it is attached.
     */
    override fun shouldShowOnAttach(context: Context?, contentView: View?): Boolean {
        return true
    }
}
