/*
 * Stores a chosen payment channel as an integer that starts at payWallet, with constants for each
 * channel and for none.
 */
package app.codes

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * 支付渠道
 */
class PayChannel {
    //渠道
    var channel = payWallet

    /**
     * The allowed values are -1 and 1 to 4. Because 0 is not in the set, lint flags it at
     * annotated sites.
     */
    @IntDef(payNone, payWallet, payAlipay, payWechat, payBank)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class PayChannelFlag

    companion object{
        /**
         * This is the only negative member, set apart from the real channels, which start at 1.
         */
        const val payNone = -1 //空

        const val payWallet = 1 //钱包

        const val payAlipay = 2 //支付宝

        const val payWechat = 3 //微信

        const val payBank = 4 //银行卡
    }
}
