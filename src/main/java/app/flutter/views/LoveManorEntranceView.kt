/*
 * Embeds a native entrance animation view in Flutter as a platform view. The animation id and
 * resource URL are read once from the creation parameters; the animation loads each time Flutter
 * attaches the view and stops on detach or dispose. When a load completes, a user-info event is
 * posted back to Flutter through the view's message queue.
 */
package app.flutter.views

import android.content.Context
import android.view.View
import app.flutter.FlutterEventManager
import app.log.LogHelper
import com.solvotec.commonbase.weight.love_manor.LoveManorHomepageEntranceAnimView
import io.flutter.plugin.platform.PlatformView

class LoveManorEntranceView(
    context: Context,
    creationParams: Map<String?, Any?>?
) : PlatformView {

    /**
     * Built lazily; getView, attach, detach and dispose all go through requireAnimView, so
     * whichever runs first creates it.
     */
    private val view = lazy { createView(context) }

    private var ringId: Int? = null
    private var resUrl: String? = null

    init {
        // Safe casts turn a missing or wrongly typed parameter into null, which later skips
        // loading.
        ringId = creationParams?.get("entrance_anim_id") as? Int
        resUrl = creationParams?.get("entrance_anim_res_url") as? String

        LogHelper.logInfo(cla, "init mRingId = $ringId, mResUrl = $resUrl")
    }

    private fun requireAnimView(): LoveManorHomepageEntranceAnimView = view.value

    override fun getView(): View = requireAnimView()

    override fun onFlutterViewDetached() {
        LogHelper.logInfo(cla, "onFlutterViewDetached mRingId = $ringId, mResUrl = $resUrl")
        super.onFlutterViewDetached()
        requireAnimView().stopAnimation()
    }

    override fun onFlutterViewAttached(flutterView: View) {
        super.onFlutterViewAttached(flutterView)
        LogHelper.logInfo(cla, "onFlutterViewAttached mRingId = $ringId, mResUrl = $resUrl")
        // Loading runs only when the id is present and the URL is non-empty.
        ringId ?.also { ringId ->
            resUrl ?.takeIf { it.isNotEmpty() } ?.also { resUrl ->
                requireAnimView()
                    .loadDress(ringId, resUrl) {
                        requireAnimView().post {
                            FlutterEventManager.sendUserInfoEvent()
                        }
                    }
            }
        }
    }

    override fun dispose() {
        LogHelper.logInfo(cla, "dispose")
        requireAnimView().stopAnimation()
    }

    companion object {
        private const val cla = "NativeLoveManorHomepageEntranceAimView"

        private fun createView(context: Context) : LoveManorHomepageEntranceAnimView {
            return LoveManorHomepageEntranceAnimView(context).apply {
                isFocusable = false
            }
        }
    }
}
