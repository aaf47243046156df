/*
 * Drives the home screen's startup. init resets caches and services and then launches parallel
 * coroutines that refresh the token, the default tab, the user profile, the relationship data and
 * the user's own bubble entry, while a delayed job gathers device details for a report. A
 * successful token refresh leads into the IM login chain (initTim, updateTimUid, afterTimLogged)
 * and into checkAppVersion, which in turn runs getHomeDialog. Several paths retry by calling
 * themselves, with limits held in counters that are fields of the presenter. The nested classes
 * wrap single presenter steps as suspend functions, and four of them turn exceptions into a logged
 * kotlin.Result.
 */
package com.solvotec.home

import android.os.Build
import app.api.AppMemoryCache
import app.common.flow.Result
import app.config2.ChatCallHelper
import app.config3.RoomActionListener
import app.conv.RoomStore
import app.init.QueryUserDeviceScore
import app.event.EventHelper
import app.helper.AppInitHelper
import app.helper.AppScopeHelper
import app.helper.BehaviorReportHelper
import app.helper.EventReporter
import app.helper.GlobalServiceHelper
import app.helper.NetCostCollectHelper
import app.helper.RouterHelper
import app.helper.SpHelper
import app.helper.TimeFormatHelper
import app.helper.withCommonContext
import app.home.im.UserImManage
import app.log.AppLangHelper
import app.log.DecorateHelper
import app.log.JsonHelper
import app.log.KvStore
import app.log.LogHelper
import app.log.LoveManorDecorateHelper
import app.model2.DeviceBuildState
import app.relation.RelationCache
import app.social2.SocialShareService
import app.util2.DeviceUtils
import app.version.callback.AppVersionChecker
import app.version.callback.LoadingCallback
import app.web.HtmlViewBridge
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.type.HomeTabType
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.home.dark.AppDarkModeState
import com.solvotec.home.dark.SystemDarkModeState
import com.solvotec.im.manager.ImManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import netdata.NetData
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.common.flow.ApiResult
import app.log.DeviceRuntimeUtils
import app.model2.DeviceRuntimeState
import app.permission.PermissionHelper

class HomePresenter: BasePresenterImp<HomeContract.HomePresenter>(), HomeContract.HomeView {

    /**
     * Retry budget shared by the 6206 branch of initTim and the failure branch of updateTimUid. It
     * is never reset here, so both paths together get three retries for the presenter's lifetime.
     */
    private var retryCount = 0
    /**
     * Time of the last unread-notice request. It starts at 0, so the first updateReadNoticeNum
     * call always passes the throttle.
     */
    private var lastUpdateTime = 0L
    /**
     * Nesting depth of refreshToken retries. A success resets it to 0, and the outermost call
     * reads that reset to tell whether a retry succeeded.
     */
    private var tokenRetryCount = 0
    /**
     * Set once the teen-mode tip dialog has been shown, so later getHomeDialog runs on this
     * presenter skip the open-teen-mode dialog.
     */
    private var homeDialogShown = false
    /**
     * Counts checkRelationShipData reruns. The check `> 5` allows values 0 through 5, so there are
     * at most six reruns.
     */
    private var relationRetryCount = 0

    private val pushService: ChatCallHelper? by lazy {
        RouterHelper.getService(ChatCallHelper::class.java)
    }

    /**
     * Initialized without locking. init reads it before launching the coroutines that also use it,
     * so the first access happens on a single thread.
     */
    private val userInfoHelper: RoomActionListener? by lazy(LazyThreadSafetyMode.NONE) {
        RouterHelper.getService(RoomActionListener::class.java)
    }

    private val mConvDataSourceExportHandle: RoomStore? by lazy {
        RouterHelper.getService(RoomStore::class.java)
    }

    /**
     * Returns the lazily looked-up service, which is null when the router has none registered.
     */
    override fun getHomeBanner(): RoomActionListener? {
        return userInfoHelper
    }

    override fun getNoticeInfo(): RoomStore? {
        return mConvDataSourceExportHandle
    }

