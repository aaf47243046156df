package app.social

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * 分享功能接口
 */
interface SharePresenter {

    /**
     * 分享Fragment内容
     *
     * @param fragment 来自的Fragment
     * @param path 路径
     */
    fun shareFragment(fragment: Fragment, path: String?, callback: LoginCallback?): ShareResultHandler?

    /**
     * 分享Activity内容
     *
     * @param activity 来自的Activity
     * @param title 标题
     * @param content 内容
     * @param url 链接
     */
    fun shareActivity(
        activity: Activity,
        title: String?,
        content: String?,
        url: String?,
        callback: LoginCallback?
    ): ShareResultHandler?
}
