/*
 * Shows a refreshable, paged list of match candidates with an optional header for starting a call
 * match, and passes filter choices to the presenter, which answers through showUserList,
 * finishLoading and showMatchInfo. Pull-to-refresh, tab reselection, reload, the filter screen
 * result and filter-chip taps all send the current filterFactor to mPresenter.saveFilterFactor,
 * while scrolling to the end asks for more through showFilterFactor. The candidate list and the
 * horizontal chip list are each set up lazily and only once. Tapping the start button runs a chain
 * of busy checks and then a permission coroutine that opens the match screen only when both
 * permission types are granted. The header's pulse animation and avatar rotation advance only
 * while the fragment is resumed.
 */
package com.solvotec.match.home

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.call2.CallActionView
import app.version.callback.ConversationCallback
import app.version.callback.GuideCallback
import app.version.callback.GuideDisplayer
import app.config2.ChatCallHelper
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.commonbase.dao.local.FilterFactor
import com.solvotec.commonbase.hebavior.ExposureLayout
import com.solvotec.commonbase.weight.ListEmptyView
import app.log.LogHelper
import app.log.ToastHelper
import common.getContextColor
import common.getResColor
import common.getResString
import app.ui.binding5.BrowseListBinding
import app.ui.binding5.HeaderMatchBinding
import ui.decoration.Divider
import ui.decoration.DividerBuilder
import ui.decoration.DividerItemDecoration
import app.dialog.CommonNoticeDialogParams
import app.dialog.NoticeDialogUtil
import event.CallGuideEvent
import app.event.TabSelection
import app.helper.EventReporter
import app.helper.RouterHelper
import app.helper.SpHelper
import app.match.FilterAdapter
import app.match.MatchAdapter
import app.match.MatchFloatManage
import app.match.MatchItem
import app.match.MatchLoadingItem
import app.match.MatchToolkit
import app.model.CallMatchInfo
import app.manager.OperateDialogManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.permission.PermissionHelper
import app.room.service.RoomHelperService
import ui.dialog.FraConfig
import app.util2.ActivityUtils

class MatchFragment : BaseFragment<MatchHomePresenter>(), HomeContract.View, GuideDisplayer {
    /**
     * Inflated on first access with no synchronisation (mode NONE), so this and the other
     * NONE-mode lazies must only be touched from the main thread.
     */
    private val fragmentBinding: BrowseListBinding by lazy(LazyThreadSafetyMode.NONE) { BrowseListBinding.inflate(layoutInflater) }
    private val matchAdapter: MatchAdapter by lazy { MatchAdapter(this) }
    private val filterAdapter: FilterAdapter by lazy(LazyThreadSafetyMode.NONE) {
        FilterAdapter()
    }
    /**
     * Current filter sent with every list request; it is replaced as a whole by the filter screen
     * result or a chip tap, never changed in place here.
     */
    private var filterFactor: FilterFactor = FilterFactor()
    /**
     * Attached to the list only when SpHelper.isOpenVideoCall() is true at initRv time, though
     * showMatchInfo writes to it either way.
     */
    private val headerBinding: HeaderMatchBinding by lazy(LazyThreadSafetyMode.NONE) {
        HeaderMatchBinding.inflate(layoutInflater)
    }

    /**
     * May be null; every use goes through ?. so a missing service counts as not owner and not
     * active.
     */
    private val roomManager: RoomHelperService? by lazy(LazyThreadSafetyMode.NONE) {
        RouterHelper.getService(RoomHelperService::class.java)
    }

    /**
     * Gets its list host from createListHost and its callback from setCallback, and is reset in
     * onDestroy.
     */
    private val exposureHelper by lazy(LazyThreadSafetyMode.NONE) {
        MatchFloatManage(createListHost())
    }

    private val callService by lazy(LazyThreadSafetyMode.NONE) {
        RouterHelper.getService(CallActionView::class.java)
    }

    /**
     * Both this and callService may be null, and enterCallMatch then treats them as not blocking
     * entry.
     */
    private val callStatus by lazy(LazyThreadSafetyMode.NONE) {
        RouterHelper.getService(ConversationCallback::class.java)
    }

