/*
 * Holds one withdrawal record read from JSON. It exposes the record's fields through plain getters
 * and turns the numeric currency code into a printable label.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class WithdrawRecordInfo(
    @SerializedName("id")
    val id: Int,
    @SerializedName("time")
    val time: Int,
    /** 账号 */
    @SerializedName("account")
    val account: String,
    @SerializedName("channel")
    val channel: Int,
    @SerializedName("yeebean")
    val withdrawNum: Int,
    @SerializedName("money")
    val money: Int,
    @SerializedName("monetary_unit")
    val monetaryUnit: Int,
    @SerializedName("status")
    val status: Int
) {
    /**
     * Only channels 0 and 1 have a check, so any other channel value makes both checks false.
     */
    val isChannelDefault: Boolean get() = channel == 0

    val isChannelOne: Boolean get() = channel == 1

    val withdrawNumValue: Int get() = withdrawNum
    val moneyValue: Int get() = money
    val accountValue: String get() = account
    val withdrawTimeValue: Int get() = time
    val statusValue: Int get() = status
    /**
     * The JvmName renames this getter on the JVM, because its default name would be
     * getCurrencySymbol, which would clash with the method of that name below.
     */
    @get:JvmName("currencySymbolValue")
    val currencySymbol: String get() = getCurrencySymbol()

    fun getCurrencySymbol(): String {
        // Codes 0, 1 and 3 map to labels; for example, 1 gives "USD $". Code 2 and any other
        // unlisted code give an empty string, so callers must handle an empty label.
        return when (monetaryUnit) {
            0 -> "CNY ￥"
            1 -> "USD $"
            3 -> "HKD $"
            else -> ""
        }
    }

    override fun toString(): String {
        return "WithdrawRecordInfo(" +
                "id=$id, " +
                "time=$time, " +
                "account=$account, " +
                "channel=$channel, " +
                "withdrawNum=$withdrawNum, " +
                "money=$money, " +
                "monetaryUnit=$monetaryUnit, " +
                "status=$status" +
                ")"
    }
}
