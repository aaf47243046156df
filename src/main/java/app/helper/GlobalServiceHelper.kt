/*
 * Process-wide singleton that runs a repeating start loop, reports activity lifecycle steps,
 * watches the network and resolves one fixed host through two DNS paths. start() registers the
 * lifecycle callbacks once, replaces the 1000 ms interval job that calls performStart, and re-arms
 * the network listener and a DNS query that waits for init to complete. performStart lets a tick
 * through only with terms consent and a persisted retry counter, then runs storage and login
 * checks, registered listeners, the teen-mode time budget, a periodic DNS refresh and a heartbeat.
 * Connect events push state into AppConfig.networkConnected and re-run both DNS queries. Those
 * queries store results in AppMemoryCache under a boolean slot: true for the platform resolver,
 * false for dnsjava.
 */
package app.helper

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.DnsResolver
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import app.api.AppConfig
import app.api.AppMemoryCache
import app.base.BaseApplication
import app.base.EventHub
import app.common.flow.startIntervalOperate
import app.event.RoomEvent
import app.log.EventBus
import app.log.LogHelper
import app.model2.ActivityLifecycleEvent
import app.storage.RoomDbHelper
import app.util2.ActivityUtils
import app.util2.NetworkHelper

import com.solvotec.commonbase.constant.isGoogle
import com.solvotec.commonbase.utils.UserInfoManager

import java.net.InetAddress
import java.util.Calendar
import java.util.WeakHashMap
import java.util.concurrent.ThreadPoolExecutor

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

import kotlin.time.Duration.Companion.milliseconds

import netdata.NetData

import org.xbill.DNS.ARecord
import org.xbill.DNS.Lookup
import org.xbill.DNS.SimpleResolver
import org.xbill.DNS.Type

object GlobalServiceHelper {

    /**
     * Safe to call more than once for the loop and listener: lifecycle registration returns early
     * after the first time, the old loop job is cancelled before a new one is made, and the status
     * is reset to idle so checkNetListener registers again. Each call still adds another
     * init-complete listener through scheduleStartCheck.
     */
    fun start() {
        registerLifecycleCallbacks()
        // Resumes the retry counter from its persisted value, so the skip cycle in
        // tryIncrementRetry carries over a restart.
        retryCount = SpHelper.getHeartRecordSecond()
        startJob?.cancel()
        startJob = startIntervalOperate(AppScopeHelper.appScope, 1000L) { performStart() }
        setStatusIdle()
        checkNetListener()
        scheduleStartCheck()
    }

    /**
     * Invoked on every tick that has terms consent, before the post-start callback and before the
     * retry gate, so it runs even on ticks that skip the rest of performStart.
     */
    var preStartCallback: (() -> Unit)? = null

    private var postStartCallback: (() -> Unit)? = null

    fun setPostStartListener(callback: () -> Unit) {
        postStartCallback = callback
    }

    private var startJob: Job? = null

    /**
     * Invoked in insertion order on ticks that pass the retry gate; this object only adds entries
     * and never removes them.
     */
    private val listeners = ArrayList<Callback2>()

    /**
     * Applies only in teen mode, and each blocking path posts RoomEvent(1) before opening teen
     * mode on the top activity. Hours 0 through 6 and from 22 on are the blocked window. Otherwise
     * the stored value under the current teen-mode key grows by 10 per call, and teen mode opens
     * once it exceeds maxCount. Starting from 0, the 241st call stores 2410 and the 242nd call
     * opens teen mode.
     */
    fun checkTimeLimit() {
        if (!SpHelper.isTeenMode()) return
        val nowHourOfDay: Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        if ((nowHourOfDay in 0..6) || (nowHourOfDay in 22..24)) {
            EventBus.post(RoomEvent(1))
            RouterHelper.openTeenMode(ActivityUtils.getTopActivity(), true)
            return
        }
        val key = TimeFormatHelper.getTeenModeKey()
        var interval = SpHelper.getTimeForKey(key)
        if (interval > maxCount) {
            EventBus.post(RoomEvent(1))
            RouterHelper.openTeenMode(ActivityUtils.getTopActivity(), true)
            return
        }
        interval += 10
        SpHelper.setTimeForKey(interval, key)
    }