    /**
     * Set in onResume and cleared in onPause after reporting, so a pause with no prior resume
     * reports no duration.
     */
    private var lastResumeTime: Long? = null
    override fun setCallback(callback: GuideCallback) {
        exposureHelper.callback = callback
    }

    /**
     * Stops the refresh spinner, then finishes the load-more footer with loadMoreComplete followed
     * by loadMoreFail; the later call sets the footer's final state.
     */
    override fun finishLoading() {
        fragmentBinding.refreshLayout.isRefreshing = false
        matchAdapter.loadMoreModule.loadMoreComplete()
        matchAdapter.loadMoreModule.loadMoreFail()
    }

    /**
     * initRv runs first so the adapter is attached before data arrives. isRefresh replaces the
     * list, otherwise rows are appended; with hasMore false the footer moves to its end state,
     * e.g. a last page of 5 rows is appended and no further load-more fires. scheduleFloat runs
     * after each batch so the helper sees the new rows.
     */
    override fun showUserList(data: List<MatchItem>, hasMore: Boolean, isRefresh: Boolean) {
        initRv()
        fragmentBinding.refreshLayout.isRefreshing = false

        if (isRefresh) {
            matchAdapter.setList(data)
        } else {
            matchAdapter.addData(data)
        }
        matchAdapter.loadMoreModule.loadMoreComplete()

        if (!hasMore) {
            matchAdapter.loadMoreModule.loadMoreEnd(false)
        }
        exposureHelper.scheduleFloat()
    }


    /**
     * Runs on the main thread; the event's content is ignored and it only reschedules the float
     * helper.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun checkShowCallGuide(event: CallGuideEvent) {
        exposureHelper.scheduleFloat()
    }

    /**
     * Load state views cover the refresh layout, and the loading placeholder is chosen from dark
     * mode at this moment.
     */
    override fun initUiConfig(fraConfig: FraConfig) {
        fraConfig.rootView = fragmentBinding.root
        fraConfig.loadSirTarget = fragmentBinding.refreshLayout
        fraConfig.useEventBus = true
        fraConfig.supportDarkModel = true
        fraConfig.loadingCallback = MatchLoadingItem(isDarkModel())
    }

    /**
     * The first load is the saveFilterFactor call at the end with the default filter;
     * pull-to-refresh resends the current filter rather than resetting it.
     */
    override fun initView() {
        LogHelper.logInfo(TAG, "initView")
        fragmentBinding.refreshLayout.setColorSchemeColors(getResColor(2131100403))
        fragmentBinding.refreshLayout.setOnRefreshListener {
            mPresenter.saveFilterFactor(filterFactor)
        }

        // Clicks on these three views arrive in viewClick by view id.
        addClick(
            fragmentBinding.ivFilter,
            headerBinding.ivVideoQuickMatch,
            headerBinding.tvStartMatch
        )
        exposureHelper.showLocationDialogIfNeeded()
        mPresenter.saveFilterFactor(filterFactor)
    }

    /**
     * Shared by the filter screen result and chip taps: it sets up the chip row once, shows it
     * only when the adapter holds chips, shows the spinner and reloads with the new filter.
     */
    private fun refreshFilter() {
        initFilterRv()
        filterAdapter.factor = filterFactor
        // Read after the factor is assigned, so visibility follows the adapter's data for the new
        // filter.
        fragmentBinding.rvFilter.isVisible = filterAdapter.data.isNotEmpty()
        fragmentBinding.refreshLayout.isRefreshing = true
        mPresenter.saveFilterFactor(filterFactor)
    }

