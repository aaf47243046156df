/*
 * Queues room admission notices, resolves each one's animation resource to a local file
 * asynchronously, and plays them one at a time in a PAG view inflated lazily from a ViewStub.
 * addAdmissionNotice validates and buffers notices, and checkCacheNotice drains that buffer on a
 * coroutine, registering one PendingCallback per notice with DecorateHelper.getDecoratePath. A
 * successful callback pushes an Entrance.PagEntrance into pendingStates, and doPlayCheck is the
 * single gate that inflates, waits, plays the next entry or hides the view. isAnimPlaying and
 * pagView.isPlaying keep playback serial, and the play listener re-enters doPlayCheck so the queue
 * keeps draining until onDestroy clears it.
 */
package app.room.manage

import android.view.View
import android.widget.FrameLayout
import app.binding5.PagViewBinding
import app.helper.AppScopeHelper
import app.helper.PicLoaderHelper
import app.helper.SizeHelper
import app.log.AppLangHelper
import app.log.DecorateHelper
import app.log.LogHelper
import app.room.RoomAdmissionNotice
import app.room.voice.RoomPageHost
import com.solvotec.commonbase.type.DecorateResType
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.libpag.PAGImage
import org.libpag.PAGScaleMode
import org.libpag.PAGView
import pag.Entrance

class RoomAdmissionNoticeManage(val supportAbility: RoomPageHost) {

    companion object {
        const val TAG = "RoomAdmissionNoticeManage"
    }

    /**
     * Stays null until stubThree inflates; doPlayCheck triggers the inflation, and the inflate
     * listener in init binds it and calls doPlayCheck again.
     */
    private var binding: PagViewBinding? = null

    /** 当前正在执行的入场通知任务，用于在房间销毁时取消。 */
    private var admissionJob: Job? = null

    /** 预处理数据的缓存队列 */
    private val cacheNotices = ConcurrentLinkedQueue<RoomAdmissionNotice>()

    /** 耗时操作后的结果队列 */
    private val pendingStates = ConcurrentLinkedQueue<Entrance>()
    /**
     * Pairs of resource id and callback, kept so onDestroy can detach every outstanding request;
     * the same id can appear more than once when notices share it.
     */
    private val pendingCallbacks = CopyOnWriteArrayList<Pair<Int, PendingCallback>>()
    /**
     * Set when an entry is taken for playback and cleared once its file load finishes, covering
     * the gap before pagView.isPlaying turns true so doPlayCheck cannot start a second animation.
     */
    private var isAnimPlaying = false

    /**
     * Carries one notice's layout and replacement data across the asynchronous path lookup; each
     * outcome first unregisters itself, then calls doPlayCheck so the queue advances.
     */
    inner class PendingCallback(
        val animResId: Int,
        val animHeight: Int,
        val animBottomMargin: Int,
        val animInnerImages: List<String>?,
        val animInnerTexts: List<String>?
    ) : DecorateHelper.Callback {
        override fun onFailure() {
            // Nothing is queued on failure, but doPlayCheck still runs so the view can hide when
            // no other entry is waiting.
            removePendingCallBack(animResId, this)
            LogHelper.logWarn(TAG, "getDecoratePath failure animResId:$animResId")
            doPlayCheck()
        }

        override fun onSuccess(path: String, dressId: Int) {
            removePendingCallBack(animResId, this)
            val roomDecorateResult = Entrance.PagEntrance(
                animHeight,
                animBottomMargin,
                animInnerImages,
                animInnerTexts,
                path
            )
            pendingStates.offer(roomDecorateResult)
            doPlayCheck()
        }
    }


    init {
        // 监听 ViewStub 是否 inflate
        supportAbility.pageBinding.stubThree.setOnInflateListener { _, inflated ->
            binding = PagViewBinding.bind(inflated)
            doPlayCheck()
        }
    }


    private val animListener = AdmissionPlayListener()