    /**
     * The synchronous resets run first. userInfoHelper.onPrepare is called here and again by
     * refreshUserInfo after fresh user data is stored.
     */
    override fun init() {
        LogHelper.logInfo(TAG, "init")
        BehaviorReportHelper.initReportTask()
        RouterHelper.getService(LoadingCallback::class.java)?.onLoadStart()
        AppMemoryCache.clear()
        AppInitHelper.onUserInfoReady()
        userInfoHelper?.onPrepare()
        clearTeenModeTimingCache()
        RouterHelper.getService(HtmlViewBridge::class.java)?.onReload()
        mConvDataSourceExportHandle?.initialize()
        // The six jobs run concurrently on the common dispatcher, so they finish in no fixed
        // order. launch already starts each job, and start() on a started job has no effect.
        doOnCoroutine {
            launch(AppScopeHelper.commonDispatcher) { refreshToken() }.start()
            launch(AppScopeHelper.commonDispatcher) { updateDefaultTab() }.start()
            launch(AppScopeHelper.commonDispatcher) { refreshUserInfo() }.start()
            launch(AppScopeHelper.commonDispatcher) { refreshRelationDescData() }.start()
            launch(AppScopeHelper.commonDispatcher) { initBuiltRelationData() }.start()
            launch(AppScopeHelper.commonDispatcher) { refreshSelfUserBubble() }.start()
        }
        pushService?.init()
        releaseEventHelper()
        DecorateHelper.initDecorateRes()
        LoveManorDecorateHelper.cleanupCache()
        NetCostCollectHelper.refreshForbidState()
        GlobalServiceHelper.checkNetListener()
        RouterHelper.getService(SocialShareService::class.java)?.release()
        initPictureSelector()
        checkDeviceInfoReport()
    }

    /**
     * Does nothing when no EventHelper is registered. Otherwise it calls release and then stop.
     */
    private fun releaseEventHelper() {
        val eventHelper = RouterHelper.getService(EventHelper::class.java) ?: return
        eventHelper.release()
        eventHelper.stop()
    }

    /**
     * Chooses among four states on each run: already logged in, login in progress, no stored
     * signature, or attempt a login. Every branch that cannot finish now re-enters initTim, either
     * directly or through updateTimUid.
     */
    private fun initTim() {
        this@HomePresenter.runOnCoroutine {
            if (ImManager.isLogged) {
                afterTimLogged()
                return@runOnCoroutine
            }
            if (ImManager.inLogin()) {
                // Re-checks every 500 ms until the login in progress finishes either way.
                delay(500.toDuration(DurationUnit.MILLISECONDS))
                initTim()
                return@runOnCoroutine
            }

            // The value read here is the signature that updateTimUid stores with putImId.
            if (UserInfoManager.getImId().isEmpty()) {
                updateTimUid()
                return@runOnCoroutine
            }
            ImManager.sLogin().also {
                if (it.isSuccess()) {
                    afterTimLogged()
                    return@runOnCoroutine
                }
                // Example: the login returns 6206 with retryCount at 0. The counter becomes 1 and
                // a new signature is fetched, which then calls initTim again. Any other failure
                // code ends the chain without logging in.
                if (it.getCode() == 6206 && retryCount < 3) {
                    retryCount++
                    updateTimUid()
                }
            }
        }
    }

    /**
     * Both calls run only after a confirmed IM login. The push rebind is skipped when no view is
     * attached.
     */
    private fun afterTimLogged() {
        LogHelper.logInfo(TAG, "afterTimLogged")
        mView?.retryBindPush()
        UserImManage.initMsgListener()
    }

    /**
     * On success it stores the new signature and restarts initTim. On failure it waits one second
     * and tries again until the shared retryCount reaches 3, after which it stops silently.
     */
    private fun updateTimUid() {
        doOnCoroutine {
            NetData.Chat.getUserSig().also {
                when (it) {
                    is ApiResult.Success -> {
                        UserInfoManager.putImId(it.data.sig)
                        initTim()
                    }

                    is ApiResult.Failure -> {
                        if (retryCount < 3) {
                            retryCount++
                            delay(1.toDuration(DurationUnit.SECONDS))
                            updateTimUid()
                        }
                    }
                }
            }
        }
    }

