// Stand-in for sharing to QQ/WeChat (not rebuilt here): no share target app is reachable, so every
// share ends in an error.
package app.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.social2.ShareStateListener
import app.social2.SocialShareService

class ShareServiceImpl : SocialShareService {
    override fun onActivityResult2(context: Context?, requestCode: Int, resultCode: Int, data: Intent?) {}

    override fun share(
        activity: Activity,
        shareType: Int,
        shareUrl: String,
        title: String,
        description: String,
        thumbUrl: String,
        callback: ShareStateListener
    ) {
        callback.onError(shareType, UnsupportedOperationException("share is not available"))
    }

    override fun release() {}
}
