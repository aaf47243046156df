/*
 * Plays a looping VAP video animation for a decoration inside Flutter as a platform view. When the
 * creation parameters carry a decoration id and a non-empty resource name, construction asks
 * DecorateHelper on the main scope for the decoration's local file. The callback then configures
 * the AnimView and plays that file. Detaching or disposing stops playback and unregisters the
 * callback.
 */
package app.flutter.views

import android.content.Context
import android.view.View
import app.helper.AppScopeHelper
import app.log.DecorateHelper
import app.log.LogHelper
import app.util2.ActivityUtils
import com.solvotec.commonbase.type.DecorateResType
import com.solvotec.vap.core.AnimView
import com.solvotec.vap.core.util.ScaleType
import io.flutter.embedding.android.FlutterActivity
import io.flutter.plugin.platform.PlatformView
import vap.anim.VapAnimCallback
import java.io.File

class Mp4AimView(
    context: Context,
    id: Int,
    creationParams: Map<String?, Any?>?
) : PlatformView {
    private val view = lazy { AnimView(context) }
    private var decorateId: Int? = null
    private var listener: DecorateHelper.Callback? = null

    init {
        // Plain as-casts: a missing key gives null, but a value of another type throws
        // ClassCastException.
        decorateId = creationParams?.get("decorate_id") as Int?
        decorateId?.also { id ->
            val decorateResource = creationParams?.get("decorate_resource") as String?
            if (!decorateResource.isNullOrEmpty()) {
                AppScopeHelper.launchOnMain {
                    // The launched block reads listener when it runs and does nothing if no
                    // callback is set at that moment.
                    listener ?.also {
                        DecorateHelper.getDecorateFilePath(
                            id,
                            decorateResource,
                            DecorateResType.Rides,
                            it
                        )
                    }
                }
            }
        }

        listener = object : DecorateHelper.Callback {
            override fun onSuccess(path: String, dressId: Int) {
                super.onSuccess(path, dressId)
                // The file plays only while a FlutterActivity is on top; otherwise the result is
                // ignored.
                ActivityUtils.getTopActivity() as? FlutterActivity ?: return
                // Stopping first drops any animation already running before the new file is
                // configured.
                requireAnimView().stop()
                requireAnimView().apply {
                    scaleType = ScaleType.CENTER_CROP
                    // Both callbacks passed to VapAnimCallback stop the view.
                    val vapAnimCallback = VapAnimCallback({ stop() }, { stop() })
                    setAnimListener(vapAnimCallback)
                    setIsCache(true)
                    setVideoMode(1)
                    setVapFile(File(path))
                    // Int.MAX_VALUE as the loop count keeps the video repeating.
                    setLoop(Int.MAX_VALUE)
                }
            }
        }
    }

    private fun requireAnimView() = view.value

    override fun getView(): View = requireAnimView()

    override fun onFlutterViewDetached() {
        LogHelper.logInfo("Mp4AimView","onFlutterViewDetached")
        super.onFlutterViewDetached()
        requireAnimView().stop()
        decorateId?.also { id ->
            listener?.also {
                DecorateHelper.removeCallBack(id, it)
                // Clearing the field makes a later detach or dispose skip removal.
                listener = null
            }
        }
    }

    override fun onFlutterViewAttached(flutterView: View) {
        super.onFlutterViewAttached(flutterView)
        LogHelper.logInfo("Mp4AimView","onFlutterViewAttached")
    }

    override fun dispose() {
        LogHelper.logInfo("Mp4AimView","dispose")
        requireAnimView().stop()
        decorateId?.also { id ->
            listener?.also {
                DecorateHelper.removeCallBack(id, it)
                listener = null
            }
        }
    }
}