    override fun createPresenter(): MatchHomePresenter {
        return MatchHomePresenter()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result with data from the filter request is applied; a missing extra falls
        // back to a default FilterFactor().
        if (requestCode == REQUEST_CODE_FILTER && resultCode == Activity.RESULT_OK && data != null) {
            filterFactor = data.getParcelableExtra("match_filter_factor") ?: FilterFactor()
            refreshFilter()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        exposureHelper.reset()
    }

    /**
     * Ends exposure on the visible rows, pauses the pulse and reports time since the last
     * onResume, e.g. resumed at 10000 ms and paused at 13500 ms reports 3500.
     */
    override fun onPause() {
        super.onPause()
        stopExposure()
        exposureHelper.releaseLocationType()
        animatorSet?.pause()
        EventReporter.reportPageState("语伴首页", false)
        lastResumeTime?.let {
            EventReporter.reportPageDuration(
                "match_list_pause",
                System.currentTimeMillis() - it
            )
            lastResumeTime = null
        }
    }

    override fun onReload() {
        mPresenter.saveFilterFactor(filterFactor)
    }

    override fun onResume() {
        // Taken before super.onResume so the measured duration includes the base class's resume
        // work.
        lastResumeTime = System.currentTimeMillis()
        super.onResume()

        animatorSet?.resume()
        EventReporter.reportPageState("语伴首页", true)
        EventReporter.reportPageShow("match_list_show")
        OperateDialogManager.checkShowOperateDialog(2)

        exposureHelper.scheduleFloat()
        // Under the same flag that makes initRv add the header, the presenter's refreshFilter runs
        // and the call-match entrance exposure is reported.
        if (SpHelper.isOpenVideoCall()) {
            mPresenter.refreshFilter()
            EventReporter.reportCallMatchEntranceExposure()
        }
        exposureHelper.showVipGuideIfNeeded()
    }

    /**
     * Asks for permission type 25; success re-enters checkVideoPermission, which then moves on to
     * type 18. If isNever is true a dialog offers the settings screen for that type, otherwise a
     * toast shows; a null isNever counts as false.
     */
    private suspend fun requestAudioPermission() {
        val result =
            PermissionHelper.requestPermission(getContext(), 25)
        if (result.isSuccess) {
            checkVideoPermission()
        } else {
            if (result.isNever == true) {
                val dialog = NoticeDialogUtil(getContext())
                dialog.createDialog(
                    CommonNoticeDialogParams(
                        title = getResString(2131887470),
                        content = getResString(2131887476),
                        positiveText = getResString(2131886843),
                        negativeText = getResString(2131886419),
                        onPositiveClick = {
                            dialog.dismiss()
                            PermissionHelper.openPermissionActivity(
                                getContext(),
                                25
                            )
                        },
                        supportDarkModel = true
                    )
                )
                dialog.show()
            } else {
                showToast(getResString(2131887476))
            }
        }
    }


    /**
     * Same flow as requestAudioPermission for permission type 18 with its own message; success
     * loops back through checkVideoPermission, which checks type 25 again first.
     */
    private suspend fun requestCameraPermission() {
        val result = PermissionHelper.requestPermission(getContext(), 18)
        if (result.isSuccess) {
            checkVideoPermission()
        } else {
            if (result.isNever == true) {
                val dialog = NoticeDialogUtil(getContext())
                dialog.createDialog(
                    CommonNoticeDialogParams(
                        title = getResString(2131887470),
                        content = getResString(2131887475),
                        positiveText = getResString(2131886843),
                        negativeText = getResString(2131886419),
                        onPositiveClick = {
                            dialog.dismiss()
                            PermissionHelper.openPermissionActivity(
                                getContext(),
                                18
                            )
                        },
                        supportDarkModel = true
                    )
                )
                dialog.show()
            } else {
                showToast(getResString(2131887475))
            }
        }
    }


    /**
     * Checks in a fixed order, type 25 with checkGranted and then type 18 with isGrantedForType,
     * and opens the match screen only when both pass. Each successful request returns here, so the
     * chain repeats until both are granted or one is refused.
     */
    private fun checkVideoPermission() {
        runOnCoroutine {
            if (!PermissionHelper.checkGranted(
                    getContext(),
                    25
                )
            ) {
                requestAudioPermission()
                return@runOnCoroutine
            }
            if (PermissionHelper.isGrantedForType(getContext(), 18)) {
                RouterHelper.openMatch(getContext())
                return@runOnCoroutine
            }
            requestCameraPermission()
        }
    }

    /**
     * Owners get a different message and button, and closeRoom receives that owner flag. Returns
     * quietly when the top activity is not in the foreground, and any error while building the
     * dialog is logged and dropped. The dialog is built on the top activity, not on this
     * fragment's context.
     */
    private fun showInterruptDialog(positiveCallback: () -> Unit) {
        val needConfirmExitRoom = roomManager?.isRoomOwner() ?: false
        val topActivity = ActivityUtils.getTopActivity()
        if (!ActivityUtils.isAppForeground(topActivity)) {
            LogHelper.logWarn(TAG, "confirmExitRoom : top activity is dead")
            return
        }
        try {
            val content =
                if (needConfirmExitRoom) getResString(2131886442) else getResString(
                    2131886460
                )
            val contentColor = getResColor(2131101104)
            val positive = if (needConfirmExitRoom) getResString(2131886797)
            else
                getResString(2131887054)

            // closeRoom runs before positiveCallback, which retries the entry.
            val dialogParams = CommonNoticeDialogParams(
                content = content,
                contentColor = contentColor,
                positiveText = positive,
                onPositiveClick = {
                    roomManager?.closeRoom(needConfirmExitRoom)
                    positiveCallback()
                },
                supportDarkModel = true,
                specificPositiveBg = 2131231193
            )
            NoticeDialogUtil(topActivity).createDialog(dialogParams).show()
        } catch (e: Exception) {
            LogHelper.logError(TAG, "showInterruptDialog error : ${e.message}")
        }

    }

    override fun viewClick(viewId: Int) {
        if (viewId == R.id.ivFilter) {
            RouterHelper.openMatchFilterSetting(activity, REQUEST_CODE_FILTER, filterFactor)
        } else if (viewId == R.id.tvStartMatch || viewId == R.id.ivVideoQuickMatch) {
            enterCallMatch()
        }
    }

    /**
     * Each blocking case returns early; the room dialog and the call interceptor both get
     * enterCallMatch itself as the retry, so every check runs again afterwards. Only when all
     * checks pass is the guide flag recorded and permission checking started.
     */
    private fun enterCallMatch() {
        EventReporter.reportCallMatchEntranceClick()
        val chatCallHelper = RouterHelper.getService(ChatCallHelper::class.java)
        if (chatCallHelper != null && chatCallHelper.isCalling()) {
            ToastHelper.showShortRes(2131886453)
            return
        }
        if (roomManager?.isRoomActive() == true) {
            showInterruptDialog { enterCallMatch() }
            return
        }
        // A null service or any result other than true lets entry continue.
        val inCall = callService?.shouldIntercept({
            enterCallMatch()
        }, 1)
        if (inCall == true) {
            LogHelper.logInfo(TAG, "enterCallMatch : user is in calling ...")
            return
        }
        // Either flag blocks entry with the same toast text as the busy-call case above.
        if (callStatus?.isEnabled() == true || callStatus?.isSelected() == true) {
            LogHelper.logInfo(TAG, "enterCallMatch: call type internal notice is showing")
            showToast(2131886453)
            return
        }
        val spHelper = SpHelper
        // Written once, on the first entry that passes the busy checks; later entries skip the
        // write.
        if (!spHelper.isMatchCallGuideShowed()) {
            spHelper.markMatchCallGuideShowed()
        }
        checkVideoPermission()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toTopAndRefresh(event: TabSelection) {
        // Only tab 1 reacts: scroll to the top, show the spinner and reload with the current
        // filter.
        if (event.tab == 1) {
            fragmentBinding.rvMatch.scrollToPosition(0)
            fragmentBinding.refreshLayout.isRefreshing = true
            mPresenter.saveFilterFactor(filterFactor)
        }
    }

    /**
     * Button text and badge visibility both follow hasFreeCards; the badge text is always set,
     * e.g. freeCardNum 3 gives "+3", but is shown only when cards exist. The avatar list updates
     * only if the view is a MatchAvatarSwitchView.
     */
    override fun showMatchInfo(matchInfo: CallMatchInfo) {
        headerBinding.tvUserNum.text = matchInfo.userNum.toString()
        headerBinding.tvStartMatch.text = getResString(if (matchInfo.hasFreeCards()) 2131886812 else 2131886390)
        headerBinding.tvFreeCallMatchCardNum.isVisible = matchInfo.hasFreeCards()
        headerBinding.tvFreeCallMatchCardNum.text = "+${matchInfo.freeCardNum}"
        (headerBinding.avatarList as? MatchAvatarSwitchView)?.setAvatarList(matchInfo.userList)

    }

    /**
     * Covers only rows currently attached as RecyclerView children whose root is an
     * ExposureLayout.
     */
    private fun stopExposure() {
        with(fragmentBinding.rvMatch) {
            if (childCount > 0) {
                for (i in 0 until this.childCount) {
                    (this.getChildAt(i) as? ExposureLayout)?.endExposure()
                }
            }
        }
    }

    /**
     * An attached adapter marks setup as done, so the decoration and click listener are added
     * once. A chip tap replaces filterFactor with what resetFilter returns for that chip and
     * reloads.
     */
    private fun initFilterRv() {
        if (fragmentBinding.rvFilter.adapter != null) {
            return
        }

        fragmentBinding.rvFilter.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        fragmentBinding.rvFilter.adapter = filterAdapter
        fragmentBinding.rvFilter.addItemDecoration(object : DividerItemDecoration(context) {
            // Returns the same side-line style for every position, creating a new Divider on each
            // call.
            override fun getDivider(itemPosition: Int): Divider {
                val builder = DividerBuilder().setSideLine(
                    true,
                    getContextColor(this@MatchFragment.context, 2131102310),
                    8f, 0f, 0f
                ).create()
                return builder

            }
        })
        filterAdapter.setOnItemClickListener { _, _, position ->
            filterFactor = filterAdapter.resetFilter(filterAdapter.data[position])
            refreshFilter()
        }

    }

    /**
     * Guarded like initFilterRv so it runs once, on the first showUserList. The header, avatar
     * rotation and pulse exist only if video call was on at that moment.
     */
    private fun initRv() {
        if (fragmentBinding.rvMatch.adapter != null) {
            return
        }
        with(fragmentBinding.rvMatch) {
            layoutManager = LinearLayoutManager(context)
            adapter = matchAdapter
        }
        with(matchAdapter) {
            val spHelper = SpHelper
            if (spHelper.isOpenVideoCall()) {
                addHeaderView(headerBinding.root)
                // Every 2000 ms the avatar list advances, but only while the fragment is resumed.
                this@MatchFragment.startIntervalOperate(2000L) {
                    if (isResumed) {
                        (headerBinding.avatarList as? MatchAvatarSwitchView)?.switchNext()
                    }
                }

                // Scales the button from 1.0 to 1.12 and back on both axes over 1000 ms.
                val animator = ObjectAnimator.ofFloat(headerBinding.tvStartMatch, "scaleX", 1.0f, 1.12f, 1.0f)
                val animator2 = ObjectAnimator.ofFloat(headerBinding.tvStartMatch, "scaleY", 1.0f, 1.12f, 1.0f)
                animatorSet = AnimatorSet()
                animatorSet?.interpolator = AccelerateDecelerateInterpolator()
                animatorSet?.duration = 1000
                animatorSet?.playTogether(animator, animator2)
                animatorSet?.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    // Restarts the pulse while the page stays in front
                    override fun onAnimationEnd(animation: Animator) {
                        if (isResumed) {
                            animatorSet?.start()
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                })
                animatorSet?.start()
            }


            // Load-more passes the current filter and getRecommendCount() to showFilterFactor,
            // unlike refresh, which uses saveFilterFactor.
            loadMoreModule.setOnLoadMoreListener {
                mPresenter.showFilterFactor(filterFactor, getRecommendCount())
            }

            val emptyView = ListEmptyView(context)
            emptyView.showPicWithText(2131232335, 2131888013)
            setEmptyView(emptyView)
            setLifecycleOwner(this@MatchFragment)
        }
    }

    /**
     * Null until initRv creates it under the video-call flag, so the ?. calls in onPause and
     * onResume otherwise do nothing.
     */
    private var animatorSet: AnimatorSet? = null

    companion object {
        const val TAG = "MatchFragment"
        /**
         * Request code passed to the filter screen and matched in onActivityResult.
         */
        const val REQUEST_CODE_FILTER = 10001
    }

    /**
     * Each property is a getter, so every read returns the current viewLifecycleOwner and binding
     * rather than values captured at creation; reading lifecycleOwner while no view exists throws.
     */
    private fun createListHost(): MatchToolkit {
        return object : MatchToolkit {
            override val lifecycleOwner: LifecycleOwner
                get() = viewLifecycleOwner

            override val recyclerView: RecyclerView
                get() = fragmentBinding.rvMatch

            override val adapter: MatchAdapter
                get() = matchAdapter

            override val context: Context?
                get() = this@MatchFragment.context
        }
    }
}
