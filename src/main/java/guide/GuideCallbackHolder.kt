package guide

import app.version.callback.GuideCallback

/** A page that can be handed the guide callback its host uses to drive the homepage guide. */
interface GuideCallbackHolder {
    fun setGuideCallback(callback: GuideCallback)
}
