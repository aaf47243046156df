package app.model

import com.solvotec.commonbase.dao.resp.YeeCoinChargeProductInfo
import o8.c_2

/**
 * 益币充值商品
 */
data class YeeCoinChargeProducts(
    @c_2("topups") val products: List<YeeCoinChargeProductInfo>?
) {
    val productsValue: List<YeeCoinChargeProductInfo>? get() = products
}
