/*
 * Runs one translation request for a quoted message. It shows loading, maps the conversation type
 * to a translation type and calls the translate API. It reports the result to an optional reward
 * ad service, then hides loading and either passes the trimmed text to the view or toasts the
 * error message.
 */
package com.solvotec.chat.chat.quote

import ads.service.TranslateAdServiceProvider
import app.common.flow.ApiResult
import app.helper.RouterHelper
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.type.ConvType
import com.solvotec.commonbase.type.TranslateType
import kotlin.LazyThreadSafetyMode
import netdata.NetData

class QuotedTextMsgPreviewPresenter : BasePresenterImp<QuotedTextMsgPreviewContract.View>(),
    QuotedTextMsgPreviewContract.Presenter {

    /**
     * This is null when the service is not found, and the result is then not reported.
     */
    private val mTranslateRewardAdService by lazy(mode = LazyThreadSafetyMode.NONE) {
        RouterHelper.getService(TranslateAdServiceProvider::class.java)?.translateRewardAdService
    }
    override fun translate(content: String, userId: String, convType: Int) {
        showLoading()
        doOnCoroutine {

            // Group and Community share GroupChat, while C2C and any unknown value use C2C.
            val translateType = when (convType) {
                ConvType.C2C.value -> TranslateType.C2C
                ConvType.Group.value,ConvType.Community.value -> TranslateType.GroupChat
                else -> TranslateType.C2C
            }
            val result = NetData.Translate.translateText(
                text = content,
                type = translateType,
                userId = userId,
                intro = "1"
            )

            mTranslateRewardAdService?.reportResult(result, "1")

            when (result) {
                is ApiResult.Success -> {
                    hidLoading()
                    mView?.showTranslatedContent(result.data.trimmedText)
                }
                is ApiResult.Failure -> {
                    hidLoading()
                    showToast(result.error.message?: "")
                    // Only this error code also sends the user to the VIP purchase screen, after
                    // the toast.
                    if (result.error.code == 16000) {
                        mView?.toChargeVip()
                    }
                }
            }


        }
    }
}