    private var retryCount = 0

    /**
     * Returns true to make performStart stop early on this tick, and every branch persists the new
     * value. A stored -1 resets to 0 and lets the tick proceed. Below 59 the counter rises only
     * when AppMemoryCache.enabled is false or flagD is set, and the tick is skipped either way. At
     * 59 or above it resets to 0 and the tick proceeds. With the counter moving and starting at 0,
     * ticks 1 to 59 are skipped and tick 60 runs the body.
     */
    private fun tryIncrementRetry(): Boolean {
        when (retryCount) {
            -1 -> {
                retryCount = 0
                SpHelper.setHeartRecordSecond(retryCount)
                return false
            }
        }
        if (retryCount < 59) {
            if (!AppMemoryCache.enabled || AppMemoryCache.flagD) {
                retryCount++
            }
            SpHelper.setHeartRecordSecond(retryCount)
            return true
        } else {
            retryCount = 0
            SpHelper.setHeartRecordSecond(retryCount)
            return false
        }
    }

    /**
     * 0 is idle, 1 means registration is pending during the 3 s delay, and 2 means the listener is
     * registered; only idle lets checkNetListener start a new registration.
     */
    private var netListenerStatus = 0

    private fun setStatusCompleted() {
        netListenerStatus = 2
    }

    private fun setStatusRunning() {
        netListenerStatus = 1
    }

    private fun setStatusIdle() {
        netListenerStatus = 0
    }

    fun isStatusCompleted(): Boolean {
        return netListenerStatus == 2
    }

    fun isStatusRunning(): Boolean {
        return netListenerStatus == 1
    }

    private fun isStatusIdle(): Boolean {
        return netListenerStatus == 0
    }

    fun addListener(listener: Callback2) {
        listeners.add(listener)
    }

    fun checkNetListener(){
        LogHelper.logInfo(TAG, "checkNetListener networkListenerStatus:$netListenerStatus")
        if (isStatusIdle()) {
            initNetListener()
        }
    }

    private var activityCallbacks: ActivityCallbacks? = null

    /**
     * The stored instance acts as the guard, so the application gets a single callback set however
     * often start() runs.
     */
    fun registerLifecycleCallbacks() {
        if (activityCallbacks != null) return
        val callbacks = ActivityCallbacks()
        activityCallbacks = callbacks
        BaseApplication.getInstance().registerActivityLifecycleCallbacks(callbacks)
    }

    /**
     * Forwards every activity lifecycle step to EventHub.events through tryEmit, which never
     * suspends; the logged result is false when the event could not be taken at once.
     */
    class ActivityCallbacks : ActivityLifecycleAdapter() {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            val result = EventHub.events.tryEmit(ActivityLifecycleEvent.OnCreated(activity))
            LogHelper.logInfo(
                TAG,
                "Activity: ${activity.javaClass.simpleName} onActivityCreated , eventEmitResult = $result"
            )
            // For fragment hosts, attaches a FragmentLifecycleLogger that also covers child
            // fragments (true). The instance is kept per manager so onActivityDestroyed can
            // unregister the same object.
            if (activity is FragmentActivity) {
                val callback = FragmentLifecycleLogger()
                activity.supportFragmentManager.registerFragmentLifecycleCallbacks(callback, true)
                fragmentCallbacks[activity.supportFragmentManager] = callback
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            val result = EventHub.events.tryEmit(ActivityLifecycleEvent.OnDestroyed(activity))
            LogHelper.logInfo(
                TAG,
                "Activity: ${activity.javaClass.simpleName} onActivityDestroyed , eventEmitResult = $result"
            )
            if (activity is FragmentActivity) {
                // remove hands back the stored callback, so only managers registered in
                // onActivityCreated are unregistered.
                fragmentCallbacks.remove(activity.supportFragmentManager)?.let {
                    activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(it)
                }
            }
        }

