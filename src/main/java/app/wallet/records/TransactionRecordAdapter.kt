/*
 * Lists withdrawal records, binding each WithdrawRecordInfo to an order number, a formatted
 * amount, a channel label with the account, a formatted time and a status badge. Each bind either
 * fully restyles the badge or hides it, so a recycled row does not keep the previous record's
 * status.
 */
package app.wallet.records

import app.adapter.AdapterExtension
import app.model.WithdrawRecordInfo
import app.image.MoneyFormatter
import app.log.getColor
import app.log.getString
import app.util2.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.Locale

class TransactionRecordAdapter :
    BaseQuickAdapter<WithdrawRecordInfo, BaseViewHolder>(R.layout.item_transaction_record),
    AdapterExtension {
    override fun convert(holder: BaseViewHolder, item: WithdrawRecordInfo) {
        holder.setText(R.id.tv_order_number, "${item.withdrawNumValue}")
        holder.setText(
            R.id.tv_price,
            "${item.currencySymbol} ${MoneyFormatter.format(item.moneyValue / 100.0, 2)}"
        )
        // The default channel is checked first, so it wins when both flags are set. With neither
        // flag set, the label is empty and the text is just the account in parentheses.
        val channel = when {
            item.isChannelDefault -> getString(R.string.wallet_direct_recharge)
            item.isChannelOne -> getString(R.string.wallet_transfer_to_wallet)
            else -> ""
        }
        holder.setText(R.id.tv_channel_number, "$channel(${item.accountValue})")
        // Locale.US is passed instead of the device locale for the fixed date pattern.
        holder.setText(
            R.id.tv_time,
            TimeUtils.secondToString(
                item.withdrawTimeValue,
                "yyyy-MM-dd HH:mm",
                Locale.US
            )
        )
        // Statuses 0, 1 and 2 each set text, color and background and make the badge visible
        // again, and any other status hides it.
        when (item.statusValue) {
            0 -> {
                holder.setText(R.id.tv_state, getString(R.string.wallet_transaction_processing))
                holder.setTextColor(R.id.tv_state, getColor(R.color.CC3F7))
                holder.setBackgroundResource(
                    R.id.tv_state, R.drawable.shape_f6ffe6_2_r12_bg
                )
                holder.setGone(R.id.tv_state, false)
            }

            1 -> {
                holder.setText(R.id.tv_state, getString(R.string.wallet_transaction_success))
                holder.setTextColor(R.id.tv_state, getColor(R.color.C12D4F3))
                holder.setBackgroundResource(
                    R.id.tv_state, R.drawable.shape_e7fffb_2_r12_bg
                )
                holder.setGone(R.id.tv_state, false)
            }

            2 -> {
                holder.setText(R.id.tv_state, getString(R.string.wallet_transaction_fail))
                holder.setTextColor(R.id.tv_state, getColor(R.color.C3719E9))
                holder.setBackgroundResource(R.id.tv_state, R.drawable.shape_fcedff_2_r12_bg)
                holder.setGone(R.id.tv_state, false)
            }

            else -> holder.setGone(R.id.tv_state, true)
        }
    }
}
