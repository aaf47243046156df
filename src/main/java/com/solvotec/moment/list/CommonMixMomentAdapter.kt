/*
 * Hosts a mixed feed of moments in a RecyclerView and hands each row to a text, picture or video
 * provider according to its type code. Callers call init to supply the fragment manager and
 * operation callback, then load pages through setMomentData. Changes arrive through
 * noticeMomentChange or the hide methods, which find items by moment id or by publisher identity.
 * Partial refreshes pass the event's payload string to notifyItemChanged. When a row is detached,
 * the adapter stops the shared video player if that row holds the video now playing, and resets
 * the row's like animation.
 */
package com.solvotec.moment.list

import app.chat.adapter.LifecycleProviderAdapter
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jzvd.Jzvd
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.media.jz.CustomJzvdStd
import com.solvotec.moment.R
import app.event.MomentHideEvent
import app.event.MomentItem
import extension.AdapterExtension
import app.log.LogHelper
import log.getString
import app.moment.provider.PicMomentProvider

open class CommonMixMomentAdapter(
    lifecycleOwner: LifecycleOwner, val isHomepage: Boolean = false,
    val useOrigin: String,
    val isDark: Boolean = false
) : LifecycleProviderAdapter<MixMoment>(
    lifecycleOwner
),
    AdapterExtension {

    /**
     * The payload strings below are compared with MomentItem.preloadUrl in noticeMomentChange.
     * DELETE_MOMENT removes the row, and any other value is passed through as the
     * notifyItemChanged payload.
     */
    companion object {
        private const val TAG = "CommonMixMomentAdapter"

        /**
         * 评论数改变
         */
        const val REFRESH_COMMENT = "refresh_comment_count"

        /**
         * 点赞数改变
         */
        const val REFRESH_LIKE = "refresh_like_count"

        /**
         * 删除评论
         */
        const val DELETE_COMMENT = "delete_comment"

        /**
         * 删除动态
         */
        const val DELETE_MOMENT = "delete_moment"

        /**
         * 翻译
         */
        const val REFRESH_TRANSLATE_CONTENT = "refresh_translate_content"

        /**
         * 刷新关注状态
         */
        const val REFRESH_FOLLOW_STATUS = "refresh_follow_status"
    }

    /**
     * Set only through init, and null until init has run.
     */
    var fragmentManager: FragmentManager? = null
        private set

    var operateCallback: MomentOperateCallback? = null
        private set

    val strLike = getString(R.string.momentLikeText)
    val strLikes = getString(R.string.momentLikesText)

    val strComment = getString(R.string.comment)
    val strComments = getString(R.string.comments)

    private val strSeeAll = getString(R.string.see_all)

    /**
     * Read once on first access and kept for the adapter's lifetime.
     */
    val selfId by lazy {
        UserInfoManager.getIdentity()
    }

    var videoMute = true

    /**
     * Each provider claims one MixMomentType code, and getItemType must return that code for the
     * provider to bind a row.
     */
    init {
        addItemProvider(TextMomentProvider(isDark))
        addItemProvider(PicMomentProvider(isDark))
        addItemProvider(VideoMomentProvider(isDark))
    }

    /**
     * Returns the numeric code of the item's MixMomentType. A Text item yields
     * MixMomentType.Text.type, which sends it to TextMomentProvider.
     */
    public override fun getItemType(data: List<MixMoment>, position: Int): Int {
        return data[position].type.type
    }

    fun hideMoment(event: MomentHideEvent) {
        try {
            // Loops over a snapshot so that remove can change data while the loop runs.
            data.toList().forEach { mix ->
                if (mix.momentInfo?.id == event.momentInfo.id) {
                    remove(mix)
                    return@forEach
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogHelper.instance.logError(
                TAG,
                "hideMoment error = ${e.message}"
            )
        }
    }

    fun hideUserAllMoment(userId: String) {
        try {
            // Works on a copy and looks up each match's current position just before removing it,
            // because every removal shifts the later indices.
            data.toMutableList().forEach { mix ->
                if (mix.publisher?.identity == userId) {
                    removeAt(getItemPosition(mix))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogHelper.instance.logError(
                TAG,
                "hideMoment error = ${e.message}"
            )
        }
    }

    fun init(fragmentManager: FragmentManager, operateCallback: MomentOperateCallback? = null) {
        this.fragmentManager = fragmentManager
        this.operateCallback = operateCallback
    }

    fun noticeMomentChange(event: MomentItem) {
        try {
            if (event.preloadUrl == DELETE_MOMENT) {
                // indexOfFirst returns -1 when no item has the id, and the range check below
                // rejects it, so nothing is removed.
                val position = data.indexOfFirst {
                    it.momentInfo?.id == event.momentId
                }
                val index = position
                val inRange = 0 <= index && index < data.size
                if (inRange) {
                    removeAt(position)
                }
            } else {
                val findIndex = data.indexOfFirst {
                    it.momentInfo?.id == event.momentId
                }
                if (findIndex == -1) return
                // The stored item is updated even when its row is off screen, so a later full bind
                // shows the new content.
                data[findIndex].momentInfo = event.momentInfo
                // Without a LinearLayoutManager the visible range cannot be read, so no row is
                // notified.
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val firstPos = layoutManager.findFirstVisibleItemPosition()
                val lastPos = layoutManager.findLastVisibleItemPosition()
                // Adds the header count to turn the data index into an adapter position. For
                // example, index 3 with one header becomes position 4, which is notified only if
                // it lies between the first and last visible positions.
                if (findIndex + headerLayoutCount in firstPos..lastPos) {
                    notifyItemChanged(findIndex + headerLayoutCount, event.preloadUrl)
                }
            }
        } catch (e: Exception) {
            LogHelper.instance.logError(
                TAG, "noticeMomentChange: " +
                        "noticeMomentChange error = ${e.message} , " +
                        "payload = ${event.preloadUrl}"
            )
        }
    }

    fun setMomentData(
        list: List<MixMoment>,
        refresh: Boolean,
        callback: OnCompleteCallback? = null
    ) {
        // With refresh true the whole list is replaced; otherwise the page is appended. The
        // callback runs after either path.
        if (refresh) {
            setList(list)
        } else {
            addData(list)
        }
        callback?.onComplete()
    }

    interface MomentOperateCallback {
        fun onOperate()
        /**
         * The default does nothing, so implementers need only supply onOperate.
         */
        fun onDismiss() {}
    }

    fun interface OnCompleteCallback {
        fun onComplete()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // 移出的视图正在播放当前视频时释放播放器
        val jzvd: CustomJzvdStd? = holder.getViewOrNull(R.id.momentVideoJz)
        // Releases the player only when the detached row's source contains the URL now playing and
        // the player is not in fullscreen.
        if (jzvd != null && Jzvd.CURRENT_JZVD != null &&
            jzvd.jzDataSource?.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl()) == true &&
            Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN
        ) {
            Jzvd.releaseAllVideos()
        }
        // 重置点赞动画
        val heart: LottieAnimationView? = holder.getViewOrNull(R.id.heart)
        // A heart with progress above zero is cancelled and set to its last frame, so a recycled
        // view does not show a half-played animation.
        val isNeedReset = (heart?.progress ?: 0f) > 0f
        if (isNeedReset) {
            heart?.cancelAnimation()
            heart?.setProgress(1f)
        }
    }
}
