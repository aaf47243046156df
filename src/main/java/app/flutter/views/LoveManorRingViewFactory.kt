/*
 * Builds a LoveManorRingPlatformView for each platform view request; the decoded arguments are
 * cast to a nullable map, so null gives a view with no ring data.
 */
package app.flutter.views

import android.content.Context
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class LoveManorRingViewFactory : PlatformViewFactory(StandardMessageCodec.INSTANCE) {

    override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
        val creationParams = args as Map<String?, Any?>?
        return LoveManorRingPlatformView(context, creationParams)
    }
}
