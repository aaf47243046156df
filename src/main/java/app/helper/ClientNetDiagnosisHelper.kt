/*
 * Sets up the SLS Android SDK with network diagnosis once app start-up completes, then runs MTR,
 * DNS and HTTP probes against a URL and reports each result through EventReporter. scheduleInit
 * waits for AppInitHelper's completion and launches a coroutine. That coroutine fetches a
 * temporary token, fills Credentials, and calls SLSAndroid.preInit and then initialize. A
 * credentials callback fetches a new token when the SDK reports bad parameters or unauthorized
 * sends, and reapplies user info when a send succeeds. diagnoseUrl uses the NetworkDiagnosis
 * singleton that this setup enables, and probes the host that parseDomainInfo pulls from the URL.
 */
package app.helper

import app.log.LogHelper
import app.base.BaseApplication
import app.model.AliTokenConfigInfo
import com.aliyun.sls.android.core.SLSAndroid
import com.aliyun.sls.android.core.configuration.Credentials
import com.aliyun.sls.android.core.configuration.UserInfo
import com.aliyun.sls.android.network_diagnosis.INetworkDiagnosis
import com.aliyun.sls.android.network_diagnosis.NetworkDiagnosis
import com.aliyun.sls.android.producer.LogProducerResult
import com.solvotec.commonbase.constant.channel
import com.solvotec.commonbase.constant.deviceID
import app.common.flow.ApiResult as NetResult
import com.solvotec.commonbase.utils.UserInfoManager
import netdata.NetData
import java.net.URI

object ClientNetDiagnosisHelper {
    const val logTag = "ClientNetDiagnosisHelper"

    /**
     * Endpoint and project are set only on the first Credentials built at init; the refresh path
     * later sets just the three token keys.
     */
    const val endpoint = "https://cn-hangzhou.log.aliyuncs.com"
    const val project = "yeetalk-client-net-diagnosis"

    /**
     * Goes into networkDiagnosisCredentials, not into the token-based keys.
     */
    const val secretKey = "YOUR_NETWORK_DIAGNOSIS_SECRET_KEY"

    //region init
    fun scheduleInit() {
        // Nothing starts until app init has completed. A clientNetDiagnosisCount of zero or below
        // turns the whole feature off, so no token is fetched.
        AppInitHelper.addCompleteListener {
            if (SpHelper.clientNetDiagnosisCount <= 0) {
                return@addCompleteListener
            }
            // initNetDiagnosis suspends on a network call, so it runs in the app-wide coroutine
            // scope rather than in the listener.
            AppScopeHelper.instance.launch {
                initNetDiagnosis()
            }
        }
    }

    private suspend fun initNetDiagnosis() {
        // Any failure leaves the SDK uninitialized with no retry. Diagnosis stays off until
        // scheduleInit's listener fires again.
        val result = NetData.Config2.getAliAppToken()
        if (result is NetResult.Failure) {
            return
        }
        LogHelper.instance.logInfo(logTag, "initAliConfigInfo start")

        // Any result that is not a Failure is treated as a Success carrying AliTokenConfigInfo.
        var data: AliTokenConfigInfo = (result as NetResult.Success<AliTokenConfigInfo>).data

        if (!data.isStatusOk) {
            LogHelper.instance.logError(logTag, "initAliConfigInfo data not success")
            return
        }
        // The count is checked again after the network round trip, because it may have dropped to
        // zero or below while the token was being fetched.
        if (SpHelper.clientNetDiagnosisCount <= 0) {
            LogHelper.instance.logInfo(logTag, "initAliConfigInfo ClientNetDiagnosis not open")
            return
        }
        val accessKeyId: String? = data.accessKeyId
        val accessKeySecret: String? = data.accessKeySecret
        val securityToken: String? = data.securityToken

        // All three token parts must be non-null and non-empty; the SDK is never initialized with
        // a partial set.
        if (accessKeyId.isNullOrEmpty() || accessKeySecret.isNullOrEmpty() || securityToken.isNullOrEmpty()) {
            LogHelper.instance.logWarn(logTag, "initAliConfigInfo data is error")
            return
        }
        LogHelper.instance.logInfo(
            logTag,
            "init accessKyeId:${accessKeyId}"
        )

        val credentials = Credentials()
        credentials.endpoint = endpoint
        credentials.project = project
        credentials.accessKeyId = accessKeyId
        credentials.accessKeySecret = accessKeySecret
        credentials.securityToken = securityToken
        credentials.networkDiagnosisCredentials.secretKey = secretKey

        // preInit runs before initialize with the same credentials, and both configuration blocks
        // switch network diagnosis on.
        SLSAndroid.preInit(BaseApplication.instance, credentials) { configuration ->
            configuration?.apply {
                enableNetworkDiagnosis = true
            }
        }
        SLSAndroid.initialize(BaseApplication.instance, credentials) { configuration ->
            //设置用户信息
            setupUserInfo()
            configuration?.apply {
                enableNetworkDiagnosis = true
            }
        }
        // On invalid parameters or unauthorized sends, a new token is fetched and its keys are set.
        SLSAndroid.registerCredentialsCallback { feature, result ->
            if (result == null || result.isLogProducerResultOk == false) {
                // Logs only null or non-OK results, so successful sends produce no log line.
                LogHelper.instance.logInfo(logTag, "feature:${feature},result:$result")
            }
            when (result) {
                LogProducerResult.LOG_PRODUCER_PARAMETERS_INVALID,
                LogProducerResult.LOG_PRODUCER_SEND_UNAUTHORIZED -> {
                    // fetch a new token and apply its keys to the producer
                    AppScopeHelper.instance.launch {
                        val refreshed = NetData.Config2.getAliAppToken()
                        if (refreshed is NetResult.Failure) {
                            return@launch
                        }
                        val info = (refreshed as NetResult.Success<AliTokenConfigInfo>).data
                        if (!info.isStatusOk || info.accessKeyId.isNullOrEmpty() ||
                            info.accessKeySecret.isNullOrEmpty() || info.securityToken.isNullOrEmpty()
                        ) {
                            LogHelper.instance.logWarn(logTag, "refresh token data is error")
                            return@launch
                        }
                        // A fresh Credentials object carrying only the three token fields, passed
                        // to setCredentials.
                        val updatedCredentials = Credentials()
                        updatedCredentials.accessKeyId = info.accessKeyId
                        updatedCredentials.accessKeySecret = info.accessKeySecret
                        updatedCredentials.securityToken = info.securityToken
                        SLSAndroid.setCredentials(updatedCredentials)
                    }
                }

                LogProducerResult.LOG_PRODUCER_OK -> {
                    // Each OK result re-reads the identity from UserInfoManager. A change of user
                    // is therefore picked up on the next successful send.
                    setupUserInfo()
                }

                else -> {

                }
            }
        }
    }

