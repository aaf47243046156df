/*
 * Draws one homepage entry card, either for VIP status or for balance, inside an inflated item
 * binding. Each of the two bind methods builds a PropertyEntranceState from string and color
 * resources and passes it to applyState. applyState writes the title, the description, the
 * backgrounds, an optional description icon and an optional tag image into the binding. Every
 * constructor inflates the binding, so mBinding is ready before any bind call.
 */
package com.solvotec.user.view

import app.image.loadImageSafe
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding4.IconItemBinding
import app.common.flow.StringUtils
import app.helper.SizeHelper
import resource.getColor
import resource.getString
import app.room.property.PropertyEntranceState
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.user.R

class HomepagePropertyEntranceView : FrameLayout {
    lateinit var mBinding: IconItemBinding

    constructor(context: Context) : super(context) {
        inflateBinding()
    }

    private fun inflateBinding() {
        mBinding = IconItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Title and description test the status checks in the same order, so the first match decides
     * both texts. A user matching none gets the non-VIP title and the renew text, which is the
     * same description used for long-expired users. The expiring-soon title and the long-remaining
     * description format vipDaysRemaining, while the recently-expired description formats
     * vipDaysExpired.
     */
    fun bindUserInfo(userInfo: UserInfo, tag: String? = null) {
        val title = when {
            userInfo.hasVipRemainingLong() -> getString(R.string.userCenter_textView_VIP)
            userInfo.isVipExpiringSoon() -> String.format(
                getString(R.string.userCenter_textView_VIP_expDays),
                userInfo.vipDaysRemaining
            )

            userInfo.isVipRecentlyExpired() -> getString(R.string.userCenter_textView_expVIP)
            userInfo.isVipExpiredLongAgo() -> getString(R.string.userCenter_textView_VIP_expLong)
            else -> getString(R.string.userCenter_textView_nonVIP)
        }
        val titleColor = getColor(context, R.color.vipPropertyTitleColor)
        val desc = when {
            userInfo.hasVipRemainingLong() -> String.format(
                getString(R.string.userCenter_textView_levelValDays),
                userInfo.vipDaysRemaining
            )

            userInfo.isVipExpiringSoon() -> getString(R.string.userCenter_textView_ExpLevelDays)
            userInfo.isVipRecentlyExpired() -> String.format(
                getString(R.string.userCenter_textView_ExpfromDays),
                userInfo.vipDaysExpired
            )

            userInfo.isVipExpiredLongAgo() -> getString(R.string.userCenter_textView_uptoRenew)
            else -> getString(R.string.userCenter_textView_uptoRenew)
        }
        val descColor = getColor(context, R.color.vipPropertyDescColor)
        applyState(
            PropertyEntranceState(
                title,
                titleColor,
                desc,
                descColor,
                R.drawable.vip_property_entrance_bg,
                R.drawable.vip_property_entrance_icon,
                tag
            )
        )
    }

    /**
     * The balance is shown as plain integer text, with no tag image and with a fixed description
     * icon.
     */
    fun bindBalance(balance: Int) {
        val titleValue = getString(R.string.userCenter_myBalance)
        val titleColor = getColor(context, R.color.balancePropertyTitleTextColor)
        val descValue = balance.toString()
        val descColor = getColor(context, R.color.balancePropertyDescTextColor)
        applyState(
            PropertyEntranceState(
                titleValue,
                titleColor,
                descValue,
                descColor,
                R.drawable.balance_property_entrance_bg,
                R.drawable.balance_property_entrance_icon,
                null,
                R.drawable.ic_homepage_property_entrance_balance_desc
            )
        )
    }


    fun applyState(state: PropertyEntranceState) {
        mBinding.apply {
            label.text = state.title
            label.setTextColor(state.titleColor)
            iconText.text = state.desc
            iconText.setTextColor(state.descColor)
            iconText.setBackgroundResource(state.descBg)
            firstImage.setBackgroundResource(state.bg)
            // The description icon is applied only when present. A null value leaves whatever
            // start icon the text view already has.
            state.descIcon?.let {
                iconText.setStartIcon(it.toInt())
            }
            // The second image is visible only for a non-empty tag, yet loadImageSafe is called
            // with the tag in both cases, sized 66 by 23 dp.
            secondImage.visibility =
                if (StringUtils.isNotEmpty(state.tag)) View.VISIBLE else View.GONE
            secondImage.loadImageSafe(
                state.tag,
                SizeHelper.dpToPx(66),
                SizeHelper.dpToPx(23)
            )
        }
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateBinding()
    }


}
