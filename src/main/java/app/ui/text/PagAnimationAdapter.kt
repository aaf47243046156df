/*
 * Gives each PAGImageView listener callback an empty body, so subclasses override only the
 * callbacks they need.
 */
package app.ui.text

import org.libpag.PAGImageView

open class PagAnimationAdapter : PAGImageView.PAGImageViewListener {
    override fun onAnimationStart(p0: PAGImageView?) {

    }

    override fun onAnimationEnd(p0: PAGImageView?) {

    }

    override fun onAnimationCancel(p0: PAGImageView?) {

    }

    override fun onAnimationRepeat(p0: PAGImageView?) {

    }

    override fun onAnimationUpdate(p0: PAGImageView?) {

    }
}
