/*
 * Adapts ClickListener to a settable lambda; clicks arriving while no lambda is set are ignored.
 */
package app.ui.listener

import android.view.View

class ClickDispatcher : ClickListener {

    var clickBeforeListener: ((View?) -> Unit)? = null

    override fun onClick(view: View?) {
        clickBeforeListener?.invoke(view)
    }

    fun setOnClickBefore(onClickBefore: (View?) -> Unit) {
        clickBeforeListener = onClickBefore
    }

}