    /**
     * Example: every attempt fails with a retryable code. The counter goes 0→1→2→3→4 across nested
     * calls, and the fifth call sees 4 > 3, starts initTim and returns. The outermost call then
     * sees a non-zero count and runs checkAppVersion. If the second attempt succeeds instead, that
     * attempt resets the count to 0 and checks the version itself, so the outermost call skips its
     * own check. Each retry starts immediately, with no delay.
     */
    private suspend fun refreshToken() {
        val result = NetData.refreshToken()
        if (result.isSuccess) {
            initTim()
            tokenRetryCount = 0
            checkAppVersion()
            return
        }
        // A result that is not a Failure yields a null code, which counts as retryable.
        val errorCode = (result as? ApiResult.Failure)?.exception?.errorCode
        // these error codes end the retry
        if (errorCode != 15001 && errorCode != 15004) {
            if (tokenRetryCount > 3) {
                initTim()
                return
            }
            val outermost = tokenRetryCount == 0
            tokenRetryCount++
            refreshToken()
            if (outermost && tokenRetryCount != 0) {
                checkAppVersion()
            }
        }
    }

    /**
     * A failed request leaves the cached user untouched. On success the stored profile, the IM
     * self profile and the helper are updated in that order.
     */
    private suspend fun refreshUserInfo() {
        NetData.User.getUserInfo(UserInfoManager.getIdentity()).also {
            if (it.isFailure) {
                return
            }
            val user = it.data.user
            UserInfoManager.putUserInfo(user)
            ImManager.setSelfInfo(user.nickName, user.headUrl, user.isMale)
            userInfoHelper?.onPrepare()
        }
    }

    /**
     * A rerun is skipped once descriptions are cached or the budget is used up.
     */
    private fun checkRelationShipData() {
        if (RelationCache.getDescriptions().isNotEmpty()) {
            return
        }
        if (relationRetryCount > 5) {
            return
        }
        relationRetryCount++
        doOnCoroutine {
            refreshRelationDescData()
        }
    }

    /**
     * On a retryable failure it waits 3 seconds and asks checkRelationShipData to try again. That
     * gives at most seven requests in total: the first plus six reruns.
     */
    private suspend fun refreshRelationDescData() {
        val result = NetData.Relationship.getRelations()
        if (result.isSuccess) {
            RelationCache.saveRelationship(result.data)
            return
        }
        val errorCode = (result as? ApiResult.Failure)?.exception?.errorCode
        // these error codes end the retry
        if (errorCode != 15001 && errorCode != 15004) {
            delay(3.toDuration(DurationUnit.SECONDS))
            checkRelationShipData()
        }
    }

    /**
     * Uses the end of loading as the trigger for the notification-permission sync.
     */
    override fun hideLoading() {
        doOnCoroutine { NotificationPermissionCheck()() }
    }

    /**
     * Retries every 30 seconds inside the same coroutine, with no count limit, until the request
     * succeeds or returns code 15001 or 15004.
     */
    private suspend fun initBuiltRelationData() {
        NetData.Relationship.getSimpleList().also {
            if (it.isSuccess) {
                RelationCache.saveRelations(it.data.relationsValue)
                return
            }
            // these error codes end the retry
            when ((it as? ApiResult.Failure)?.exception?.errorCode) {
                15001, 15004 -> {
                    return
                }
            }
            delay(30.toDuration(DurationUnit.SECONDS))
            initBuiltRelationData()
        }
    }

    private suspend fun updateDefaultTab() {
        // This value is true when a stored tab other than -1 already exists. It is read before the
        // request, so the request's own write cannot change it.
        val notSetDefaultTab = SpHelper.getHomeDefaultTab() != -1
        NetData.Config2.getClientDefaultTab().also {
            if (it.isFailure) {
                return
            }
            val tab = it.data.tab
            // The server's tab is always saved. Example: the stored value is -1 and the server
            // returns 2, so 2 is saved and the view switches to tab type 2. On the next launch the
            // stored value is 2, so the tab is only saved.
            SpHelper.setHomeDefaultTab(tab)
            if (notSetDefaultTab) {
                return
            }
            // The view is touched on the main thread because this function runs on the common
            // dispatcher.
            withContext(Dispatchers.Main) {
                mView?.setDefaultTab(HomeTabType.getTabType(tab))
            }
        }
    }

