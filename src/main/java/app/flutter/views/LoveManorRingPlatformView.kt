/*
 * Hosts a native ring view in Flutter as a platform view. The ring id and resource URL come from
 * the creation parameters at construction; the ring is shown each time Flutter attaches the view,
 * and its animation stops on detach and on dispose.
 */
package app.flutter.views

import android.content.Context
import android.view.View
import app.log.LogHelper
import com.solvotec.commonbase.weight.LoveManorRingView
import io.flutter.plugin.platform.PlatformView

class LoveManorRingPlatformView(
    context: Context,
    creationParams: Map<String?, Any?>?
) : PlatformView {

    /**
     * Built lazily, so whichever of getView, attach, detach or dispose runs first creates it;
     * createRingView logs each creation.
     */
    private val view = lazy {
        createRingView(context)
    }

    private var ringId: Int? = null
    private var resUrl: String? = null

    init {
        // A value of the wrong type becomes null through the safe cast instead of throwing.
        ringId = creationParams?.get("ring_id") as? Int
        resUrl = creationParams?.get("res_url") as? String

        LogHelper.logInfo("NativeLoveManorRingView", "init mRingId $ringId mResUrl $resUrl")
    }

    private fun requireRingView(): LoveManorRingView = view.value

    override fun getView(): View = requireRingView()

    override fun onFlutterViewDetached() {
        LogHelper.logInfo("NativeLoveManorRingView", "onFlutterViewDetached  $ringId mResUrl $resUrl")
        super.onFlutterViewDetached()
        requireRingView().stopAnim()
    }

    override fun onFlutterViewAttached(flutterView: View) {
        super.onFlutterViewAttached(flutterView)
        LogHelper.logInfo("NativeLoveManorRingView","onFlutterViewAttached mRingId = $ringId, mResUrl = $resUrl")
        // showRing is skipped unless both values exist and the URL is non-empty.
        ringId ?.also { ringId ->
            resUrl ?.takeIf { it.isNotEmpty() } ?.also { resUrl ->
                requireRingView().showRing(ringId, resUrl)
            }
        }
    }

    override fun dispose() {
        LogHelper.logInfo("NativeLoveManorRingView", "dispose mRingId $ringId mResUrl $resUrl")
        requireRingView().stopAnim()
    }

    companion object {
        private fun createRingView(context: Context): LoveManorRingView {
            LogHelper.logInfo("NativeLoveManorRingView", "create LoveManorRingView")
            return LoveManorRingView(context)
        }
    }
}
