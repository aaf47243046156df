package app.api

import app.common.flow.ApiResult
import app.model.ChargeYeeCoinPage
import app.model.NobleHonorIncreaseData
import app.model.PayFailureReportResult
import app.model.PropResData
import net.NetData

/**
 * The wallet's prop calls, each through NetData.request like every other server call.
 */
object WalletApi {
    private const val SERVICE = ApiNames.ServiceNames.unifyEntry
    private val API = ApiNames.WalletPropApi

    suspend fun getPropResource(): ApiResult<PropResData> = NetData.request(SERVICE, API.propResourceV2)

    suspend fun getPropGiftUseStatus(identity: String?): ApiResult<NobleHonorIncreaseData> =
        NetData.request(SERVICE, API.propGiftUseStatus, mapOf("identity" to identity))

    suspend fun getYeecoinTopupPage(): ApiResult<ChargeYeeCoinPage> = NetData.request(SERVICE, API.yeecoinTopupPage)

    /** Tells the server a purchase failed; the reply may name a dialog to show. */
    suspend fun reportPurchaseFail(payType: Int, productId: Any?, source: Any? = null): ApiResult<PayFailureReportResult> =
        NetData.request(SERVICE, API.purchaseFail, mapOf("pay_type" to payType, "product_id" to productId, "source" to source))
}