    /**
     * Reads uid from UserInfoManager and channel and deviceID from the common constants on every
     * call; no value is cached here.
     */
    fun setupUserInfo() {
        val userInfo = UserInfo()
        userInfo.uid = UserInfoManager.getIdentity()
        userInfo.channel = channel
        SLSAndroid.setUtdid(BaseApplication.instance, deviceID)
        SLSAndroid.setUserInfo(userInfo)
    }
    //endregion

    //region diagnose
    fun diagnoseUrl(url: String) {
        LogHelper.instance.logInfo(logTag, "NetDiagnosis url:$url")
        // Only fullHost, the plain URI host, is used to target the probes. A malformed URL, or one
        // with no host, ends here with a warning.
        val domainInfo: DomainInfo? = parseDomainInfo(url)
        LogHelper.instance.logInfo(logTag, "NetDiagnosis urlDomain: ${domainInfo?.fullHost}")
        val urlDomain = domainInfo?.fullHost
        if (urlDomain.isNullOrEmpty()) {
            LogHelper.instance.logWarn(logTag, "NetDiagnosis urlDomain is null url: $url")
            return
        }
        //mtr
        val mtrRequest = INetworkDiagnosis.MtrRequest().apply {
            domain = urlDomain
            protocol = INetworkDiagnosis.MtrRequest.Protocol.ICMP
            extension = mapOf("url" to url)
        }
        // The three probes are started back to back without waiting, so their callbacks may arrive
        // in any order. Each one calls EventReporter separately.
        NetworkDiagnosis.getInstance().mtr(mtrRequest) { response ->
            LogHelper.instance.logInfo(
                logTag, "NetDiagnosis mtr url $url" +
                        " response error:${response?.error} type:${response?.type} content:${response?.content}"
            )
            // A null response is logged with null fields and then skipped, so it produces no
            // report.
            response ?: return@mtr
            // The response type's numeric value is reported as the code, next to the raw content
            // and error.
            val code = response.type.value
            val message = response.content
            val error = response.error
            EventReporter.reportClientNetDiagnosis(url, urlDomain, code, message, error)
        }

        //dns
        val dnsRequest = INetworkDiagnosis.DnsRequest().apply {
            domain = urlDomain
            extension = mapOf("url" to url)
        }
        NetworkDiagnosis.getInstance().dns(dnsRequest) { response ->
            LogHelper.instance.logInfo(
                logTag, "NetDiagnosis dns url $url" +
                        " response error:${response?.error} type:${response?.type} content:${response?.content}"
            )
            response ?: return@dns
            val code = response.type.value
            val message = response.content
            val error = response.error
            EventReporter.reportClientNetDiagnosis(url, urlDomain, code, message, error)
        }

        //http
        val httpRequest = INetworkDiagnosis.HttpRequest().apply {
            // Unlike the other probes, domain here holds the whole URL, including scheme and path.
            domain = url
            extension = mapOf("url" to url)
        }
        NetworkDiagnosis.getInstance().http(httpRequest) { response ->
            LogHelper.instance.logInfo(
                logTag, "NetDiagnosis http url $url" +
                        " response error:${response?.error} type:${response?.type} content:${response?.content}"
            )
            response ?: return@http
            val code = response.type.value
            val message = response.content
            val error = response.error
            EventReporter.reportClientNetDiagnosis(url, urlDomain, code, message, error)
        }
    }

    /**
     * A URISyntaxException or any other exception is logged and turned into null. The caller
     * treats null the same as a URL with no host.
     */
    fun parseDomainInfo(url: String): DomainInfo? {
        return try {
            val uri = URI(url)
            val host = uri.host
            // Keeps the first two dot-separated labels. For api.example.com this gives
            // api.example; for example.com it gives example.com unchanged.
            val subDomain: String? = uri.host?.split('.')?.take(2)?.joinToString(".")
            val hostForLabel = uri.host
            // first label, only when the host has more than one dot
            val fullDomain: String? =
                if (hostForLabel != null && hostForLabel.count { it == '.' } > 1) hostForLabel.substringBefore(
                    '.',
                    ""
                ) else null
            // Arguments are positional: host goes to fullHost, the two-label string to domain, and
            // the first label to subdomain.
            DomainInfo(host, subDomain, fullDomain)
        } catch (e: Exception) {
            LogHelper.instance.logError(logTag, "getFullDomainInfo url $url error:${e.message}")
            null
        }
    }

    /**
     * Only fullHost is read in this object, by diagnoseUrl. Any field may be null when the URI has
     * no host.
     */
    data class DomainInfo(
        val fullHost: String?,
        val domain: String?,
        val subdomain: String?,
    )
    //endregion
}
