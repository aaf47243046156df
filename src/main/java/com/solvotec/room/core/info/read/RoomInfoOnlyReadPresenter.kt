/*
 * Translates room info text for the read-only view and shows either the trimmed translation or a
 * toast. translate runs the network call in a coroutine and passes the result to the reward ad
 * service, when one is registered, before the view is updated.
 */
package com.solvotec.room.core.info.read

import adservice.TranslateAdServiceProvider
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.type.TranslateType
import app.helper.RouterHelper
import net.NetData
import app.common.flow.ApiResult

class RoomInfoOnlyReadPresenter :
    BasePresenterImp<RoomInfoReadContract.RoomInfoReadView>(), RoomInfoReadContract.RoomInfoReadPresenter {

    /**
     * 翻译激励视频服务
     */
    private val mTranslateRewardAdService by lazy(LazyThreadSafetyMode.NONE) {
        // Built on first access without locking (LazyThreadSafetyMode.NONE). It is null when no
        // provider is registered, and then the ad callback in translate is skipped.
        RouterHelper.getService(TranslateAdServiceProvider::class.java)?.getTranslateRewardAdService()
    }

    override fun translate(content: String, contentOwnerId: String?) {
        doOnCoroutine {
            // This one value is sent as the request's groupType and also to the ad service, so the
            // two match.
            val source = "8"
            val result = NetData.Translate.translateText(
                content,
                TranslateType.RoomInfo,
                contentOwnerId = contentOwnerId,
                groupType = source,
            )
            mTranslateRewardAdService?.onResult(result, source)
            if (result is ApiResult.Failure) {
                showToast(result.error.message)
                // Every failure shows the toast, but only this error code also notifies the view.
                if (result.error.code == 16000) {
                    mView?.onTranslateError()
                }
            } else {
                val data = (result as ApiResult.Success)
                mView?.showTranslation(data.data.trimmedText)
            }
        }
    }
}