        override fun onActivityPaused(activity: Activity) {
            val result = EventHub.events.tryEmit(ActivityLifecycleEvent.OnPaused(activity))
            LogHelper.logInfo(
                TAG,
                "Activity: ${activity.javaClass.simpleName} onActivityPaused , eventEmitResult = $result"
            )
        }

        override fun onActivityResumed(activity: Activity) {
            val result = EventHub.events.tryEmit(ActivityLifecycleEvent.OnResumed(activity))
            LogHelper.logInfo(
                TAG,
                "Activity: ${activity.javaClass.simpleName} onActivityResumed , eventEmitResult =  $result"
            )
        }

        override fun onActivityStarted(activity: Activity) {
            val result = EventHub.events.tryEmit(ActivityLifecycleEvent.OnStarted(activity))
            LogHelper.logInfo(
                TAG,
                "Activity ${activity.javaClass.simpleName} onActivityStarted , eventEmitResult = $result"
            )
        }

        override fun onActivityStopped(activity: Activity) {
            val result = EventHub.events.tryEmit(ActivityLifecycleEvent.OnStopped(activity))
            LogHelper.logInfo(
                TAG,
                "Activity: ${activity.javaClass.simpleName} onActivityStopped , eventEmitResult = $result"
            )
        }
    }

    /**
     * Without terms consent it returns with the status still idle, so a later checkNetListener can
     * try again. Otherwise it marks the status running at once, waits 3 s in the app scope,
     * registers the connect and disconnect handlers, and then marks it completed.
     */
    private fun initNetListener() {
        if (!SpHelper.getAgreedUseTerm()) {
            LogHelper.logWarn(TAG, "initNetListener not agree useTerm")
            return
        }
        setStatusRunning()
        LogHelper.logInfo(TAG, "initNetListener do")
        AppScopeHelper.launch {
            delay(3000.milliseconds)
            NetworkHelper.registerNetworkListener(
                TAG,
                onDisconnected = { logDisconnected() },
                onConnected = { logConnected(it) },
            )
            setStatusCompleted()
        }
    }

    /**
     * Weak keys let a FragmentManager that never reaches onActivityDestroyed be dropped together
     * with its callback.
     */
    private val fragmentCallbacks = WeakHashMap<FragmentManager, FragmentManager.FragmentLifecycleCallbacks>()

    /**
     * Created on first use; null below API 29 (Q), where DnsResolver is not available.
     */
    private val dnsResolverLazy = lazy { createDnsResolver() }
    private val dnsResolver: DnsResolver? by dnsResolverLazy

    private val executorLazy = lazy { createDnsExecutor() }
    private val dnsExecutor: ThreadPoolExecutor by executorLazy

    const val TAG: String = "GlobalServiceHelper"
    /**
     * Limit for the value that checkTimeLimit raises by 10 per call.
     */
    private const val maxCount = 60 * 40

    /**
     * Queries both DNS paths once AppInitHelper reports that init is complete.
     */
    private fun scheduleStartCheck() {
        AppInitHelper.addCompleteListener {
            queryAllDns()
        }
    }

    private fun queryAllDns() {
        queryByAndroidDns()
        queryByDnsJava()
    }

