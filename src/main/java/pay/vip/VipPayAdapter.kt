/*
 * Renders VIP products as cards whose width is computed once from the screen width. convert styles
 * each card by its isSelected flag, setting the background, text colors and discount label
 * visibility. It prefers the discount text over the plain text when one is present, and formats
 * the price from hundredths into a trimmed decimal string. onCreateViewHolder applies the shared
 * itemWidth to each card's container.
 */
package pay.vip

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import app.api.AppConfig
import app.common.flow.StringUtils
import app.helper.SizeHelper
import app.image.loadUrl
import app.log.getColor
import app.model.VipProductInfo
import app.ulong.range.MathUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.math.BigDecimal
import java.math.RoundingMode

class VipPayAdapter : BaseQuickAdapter<VipProductInfo, BaseViewHolder>(
    R.layout.item_vip_layout,
) {
    /**
     * Computed on first access and reused for every holder. It subtracts 30dp and 20dp from the
     * screen width, divides by three, and passes the result with 116dp to MathUtils.limit. For
     * example, a 1080px screen at density 3 gives (1080 − 90 − 60) / 3 = 310px before limiting.
     */
    val itemWidth: Int by lazy {
        val totalWithLine = AppConfig.screenWidth
        MathUtils.limit(
            (totalWithLine - SizeHelper.dpToPx(30) - SizeHelper.dpToPx(20)) / 3, SizeHelper.dpToPx(116)
        )
    }

    override fun convert(holder: BaseViewHolder, item: VipProductInfo) {
        // While this flag is false, RecyclerView will not reuse this holder's view for another
        // position.
        holder.setIsRecyclable(false)
        val checkItem = holder.getView<AppCompatImageView>(R.id.aiv_select_item)

        checkItem.isSelected = item.isSelected

        holder.setBackgroundResource(R.id.aiv_select_item, if (item.isSelected) R.drawable.ic_select_vip_bg else R.drawable.ic_vip_bg)
        holder.setTextColor(
            R.id.ctv_vip_discount_title,
            getColor(if (item.isSelected) R.color.c_000000 else R.color.color_464646)

        )

        // Uses title when discountTitle is null or empty, and an empty string when both are null.
        val title: String = if (item.discountTitle.isNullOrEmpty()) {
            item.title ?: ""
        } else {
            item.discountTitle ?: ""
        }

        holder.setText(R.id.ctv_vip_discount_title, title)
        val icVipIamgage = holder.getView<AppCompatImageView>(R.id.aiv_vip_icon)
        icVipIamgage.isVisible = !item.tagIcon.isNullOrEmpty()
        if (!item.tagIcon.isNullOrEmpty()) {
            icVipIamgage.loadUrl(item.tagIcon, SizeHelper.dpToPx(66), SizeHelper.dpToPx(23))
        }

        val discountPrice = if (item.discountPromote.isNullOrEmpty()) {
            item.promote ?: ""
        } else {
            item.discountPromote ?: ""
        }
        val price = holder.getView<TextView>(R.id.ctv_vip_discount_title)

        holder.setText(R.id.ctv_vip_discount_incom, discountPrice)

        val unitPaoint = holder.getView<TextView>(R.id.ctv_vip_price)

        unitPaoint.setTextColor(
            getColor(
                if (item.isSelected) R.color.white
                else R.color.color_c81
            )
        )

        price.setTextColor(
            getColor(
                if (item.isSelected) R.color.c_000000
                else R.color.color_464646
            )
        )

        val unit = holder.getView<TextView>(R.id.ctv_vip_discount_unit)
        unit.setText("¥")
        unit.setTextColor(
            getColor(
                if (item.isSelected) R.color.white
                else R.color.color_c81
            )
        )

        // The discount income text is shown only on the selected card, and only when it has text.
        holder.setVisible(
            R.id.ctv_vip_discount_incom,
            item.isSelected && StringUtils.isNotEmpty(discountPrice)
        )
        // price is read as hundredths, with null treated as 0. For example, 1990 → 19.9 → setScale
        // gives 19.90 → stripped to "19.9".
        unitPaoint.text = BigDecimal(item.price ?: 0).divide(BigDecimal(100))
            .setScale(2, RoundingMode.UP)
            .stripTrailingZeros()
            .toPlainString()

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val baseViewHolder = super.onCreateViewHolder(parent, viewType)
        val container = baseViewHolder.getView<View>(R.id.rl_item_view)
        // 设置布局参数中的宽度
        val layoutParams = container.layoutParams as ViewGroup.LayoutParams
        layoutParams.width = itemWidth
        container.layoutParams = layoutParams
        return baseViewHolder

    }
}