    // 集中管理控件可见性
    private val pendingVisibility = AtomicReference<Runnable?>(null)
    /**
     * Only the latest visibility change survives: the previous runnable is removed from the view's
     * queue before the new one is posted, so a quick show-then-hide ends hidden. The runnable
     * holds the manager weakly and clears pendingVisibility only if it is still the current one.
     */
    private fun postVisibility(visible: Boolean) {
        val weakRef = WeakReference(this)

        // The holder lets the runnable compare against itself, since the lambda is built before
        // its own reference exists.
        val myRunnableRef = Ref.ObjectRef<Runnable>()
        val myRunnable = Runnable {
            weakRef.get()?.apply {
                pendingVisibility.compareAndSet(myRunnableRef.element, null)
                binding?.root?.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
        myRunnableRef.element = myRunnable
        val previous = pendingVisibility.getAndSet(myRunnable)
        previous?.let { binding?.root?.removeCallbacks(it) }
        binding?.root?.post(myRunnable)
    }

    fun isAdmissionVisible() = binding?.root?.visibility == View.VISIBLE

    /** 判断当前 Manager 是否仍有待播放入场任务。 */
    fun hasPendingWork() = cacheNotices.peek() != null || pendingStates.peek() != null


    /**
     * 校验并缓存入场通知
     */
    fun addAdmissionNotice(notice: RoomAdmissionNotice) {
        // Drops notices lacking a resource id, URL or bottom margin, and any whose height is null
        // or not positive; for example animHeight 0 is silently ignored.
        if (notice.animResId == null || notice.animUrl.isNullOrEmpty() || notice.animBottomMargin == null || (notice.animHeight ?: 0) <= 0) {
            return
        }
        cacheNotices.offer(notice)
    }

    fun checkCacheNotice() {
        if (cacheNotices.peek() == null) return
        supportAbility.fragmentSuspendAbility.runOnCoroutine {
            while (cacheNotices.peek() != null) {
                val notice = cacheNotices.poll()
                // poll can still return null if another thread took the item between peek and
                // poll.
                if (notice == null) continue
                val animResId = notice.animResId!!
                val animHeight = notice.animHeight ?: 0
                val animBottomMargin = notice.animBottomMargin ?: 270
                val images = notice.animInnerImage
                //文字处理
                val texts = notice.animInnerTextList?.map {
                    // Falls back from the app language to English to an empty string, so the list
                    // keeps one entry per source item and indices stay aligned with the PAG text
                    // layers.
                    it.getTextByLang(AppLangHelper.langCode) ?: it.getTextByLang("en") ?: ""
                }

                val pendingCallback = PendingCallback(animResId, animHeight, animBottomMargin, images, texts)
                try {
                    // Recorded before the request is made so onDestroy can detach it while the
                    // lookup is still outstanding.
                    pendingCallbacks.add(notice.animResId to pendingCallback)
                } catch (t: Exception) {
                    LogHelper.logError("CatchUtils", "$TAG-checkCacheNotice-addPendingCallbacks failure error = ${t.message}")
                }
                DecorateHelper.getDecoratePath(notice.animResId!!, notice.animUrl!!, DecorateResType.Admission, pendingCallback)
            }
            // Runs once after the drain so entries already sitting in pendingStates get a chance
            // to play.
            doPlayCheck()
        }
    }

    fun doPlayCheck() {
        if (pendingStates.peek() == null) {
            // With nothing queued, the view is hidden only if it is showing and neither PAG nor
            // the flag reports an animation in progress.
            if (binding?.root?.visibility == View.VISIBLE && binding?.pagView?.isPlaying != true && !isAnimPlaying) {
                LogHelper.info(TAG, "doPlayCheck-hideAdmissionView")
                postVisibility(false)
            }
            return
        }
        //正在展示全屏礼物/神秘来访
        if (supportAbility.isFullAnimShowing || supportAbility.isMysticAppearShowing) {
            LogHelper.warn(TAG, "doPlayCheck FullAnimShowing:${supportAbility.isFullAnimShowing} MysticAppearShowing:${supportAbility.isMysticAppearShowing}")
            // Full-screen gift and mystic-visit animations take precedence; entries stay queued
            // for a later doPlayCheck.
            return
        }
        val binding = binding
        if (binding == null) {
            // Inflation fires the listener set in init, which binds the view and re-enters this
            // method.
            supportAbility.pageBinding.stubThree.inflate()
            return
        }
        //动画播放中
        if (binding.pagView.isPlaying || isAnimPlaying) {
            return
        }
        val dressAppearState = pendingStates.poll() ?: return
        if (dressAppearState is Entrance.PagEntrance) {
            // Set before the coroutine starts so a re-entrant call in between returns at the
            // playing check.
            isAnimPlaying = true
            //在协程中开始播放动画
            supportAbility.fragmentSuspendAbility.runOnCoroutine {
                playAdmissionAnim(binding, dressAppearState)
            }
        } else {
            // Entries that are not PagEntrance are discarded and the next one is tried.
            doPlayCheck()
        }
    }

    fun stopAnimation() {
        binding?.pagView?.apply {
            // The listener is detached first so no further callbacks reach this manager while the
            // view stops and frees its cache.
            removeListener(animListener)
            stop()
            freeCache()
            clearAnimation()
        }
    }

    inner class AdmissionPlayListener : PAGView.PAGViewListener {
        override fun onAnimationStart(p0: PAGView?) {
            // The view becomes visible only when playback actually starts, not when the file
            // finishes loading.
            postVisibility(true)
        }

        override fun onAnimationEnd(p0: PAGView?) {
            supportAbility.fragmentSuspendAbility.runOnCoroutine {
                stopAnimation()
                doPlayCheck()
            }
        }

        override fun onAnimationCancel(p0: PAGView?) {
            doPlayCheck()
        }

        override fun onAnimationRepeat(p0: PAGView?) {
        }

        override fun onAnimationUpdate(p0: PAGView?) {
        }

    }

    /**
     * 播放装扮入场动画
     */
    private fun playAdmissionAnim(admissionBinding: PagViewBinding, animState: Entrance.PagEntrance) {
        LogHelper.info(TAG, "playAdmissionAnim animResId:${animState.localPath}")
        isAnimPlaying = true
        // Cancels image loading left over from the previous entry before its layers are replaced.
        admissionJob?.cancel("playAdmissionAnim cancel job when bindPagAnimData !")
        val pagView = admissionBinding.pagView
        val rootView = admissionBinding.root
        (rootView.layoutParams as FrameLayout.LayoutParams).apply {
            bottomMargin = SizeHelper.dpToPx(animState.animBottomMargin)
            // Height is changed only when positive; otherwise the root keeps its current layout
            // height.
            if (animState.animHeight > 0) {
                height = SizeHelper.dpToPx(animState.animHeight)
            }
            rootView.layoutParams = this
        }
        pagView.apply {
            scaleMode = PAGScaleMode.Stretch
            setPathAsync(animState.localPath) { pagFile ->
                LogHelper.info(TAG, "playAdmissionAnim pag file load end ! ${Thread.currentThread().name}")
                // Cleared once loading ends; after play() pagView.isPlaying guards re-entry, and
                // on a failed load doPlayCheck moves on to the next entry.
                isAnimPlaying = false
                if (pagFile == null) {
                    LogHelper.logWarn(TAG, "playAdmissionAnim pag file load fail !")
                    doPlayCheck()
                } else {
                    // Text i replaces text layer i; indices with no text data in the file are
                    // skipped.
                    animState.animInnerTexts?.forEachIndexed { index, s ->
                        pagFile.getTextData(index)?.apply {
                            text = s
                            pagFile.replaceText(index, this)
                        }
                    }
                    if (!animState.animInnerImages.isNullOrEmpty())
                        // Each image is fetched in parallel on the common dispatcher and swapped
                        // into layer i on the main dispatcher; a failed fetch or recycled bitmap
                        // leaves that layer unchanged. Playback does not wait, so images can
                        // appear after the animation starts.
                        admissionJob = supportAbility.fragmentSuspendAbility.runOnCoroutine {
                            animState.animInnerImages.forEachIndexed { index, imageUrl ->
                                launch(AppScopeHelper.commonDispatcher) {
                                    val bitmap1 =
                                        PicLoaderHelper.fetchBitmap(context, imageUrl)
                                            ?.takeIf { !it.isRecycled }
                                    bitmap1 ?: return@launch
                                    withContext(AppScopeHelper.mainDispatcher) {
                                        val img = PAGImage.FromBitmap(bitmap1) ?: return@withContext
                                        img.scaleMode = PAGScaleMode.Stretch
                                        pagFile.replaceImage(index, img)
                                    }
                                }.start()
                            }
                        }
                    // Remove-then-add keeps exactly one registration of the listener on a reused
                    // view.
                    removeListener(animListener)
                    addListener(animListener)
                    repeatCount = 1
                    play()
                }
            }
        }
    }


    /**
     * 移除特定key，特定callback的回调
     *
     * @param animResId 装扮动画资源id
     */
    private fun removePendingCallBack(animResId: Int, pendingCallback: DecorateHelper.Callback) {
        try {
            // 调用DecorateResService的方法来移除特定key和对应callback的回调
            DecorateHelper.removeCallBack(animResId, pendingCallback)
            // 同时从pendingCallbacks中移除
            pendingCallbacks.removeAll { it.second == pendingCallback }
        } catch (t: Exception) {
            LogHelper.logError("CatchUtils", "$TAG-removePendingCallBack failure error = ${t.message}")
        }

    }

    fun onDestroy() {
        // Queues are emptied before stopAnimation, so any doPlayCheck still reached afterwards
        // finds nothing to play.
        isAnimPlaying = false
        cacheNotices.clear()
        pendingStates.clear()
        admissionJob?.cancel("cancel job when manage is on destroy !")
        admissionJob = null
        try {
            pendingCallbacks.forEach { DecorateHelper.removeCallBack(it.first, it.second) }
            pendingCallbacks.clear()
        } catch (t: Exception) {
            LogHelper.logError("CatchUtils", "$TAG-onDestroy-clearAll failure error = ${t.message}")
        }
        stopAnimation()
        // Drops a visibility change that is still queued on the view.
        pendingVisibility.getAndSet(null)?.let { runnable -> binding?.root?.removeCallbacks(runnable) }
    }

}
