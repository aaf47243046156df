/*
 * Wraps the top-up product list read from the JSON topups key.
 */
package app.model

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.YeeCoinChargeProductInfo

/**
 * 益币充值商品
 */
data class YeeCoinChargeProducts(
    @SerializedName("topups") val products: List<YeeCoinChargeProductInfo>?
) {
    /**
     * May be null when the response has no list.
     */
    val productsValue: List<YeeCoinChargeProductInfo>? get() = products
}
