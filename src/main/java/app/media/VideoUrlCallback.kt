/*
 * Callback for an asynchronous media URL request. Both outcomes dismiss the loading dialog. On
 * success, a non-empty URL is stored into the reference passed at construction. An empty URL or an
 * error shows a toast instead.
 */
package app.media

import app.helper.LoadingDialogHelper
import app.log.LogHelper
import app.log.ToastHelper
import app.log.getString
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlin.jvm.internal.Ref

class VideoUrlCallback(
    private val urlRef: Ref.ObjectRef<String>
) : V2TIMValueCallback<String?> {

    override fun onSuccess(url: String?) {
        LoadingDialogHelper.dismiss()
        if (url.isNullOrEmpty()) {
            ToastHelper.showShort(R.string.loading_text16.getString())
            return
        }
        // 消息的媒体地址
        urlRef.element = url
    }

    override fun onError(code: Int, desc: String?) {
        LogHelper.logError("MediaPreviewAdapter", "getVideoUrl error code:$code msg:$desc")
        LoadingDialogHelper.dismiss()
        ToastHelper.showShort(R.string.loading_text16.getString())
    }
}
