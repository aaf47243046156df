// Stand-in for BasePopup (razerdp): the animations of a QuickPopup.
package razerdp.basepopup

import android.view.animation.Animation

class QuickPopupConfig {
    var showAnimation: Animation? = null
        private set
    var dismissAnimation: Animation? = null
        private set

    fun withShowAnimation(animation: Animation?) = apply { showAnimation = animation }
    fun withDismissAnimation(animation: Animation?) = apply { dismissAnimation = animation }
}