    /**
     * A version that cannot be ignored goes as JSON to AppVersionChecker. An ignorable one goes to
     * the view. getHomeDialog runs afterwards even when the request fails.
     */
    private fun checkAppVersion() {
        this.doOnCoroutine {
            NetData.Config2.getAppVersion().also {
                if (it.isSuccess) {
                    val info = it.data
                    if (!info.canIgnore()) {
                        RouterHelper.getService(AppVersionChecker::class.java)?.checkAppVersion(JsonHelper.toJson(info))
                    } else {
                        mView?.onAppVersionInfo(info)
                    }
                }
            }
            getHomeDialog()
        }
    }

    private fun initPictureSelector() {
        LogHelper.logInfo(TAG, "initPictureSelector")
        doOnCoroutine { InitPictureSelectorTask().run() }
    }

    /**
     * A missing view, or a value outside 0 to 3, maps to EXCEPTION.
     */
    private fun getSystemDarkModeState(): SystemDarkModeState {
        val pos = mView?.getUiNightMode() ?: return SystemDarkModeState.EXCEPTION
        return when (pos) {
            0 -> SystemDarkModeState.AUTO
            1 -> SystemDarkModeState.LIGHT
            2 -> SystemDarkModeState.DARK
            3 -> SystemDarkModeState.CUSTOM
            else -> SystemDarkModeState.EXCEPTION
        }
    }

    /**
     * The follow-system setting takes priority over the stored dark flag.
     */
    private fun getAppDarkModeState(): AppDarkModeState {
        if (SpHelper.isUseSystemDarkModelSetting()) {
            return AppDarkModeState.FOLLOW_SYSTEM
        }
        if (SpHelper.isDarkModel()) {
            return AppDarkModeState.DARK
        }
        return AppDarkModeState.LIGHT
    }

    /**
     * Any exception while reading the build fields is logged and turns the whole result into null.
     */
    fun getDeviceBuildState(): DeviceBuildState? {
        return try {
            return DeviceBuildState(
                Build.ID,
                Build.DISPLAY,
                Build.PRODUCT,
                Build.DEVICE,
                Build.BOARD,
                Build.MANUFACTURER,
                Build.BRAND,
                Build.MODEL,
                getSocManufacturer(),
                getSocModel(),
                Build.BOOTLOADER,
                Build.HARDWARE,
                getSku(),
                getOdmSku(),
                Build.SUPPORTED_ABIS.toList(),
                DeviceUtils.getCarrierName(),
                DeviceUtils.getDeviceSerial(),
                DeviceUtils.getOsName2(),
                DeviceUtils.getOsVersionName2(),
            )
        } catch (e: Exception) {
            LogHelper.logError(TAG, "getDeviceBuildState : ${e.message}")
            null
        }
    }

