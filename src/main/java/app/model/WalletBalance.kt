/*
 * Gson maps two integer balances with Kotlin defaults of 0, and coinNum and beanNum just read them
 * back.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * 钱包余额数据
 *
 */
data class WalletBalance(
    @SerializedName(value ="yeecoin")
    val yeeCoinNum: Int = 0,

    @SerializedName(value ="yeebean")
    val yeeBeanNum: Int = 0,
) {
    val coinNum: Int get() = yeeCoinNum
    val beanNum: Int get() = yeeBeanNum
}
