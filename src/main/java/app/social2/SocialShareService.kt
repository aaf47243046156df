package app.social2

import android.app.Activity
import android.content.Context
import android.content.Intent

interface SocialShareService {


    /**
     * Activity 中 `#onActivityResult` 的回调。
     *
     * @param context     应用程序上下文
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        数据
     */
    fun onActivityResult2(context: Context?, requestCode: Int, resultCode: Int, data: Intent?)

    /**
     * Progress and results for this share are reported through callback.
     */
    fun share(
        activity: Activity,
        shareType: Int,
        shareUrl: String,
        title: String,
        description: String,
        thumbUrl: String,
        callback: ShareStateListener
    )

    /**
     * Releases the service's resources.
     */
    fun release()
}