    /**
     * This and the next three helpers return null below Android 12 (API 31), where the Build field
     * does not exist.
     */
    private fun getSocManufacturer(): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return Build.SOC_MANUFACTURER
        }
        return null
    }

    private fun getSocModel(): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return Build.SOC_MODEL
        }
        return null
    }

    private fun getSku(): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return Build.SKU
        }
        return null
    }

    private fun getOdmSku(): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return Build.ODM_SKU
        }
        return null
    }

    /**
     * The language is read before the 5-second delay. The score, dark-mode states, build state and
     * runtime state are read after it. The score stays null when no scoring service is registered.
     */
    private fun checkDeviceInfoReport() {
        LogHelper.logInfo(TAG, "checkDeviceInfoReport")
        this@HomePresenter.runOnCoroutine {
            val systemLang = AppLangHelper.getSystemLang()
            delay(5.toDuration(DurationUnit.SECONDS))
            LogHelper.logInfo(TAG, "checkDeviceInfoReport start")
            val deviceScoreHelper = RouterHelper.getService(QueryUserDeviceScore::class.java)
            var userDeviceScore: Int? = null
            if (deviceScoreHelper != null) {
                userDeviceScore = deviceScoreHelper.queryUserDeviceScore()
            }
            val systemDarkModeState = getSystemDarkModeState()
            val appDarkModeState = getAppDarkModeState()
            val deviceBuildState = getDeviceBuildState()
            val deviceRuntimeState = withCommonContext {
                DeviceRuntimeStateLambda().invoke()
            }
            EventReporter.reportDeviceInfo(
                systemLang,
                userDeviceScore,
                appDarkModeState.status,
                systemDarkModeState.status,
                deviceBuildState,
                deviceRuntimeState,
            )
        }
    }

    override fun getHomeDialog() {
        doOnCoroutine {
            // The registered-login flag is cleared only after a successful underage query, so the
            // query repeats on later calls until one succeeds.
            if (SpHelper.isRegisteredLogin(UserInfoManager.getIdentity())) {
                NetData.User.getUnderageStatus().also {
                    if (it.isSuccess) {
                        SpHelper.setRegisteredLogin(UserInfoManager.getIdentity(), false)
                        if (it.data.isUnderage) {
                            // Setting this flag suppresses the open-teen-mode dialog in later
                            // calls. Returning here also skips the page-show report.
                            homeDialogShown = true
                            mView?.showTeenModeTipDialog()
                            return@doOnCoroutine
                        }
                    }
                }
            }
            if (!homeDialogShown) {
                val spHelper = SpHelper
                // 3 * 24 * 3600 * 1000L is 259,200,000 ms, or three days since the dialog was last
                // shown.
                if (!spHelper.isGoogleChannel() && !spHelper.isTeenMode() && System.currentTimeMillis() - spHelper.getShowOpenTeenModeDialogTime() > 3 * 24 * 3600 * 1000L) {
                    // The time is marked before the dialog is shown, so the next three days are
                    // blocked even if the view is gone.
                    spHelper.markShowOpenTeenModeDialogTime()
                    mView?.showOpenTeenModeDialog()
                    return@doOnCoroutine
                }
            }

            // Runs only when neither dialog was shown in this call.
            mView?.onReportPageShow()
        }
    }

    override fun refreshSelfUserInfo() {
        doOnCoroutine { refreshUserInfo() }
    }

    /**
     * Every missing piece (a failed request, an empty user list, or a loader returning null) ends
     * the call silently without saving.
     */
    override fun refreshSelfUserBubble() {
        doOnCoroutine {
            val userId = UserInfoManager.getIdentity()
            NetData.Chat.fetchBatchUsers(listOf(userId)).also {
                if (it.isFailure) {
                    return@doOnCoroutine
                }
                val convUserData = it.data.usersValue?.firstOrNull() ?: return@doOnCoroutine
                val convUser = withContext(AppScopeHelper.commonDispatcher) {
                    ConvUserLoader(convUserData).load()
                } ?: return@doOnCoroutine
                mConvDataSourceExportHandle?.saveConvUser(convUser)
            }
        }
    }

    /**
     * Deletes every key-value entry whose key contains the teen-mode timing marker, except the
     * current key from TimeFormatHelper. A null or empty key list leaves the store untouched.
     */
    private fun clearTeenModeTimingCache() {
        val destroySuffix = "teen_mode_use_timing"
        val storeKeys = KvStore.getKeys() ?: return
        if (storeKeys.isEmpty()) {
            return
        }
        val useKey = TimeFormatHelper.getTeenModeKey()
        storeKeys.forEach {
            if (it.contains(destroySuffix) && it != useKey) {
                KvStore.remove(it)
            }
        }
    }

    /**
     * Example: the last request was at time t. A forced call at t+30s is ignored and one at t+90s
     * proceeds. A normal call needs t+5min.
     */
    override fun updateReadNoticeNum(force: Boolean) {
        if (force && System.currentTimeMillis() - lastUpdateTime < 1 * 60 * 1000L) {
            return
        }
        if (!force && System.currentTimeMillis() - lastUpdateTime < 5 * 60 * 1000L) {
            return
        }
        // The time is stamped before the request, so a failed request still uses up the throttle
        // window.
        lastUpdateTime = System.currentTimeMillis()
        doOnCoroutine {
            NetData.Moment.getUnreadNotify().also {
                if (it.isFailure) {
                    return@doOnCoroutine
                }
                mView?.refreshUnreadNoticeNum(it.data.count)
            }
        }
    }

    /**
     * A suspend function object whose result is collected inside withCommonContext by
     * checkDeviceInfoReport.
     */
    class DeviceRuntimeStateLambda : suspend () -> DeviceRuntimeState? {
        override suspend fun invoke(): DeviceRuntimeState? {
            return DeviceRuntimeUtils.collectDeviceInfo()
        }
    }

    /**
     * Reads the permission state. NotificationPermissionCheck calls it on the common dispatcher.
     */
    class NotificationOpenedLambda : suspend () -> Boolean {
        override suspend fun invoke(): Boolean {
            return PermissionHelper.isAvailable()
        }
    }

    class NotificationPermissionCheck {
        // Reports the push permission state only when it differs from the last stored one.
        suspend operator fun invoke() {
            val opened =
                withContext(AppScopeHelper.commonDispatcher) {
                    NotificationOpenedLambda().invoke()
                }
            // Encoded as 1 or 0 to match the stored value it is compared with.
            val currentOpenStatus = if (opened) 1 else 0
            val lastOpenStatus =
                SpHelper.getLastNotificationPermission(UserInfoManager.getIdentity())
            LogHelper.logInfo(
                "HomePresenter",
                "checkNotificationPermission " +
                    "opened = $opened, " +
                    "currentOpenStatus = $currentOpenStatus " +
                    "lastOpenStatus = $lastOpenStatus",
            )
            if (lastOpenStatus != currentOpenStatus) {
                val result = NetData.Config2.updatePushStatus(opened)
                if (result is ApiResult.Failure) {
                    return
                }
                // The new state is stored only after the server accepts it, so a failed update is
                // tried again on the next check.
                SpHelper.setLastNotificationPermission(
                    UserInfoManager.getIdentity(),
                    currentOpenStatus,
                )
            }
        }
    }


    /**
     * Adapts init, which does not suspend, to a suspend () -> Unit.
     */
    class InitStepOne(
        private val presenter: HomePresenter,
    ) : suspend () -> Unit {

        /**
         * Unlike the Result tasks, an exception from init propagates to the caller.
         */
        override suspend fun invoke() {
            presenter.init()
        }
    }


    class UpdateDefaultTabTask(
        private val presenter: HomePresenter,
    ) :
        suspend () -> kotlin.Result<Unit> {

        /**
         * Any throwable from the step is logged under the HomePresenter tag and returned as a
         * failure instead of being thrown.
         */
        override suspend fun invoke(): kotlin.Result<Unit> {
            val result = runCatching {
                presenter.updateDefaultTab()
            }

            result.onFailure {
                LogHelper.logError("HomePresenter", "updateDefaultTab error $it")
            }

            return result
        }
    }

    class RefreshUserInfoTask(
        private val presenter: HomePresenter,
    ) : suspend () -> kotlin.Result<Unit> {


        /**
         * The step itself returns normally when its request fails, so that outcome is still a
         * success here. Only thrown exceptions become failures.
         */
        override suspend fun invoke(): kotlin.Result<Unit> {
            val result = runCatching {
                presenter.refreshUserInfo()
            }
            result.onFailure {
                LogHelper.logError("HomePresenter", "refreshUserInfo error $it")
            }

            return result
        }

    }

    class RefreshRelationDescDataTask(
        private val presenter: HomePresenter,
    ) : suspend () -> kotlin.Result<Unit> {


        /**
         * The step returns after its first attempt plus any 3-second wait. Later reruns run in
         * their own coroutines and do not affect this Result.
         */
        override suspend fun invoke(): kotlin.Result<Unit> {
            val result = runCatching {
                presenter.refreshRelationDescData()
            }
            result.onFailure {
                LogHelper.logError("HomePresenter", "refreshRelationDescData error $it")
            }
            return result
        }
    }

    class InitBuiltRelationDataTask(
        private val presenter: HomePresenter,
    ) : suspend () -> kotlin.Result<Unit> {

        /**
         * Because the step retries in the same coroutine, this completes only on success, on code
         * 15001 or 15004, or on a thrown exception.
         */
        override suspend fun invoke(): kotlin.Result<Unit> {
            val result = runCatching {
                presenter.initBuiltRelationData()
            }
            result.onFailure {
                LogHelper.logError("HomePresenter", "initBuiltRelationData error $it")
            }
            return result
        }
    }


    class RefreshBubbleTask(
        private val presenter: HomePresenter,
    ) : suspend () -> Unit {
        /**
         * Not wrapped in runCatching, so exceptions from the step reach the caller.
         */
        override suspend fun invoke() {
            presenter.refreshSelfUserBubble()
        }
    }

    companion object {
        /**
         * Tag for the presenter's own log calls. The nested classes log with the same literal.
         */
        const val TAG = "HomePresenter"
    }

}