    private fun createDnsResolver(): DnsResolver? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) DnsResolver.getInstance() else null

    private fun createDnsExecutor(): ThreadPoolExecutor = AppScopeHelper.createExecutor(name = "QueryDNS", corePoolSize = 0, maxPoolSize = 1)

    /**
     * Pushes false into AppConfig.networkConnected, which makes later DNS queries store null until
     * a connect event arrives.
     */
    private fun logDisconnected() {
        LogHelper.logInfo(TAG, "OnNetworkStatusChanged Disconnected")
        LogHelper.logInfo(TAG, "OnNetworkStatusChanged Disconnected changeNetworkStatusResult:${AppConfig.networkConnected.tryEmit(false)}")
    }

    /**
     * networkType is recorded through AppConfig.setRuntimeState. The connected value is emitted
     * before the queries run, so the networkConnected.value guards in both queries see it.
     */
    private fun logConnected(networkType: Int) {
        LogHelper.logInfo(TAG, "OnNetworkStatusChanged Connected network type = $networkType")
        LogHelper.logInfo(TAG, "OnNetworkStatusChanged onConnected changeNetworkStatusResult:${AppConfig.networkConnected.tryEmit(true)}")
        AppConfig.setRuntimeState(networkType)
        queryByAndroidDns()
        queryByDnsJava()
    }

    /**
     * Resolves the fixed host through the platform DnsResolver on the active network and records
     * the outcome under the true slot. Below API 29 it returns without touching the cache. No
     * connection, persistEnabled off, or no usable network clears that slot with null. The answer
     * arrives later on dnsExecutor through DnsAnswerCallback.
     */
    private fun queryByAndroidDns() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            LogHelper.logInfo(TAG, "queryByAndroidDNS sdk not support")
            return
        }
        if (!AppConfig.networkConnected.value) {
            LogHelper.logWarn(TAG, "queryByAndroidDNS net not connect")
            AppMemoryCache.setDnsAddresses(true, null)
            return
        }
        if (!AppMemoryCache.persistEnabled) {
            LogHelper.logWarn(TAG, "queryByAndroidDNS not open config")
            AppMemoryCache.setDnsAddresses(true, null)
            return
        }
        try {
            val network = try {
                val cm = BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                val activeNetwork = cm?.activeNetwork
                // Rebuilds a Network from the active network's handle. The transport check below
                // only feeds the log and tests cellular before Wi-Fi, Ethernet and VPN.
                val nativeNetwork = activeNetwork?.networkHandle?.let { handle ->
                    Network.fromNetworkHandle(handle)
                }
                if (nativeNetwork != null) {
                    val cap = cm?.getNetworkCapabilities(nativeNetwork)
                    if (cap != null) {
                        val type = when {
                            cap.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "移动数据蜂窝网络"
                            cap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
                            cap.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "有线以太网"
                            cap.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> "VPN"
                            else -> "其他网络类型"
                        }
                        LogHelper.logInfo(TAG, "queryByAndroidDNS activeNetwork net type = $type")
                    }
                }
                nativeNetwork
            } catch (e: Exception) {
                LogHelper.logInfo(TAG, "queryByAndroidDNS get network error $e")
                null
            }
            if (network == null) {
                LogHelper.logWarn(TAG, "queryByAndroidDNS  network is null")
                AppMemoryCache.setDnsAddresses(true, null)
            } else {
                LogHelper.logInfo(TAG, "queryByAndroidDNS")
                // FLAG_NO_CACHE_LOOKUP skips the system DNS cache, so each call asks the network
                // again.
                dnsResolver?.query(
                    /* network = */ network,
                    /* domain = */ "lookup.host.example",
                    /* nsType = */ DnsResolver.TYPE_A,
                    /* flags = */ DnsResolver.FLAG_NO_CACHE_LOOKUP,
                    /* executor = */ dnsExecutor,
                    /* cancellationSignal = */ null,
                    /* callback = */ DnsAnswerCallback(),
                )
            }
        } catch (e: Exception) {
            LogHelper.logError("CatchUtils", "queryByAndroidDNS failure error = ${e.message}")
        }
    }

    /**
     * Resolves the same host through dnsjava, with the resolver address picked by isGoogle(), and
     * stores the result under the false slot. Each failed guard clears the slot and returns
     * without launching. The lookup runs in a coroutine, so the method returns before the answer
     * is in.
     */
    fun queryByDnsJava() {
        if (!AppConfig.networkConnected.value) {
            LogHelper.logWarn(TAG, "queryByDNSJava net not connect")
            AppMemoryCache.setDnsAddresses(false, null)
            return
        }
        if (!AppMemoryCache.overlayEnabled) {
            LogHelper.logWarn(TAG, "queryByDNSJava not open config")
            AppMemoryCache.setDnsAddresses(false, null)
            return
        }
        AppScopeHelper.launch {
            try {
                val lookup = Lookup("lookup.host.example", Type.A)
                lookup.setResolver(SimpleResolver(if (isGoogle()) "8.8.8.8" else "223.5.5.5"))
                val result = lookup.run()
                val inetAddresses = ArrayList<InetAddress>()
                // Records are read only when the lookup result is SUCCESSFUL. Any other result
                // logs the error string and leaves the list empty, which stores null below.
                if (lookup.getResult() == Lookup.SUCCESSFUL) {
                    for (r in result) {
                        // Only A records are collected; any other record type in the answer is
                        // ignored.
                        if (r is ARecord) {
                            r.address?.let { constraint ->
                                inetAddresses.add(constraint)
                            }
                        }
                    }
                } else {
                    val errorString = try {
                        lookup.getErrorString()
                    } catch (e: Exception) {
                        LogHelper.logError("CatchUtils", "checkByDNSJava error failure error = ${e.message}")
                        null
                    }
                    LogHelper.logError(TAG, "queryByDNSJava error:$errorString ")
                }
                if (inetAddresses.isEmpty()) {
                    LogHelper.logWarn(TAG, "queryByDNSJava no result")
                    AppMemoryCache.setDnsAddresses(false, null)
                }  else {
                    LogHelper.logInfo(TAG, "queryByDNSJava inetAddresses $inetAddresses")
                    AppMemoryCache.setDnsAddresses(false, inetAddresses)
                }
            } catch (e: Exception) {
                LogHelper.logError("CatchUtils", "queryByDNSJava failure failure error = ${e.message}")
            }
        }
    }

    /**
     * onAnswer stores the list as given, even when it is empty, and only logs the response code;
     * onError clears the true slot.
     */
    class DnsAnswerCallback : android.net.DnsResolver.Callback<List<InetAddress>> {

        override fun onAnswer(inetAddresses: List<InetAddress>, code: Int) {
            LogHelper.logInfo(
                TAG,
                "queryByAndroidDNS onAnswer code:$code inetAddresses: $inetAddresses"
            )
            AppMemoryCache.setDnsAddresses(true, inetAddresses)
        }

        override fun onError(dnsError: DnsResolver.DnsException) {
            AppMemoryCache.setDnsAddresses(true, null)
            LogHelper.logError(TAG, "queryByAndroidDNS onError $dnsError")
        }
    }

    private var checkCount = 0
    /**
     * Counts calls from 0 to 14; on the 16th call (count 15) it resets and runs both queries. When
     * the retry counter is moving, the body of performStart runs once per 60 ticks, so one refresh
     * happens per 16 such passes.
     */
    private fun checkDnsPeriodically() {
        when{
            checkCount<15-> checkCount++
            else -> {
                checkCount = 0
                queryByAndroidDns()
                queryByDnsJava()
            }
        }
    }

    /**
     * Order matters: nothing runs without terms consent, and both start callbacks run before the
     * retry gate can end the tick. Storage, login data, listeners, the time limit and the DNS
     * refresh follow. The heartbeat, carrying AppMemoryCache.enabled, goes out only when the
     * identity string is non-empty.
     */
    private suspend fun performStart() {
        if (!SpHelper.getAgreedUseTerm()) return
        preStartCallback?.invoke()
        postStartCallback?.invoke()
        if (tryIncrementRetry()) return
        RoomDbHelper.checkStorage()
        AppInitHelper.loadLoginData()
        listeners.forEach { it.invoke() }
        checkTimeLimit()
        checkDnsPeriodically()
        if (UserInfoManager.getIdentity().isEmpty()) return
        NetData.sendHeartbeat(AppMemoryCache.enabled)
    }

    /** Runs before each start of the service work; a new callback replaces the previous one. */
    @JvmName("setPreStartCallbackOf")
    fun setPreStartCallback(callback: (() -> Unit)?) {
        // Writes the same field that the public preStartCallback property exposes. The JvmName
        // above keeps this function apart from that property's generated setter, which has the
        // same JVM signature.
        preStartCallback = callback
    }
}
