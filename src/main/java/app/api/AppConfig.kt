package app.api

import android.content.res.Resources
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * App-wide settings and runtime state. The server's address is the setting "app.api.host" (a JVM
 * system property, or the APP_API_HOST environment variable), so a run can point it at this
 * machine; web pages are served under the same host.
 */
object AppConfig {

    const val DEFAULT_API_HOST = "http://localhost:8080/"

    fun getApiHostUrl(): String {
        val host = System.getProperty("app.api.host") ?: System.getenv("APP_API_HOST") ?: DEFAULT_API_HOST
        return if (host.endsWith("/")) host else "$host/"
    }

    private fun webUrl(page: String) = getApiHostUrl() + "web/" + page

    // The current network type, as NetworkHelper.getNetworkType() reports it.
    private var runtimeState: Int = 0

    fun getRuntimeState(): Int = runtimeState
    fun setRuntimeState(state: Int) {
        runtimeState = state
    }

    // Whether the network is connected; the monitoring helpers collect only while it is.
    val networkConnected = MutableStateFlow(true)

    // Screen size in pixels.
    val screenHeight: Int get() = Resources.getSystem().displayMetrics.heightPixels
    val screenWidth: Int get() = Resources.getSystem().displayMetrics.widthPixels

    const val huaweiPushType = 1L
    const val xiaomiPushType = 2L
    const val honorPushType = 3L

    // The IM group every client joins for app-wide broadcasts.
    const val globalGroupId = "global_broadcast"

    fun getTencentSdkAppId() = 0
    fun getAppSecretHex() = ""
    fun getBuglyKey() = ""
    fun getFileProviderAuthority() = "com.solvotec.palpal.fileprovider"

    // Hosts the in-app web view may open when the server gives no list.
    val allowedHosts: List<String> get() = listOf(java.net.URI(getApiHostUrl()).host.orEmpty())

    val blockWebTipUrl get() = webUrl("block_tip")
    val alipayRechargeUrl get() = webUrl("alipay_recharge?show_confirm=")
    val cardPurchaseUrl get() = webUrl("card_purchase")
    val closeValueTasksUrl get() = webUrl("close_value_tasks")
    val complaintsReportUrl get() = webUrl("complaints_report")
    val reportEntryUrl get() = webUrl("report_entry")
    val familyActiveRecordUrl get() = webUrl("family_active_record")
    val familyAvatarEditUrl get() = webUrl("family_avatar_edit")
    val familyHallUrl get() = webUrl("family_hall")
    val familyHomeUrl get() = webUrl("family_home")
    val familyInfoUrl get() = webUrl("family_info")
    val familyMemberUrl get() = webUrl("family_member")
    val familyNameEditUrl get() = webUrl("family_name_edit")
    val mysteriousBehaviorUrl get() = webUrl("mysterious_behavior")
    val mysteriousPurchaseUrl get() = webUrl("mysterious_purchase")
    val nobleUpgradeUrl get() = webUrl("noble_upgrade")
    val pkResultAwardUrl get() = webUrl("pk_result_award")
    val relationBuildPopUrl get() = webUrl("relation_build")
    val relationDetailUrl get() = webUrl("relation_detail")
    val relationInvitationUrl get() = webUrl("relation_invitation")
    val ruleUrl get() = webUrl("rule")
    val vipIntroductionUrl get() = webUrl("vip_introduction")
    val yeeCoinInfoUrl get() = webUrl("yee_coin_info")
    val callHistoryUrl get() = webUrl("call_history")
    val actionStandardUrl get() = webUrl("action_standard")
    val antiFraudUrl get() = webUrl("anti_fraud")
    fun getTradeRecordUrl() = webUrl("trade_record")
    fun getStandardUrl() = webUrl("user_agreement")
    fun getQuickMatchStandardUrl() = webUrl("quick_match_standard")
    fun getNoticeUrl() = webUrl("notice")
}
