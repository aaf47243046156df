/*
 * Creates an Mp4AimView per platform view request, passing the view id and the decoded arguments
 * cast to a nullable map; a non-map argument throws.
 */
package app.flutter.views

import android.content.Context
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class Mp4AimViewFactory : PlatformViewFactory(StandardMessageCodec.INSTANCE) {

    override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
        val creationParams = args as Map<String?, Any?>?
        return Mp4AimView(context, viewId, creationParams)
    }
}
