/*
 * Binds YeeCoinChargeProductInfo items into list rows. convert fills each row's count, price,
 * subtitle, bonus text and selection state, and onItemViewHolderCreated sets the row background
 * once per holder from the isWallet flag.
 */
package charge

import android.view.View
import android.widget.LinearLayout
import app.chat.adapter.LifecycleQuickAdapter
import app.log.getString
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.dao.resp.YeeCoinChargeProductInfo

class YeeCoinChargeAdapter(
    private val isWallet: Boolean
) : LifecycleQuickAdapter<YeeCoinChargeProductInfo, BaseViewHolder>(R.layout.dm) {
    override fun convert(holder: BaseViewHolder, item: YeeCoinChargeProductInfo) {
        with(item) {
            holder.setText(R.id.tvYeeCoin, yeeCoinCount.toString())
            holder.setText(R.id.tvPrice, "¥$price")
            holder.setText(R.id.tvContent, subtitle)
            // In this adapter library, setVisible(false) makes the view invisible but keeps its
            // space, unlike the setGone call used for the bonus line.
            holder.setVisible(R.id.tvContent, subtitle.isNotEmpty())
            // The bonus text is formatted even when bonusCount is 0 and is then hidden by setGone,
            // so products without a bonus show no remark row.
            holder.setText(R.id.tvRemarker, String.format(getString(R.string.dfi), bonusCount))
            holder.setGone(R.id.tvRemarker, bonusCount == 0)
            (holder.getView<View>(R.id.ll_layout) as LinearLayout).isSelected = isSelected
        }
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // The background depends only on the adapter-wide isWallet flag, so it is set at holder
        // creation rather than in every convert call. getViewOrNull skips the call if the layout
        // lacks ll_layout.
        viewHolder.getViewOrNull<LinearLayout>(R.id.ll_layout)?.setBackgroundResource(
            if (isWallet) {
                R.drawable.bq_light
            } else {
                R.drawable.bq_darkn
            }
        )
    }
}
