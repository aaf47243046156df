/*
 * Feeds a list of CommentInfo rows to three item providers and sends partial refreshes for single
 * rows. Each row's type comes from its itemType. Every refresh turns a data index into an adapter
 * position by adding headerLayoutCount. Translation state lives on the CommentInfo itself
 * (showTranslate, translatedComment), and refreshes carry the companion's string payloads so that
 * a provider can rebind one part of a row.
 */
package moment.comment

import translate.TranslateAdServiceProvider
import ads.service.TranslateRewardAdService

import extension.AdapterExtension

import app.helper.EventReporter
import app.helper.LoadingDialogHelper
import app.helper.RouterHelper

import androidx.lifecycle.LifecycleOwner

import app.chat.adapter.LifecycleProviderAdapter
import app.common.flow.ApiResult
import app.log.LogHelper
import app.log.ToastHelper

import com.solvotec.commonbase.entity.CommentInfo
import com.solvotec.commonbase.type.TranslateType

import kotlinx.coroutines.delay

import kotlin.LazyThreadSafetyMode

import net.NetData.Translate

class MomentCommentAdapter(lifecycleOwner: LifecycleOwner) : LifecycleProviderAdapter<CommentInfo>(lifecycleOwner), AdapterExtension {
    init {
        addItemProvider(RootCommentProvider())
        addItemProvider(SubCommentProvider())
        addItemProvider(MoreSubCommentProvider())
    }


    /**
     * Payload keys passed to notifyItemChanged; providers compare incoming payloads against these
     * to choose what to rebind.
     */
    companion object {
        const val REMIND_ROOT_COMMENT = "remind_root_comment"
        const val REFRESH_TRANSLATE = "refresh_translate"
        const val REMIND_MORE_SUB_COMMENT = "remind_more_sub_comment"
    }

    override fun getItemType(data: List<CommentInfo>, position: Int): Int {
        val commentInfo = data[position]
        return (commentInfo as CommentInfo).itemType
    }

    /**
     * An out-of-range pos returns silently. After 500 ms, showType 0 gets the root payload and 2
     * gets the more-sub payload; any other showType sends no refresh. Example: pos 3 with one
     * header notifies adapter position 4.
     */
    fun remindComment(pos: Int) {
        val comment = data.getOrNull(pos) as CommentInfo? ?: return
        val showType = comment.showType
        LogHelper.logInfo(
            "MomentCommentAdapter",
            "commentRemind pos $pos start showType $showType"
        )
        runOnCoroutine {
            delay(500)
            when (showType) {
                0 -> {
                    notifyItemChanged(pos + headerLayoutCount, REMIND_ROOT_COMMENT)
                }
                2 -> {
                    notifyItemChanged(pos + headerLayoutCount, REMIND_MORE_SUB_COMMENT)
                }
            }
        }
    }

    /**
     * Three outcomes: a shown translation is hidden, and a cached but hidden one is shown again
     * without a network call. Only a comment with no cached translation reaches translateComment.
     */
    fun toggleTranslate(position: Int) {
        val comment = getItemOrNull(position) as? CommentInfo ?: return
        if (comment.showTranslate == true) {
            comment.showTranslate = false
            notifyItemChanged(position + headerLayoutCount, REFRESH_TRANSLATE)
            return
        } else if (!comment.translatedComment.isNullOrEmpty()) {
            comment.showTranslate = true
            notifyItemChanged(position + headerLayoutCount, REFRESH_TRANSLATE)
            return
        }

        translateComment(comment)
    }

    private val mTranslateRewardAdService: TranslateRewardAdService? by lazy(LazyThreadSafetyMode.NONE) {
        RouterHelper.getService(TranslateAdServiceProvider::class.java)?.getRewardAdService()
    }

    /**
     * The loading dialog is dismissed before the result is inspected, so it closes on both
     * outcomes. A null text is sent as an empty string.
     */
    fun translateComment(comment: CommentInfo) {
        runOnCoroutine {
            LoadingDialogHelper.show()
            val adPosition = "4"
            val apiResult = Translate.translateText(
                comment.text ?: "",
                TranslateType.Comment,
                comment.id,
                translateTargetUserId = comment.user?.identity,
                translateAdPosition = adPosition,
            )
            LoadingDialogHelper.dismiss()
            // 广告处理
            mTranslateRewardAdService?.handleTranslateResult(apiResult, adPosition)
            when (apiResult) {
                is ApiResult.Failure -> {
                    ToastHelper.showShort(apiResult.exception.message)
                    EventReporter.reportTranslateComments("失败：code = ${apiResult.exception.code} msg = ${apiResult.exception.message}")
                    // A failure with code 16000 also opens the VIP purchase route after the toast.
                    if (apiResult.exception.code == 16000) {
                        RouterHelper.openBuyVip(context, "13")
                    }
                }
                is ApiResult.Success -> {
                    val textInfo = apiResult.data
                    EventReporter.reportTranslateComments("成功")
                    comment.showTranslate = true
                    comment.translatedComment = textInfo.trimmedText
                    // The row is found again by id rather than by a captured position, since the
                    // list may change while the request is pending. If the comment is gone, no
                    // refresh is sent.
                    val index = data.indexOfFirst { (it as CommentInfo).id == comment.id }
                    if (index >= 0) {
                        notifyItemChanged(index + headerLayoutCount, REFRESH_TRANSLATE)
                    }
                }
            }
        }
    }
}
