/*
 * Sends the create-call request and hands the server's answer back to MatchCallManager. Both
 * references are weak, so a destroyed activity makes call do nothing.
 */
package app.chat.match

import app.common.flow.ApiResult
import app.log.ToastHelper
import com.solvotec.commonbase.base.activity.BaseKtActivity
import java.lang.ref.WeakReference
import net.NetData

class MatchCallManagerPresenter(val mWeakActivity: WeakReference<BaseKtActivity>?, val mManager: WeakReference<MatchCallManager>) {
    fun call(targetUserId: String) {
        mWeakActivity?.get()?.run {
            runOnCoroutine {
                when (val result = NetData.CallApi.createCallByChat(targetUserId)) {
                    is ApiResult.Failure -> {
                        ToastHelper.showShort(result.exception.message)
                    }
                    is ApiResult.Success -> {
                        // On success, the message is shown and a web page is opened, with a null
                        // url passed as an empty string. Otherwise the data goes out as a call
                        // invitation.
                        if (result.data.isSuccess()) {
                            // 调起app h5
                            ToastHelper.showShort(result.data.message)
                            mManager.get()?.openUrl(result.data.url ?: "")
                        } else {
                            // 调起连线
                            mManager.get()?.sendInvitation(result.data)
                        }

                    }
                }
            }
        }
    }

    fun release() {
        // This is the manager's own WeakReference object.
        mWeakActivity?.clear()
        mManager.clear()
    }
}
