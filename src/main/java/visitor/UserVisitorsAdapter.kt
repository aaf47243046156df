/*
 * Binds visitor entries into list rows, blurring the avatar, flag, name and location and limiting
 * language tags until an entry is unlocked. A full bind reads each item's unlocked and
 * canUnlockByAd flags. unlockTargetVisitorInfo and disableUnlockByAd change those flags on the
 * item objects held in the adapter's data, then request a rebind. Unlocking triggers a full rebind
 * of one row. Clearing ad unlocks sends a payload, so the payload overload of convert refreshes
 * only the unlock tag. Text and image styling is set in both the locked and unlocked branches,
 * because row views are recycled between items.
 */
package visitor

import android.graphics.BlurMaskFilter
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.helper.px
import app.image.loadAvatar
import app.image.loadUrl
import app.log.LogHelper
import app.log.getColor
import app.log.getString
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.weight.CustomDesignInterestLangView
import com.solvotec.commonbase.weight.SexAgeViewV3
import adapter.AdapterExtension

class UserVisitorsAdapter :
    BaseQuickAdapter<UserVisitorItemState, BaseViewHolder>(R.layout.item_user_visitor),
    AdapterExtension {

    /**
     * Location placeholder for locked rows, resolved once on first access. NONE mode skips
     * synchronization.
     */
    val defaultTitle: String by lazy(LazyThreadSafetyMode.NONE) {
        getString(R.string.mycp_filter_default)
    }

    /**
     * Every shown field is chosen from item.unlocked, so rebinding after the flag changes swaps
     * blurred content for real content.
     */
    override fun convert(holder: BaseViewHolder, item: UserVisitorItemState) {
        val isUnlocked = item.unlocked

        // 头像
        holder.getView<ImageView>(R.id.iv_room_info_header).loadAvatar(
            item.headUrl,
            blurRadius = if (isUnlocked) 0 else 50,
            blurSigma = if (isUnlocked) 0 else 50,
            sizeType = 2
        )

        // Flag
        holder.getView<ImageView>(R.id.iv_visitor_flag).loadUrl(
            item.nationFlagUrl,
            width = 20.px,
            height = 20.px,
            blurRadius = if (isUnlocked) 0 else 40,
            blurSigma = if (isUnlocked) 0 else 40,
        )

        // 用户名
        holder.setText(R.id.tv_visitor_name, if (isUnlocked) item.nickname else item.lockedUsername)

        // The name passes main = true, which gives the stronger blur and leaves the layout's own
        // text color untouched.
        applyTextStyle(holder.getView<TextView>(R.id.tv_visitor_name), !isUnlocked, true)

        // 位置
        holder.setText(R.id.tv_visitor_location, if (isUnlocked) item.displayLocation else defaultTitle)

        // The location passes main = false, so its text color also switches between the locked and
        // unlocked colors.
        applyTextStyle(holder.getView<TextView>(R.id.tv_visitor_location), !isUnlocked, false)

        // Locked rows pass showOneInterestLang = true and skip the second and third interest
        // styles.
        bindLanguages(holder.getView<CustomDesignInterestLangView>(R.id.view_skill), item, isUnlocked)

        // 时间文案
        val timeText = String.format(
            getString(R.string.visit_last),
            formatTimeAgo(context, item.lastTime),
            item.count
        )
        // The format takes the relative time first and the visit count second. For example, a
        // visit 90 seconds ago with count 3 fills in the time_min text and 3.
        holder.setText(R.id.tv_visitor_last_time, timeText)

        // 解锁按钮文字
        holder.setText(R.id.btn_unlock, getString(if (!isUnlocked) R.string.live_discovery_open_visitor_info_title else R.string.common_chat_friend))

        // Skipped when the layout has no view with this id.
        holder.getViewOrNull<SexAgeViewV3>(R.id.status)?.setSexAndBirthday(item.gender, item.birthday)

        // Shared with the payload bind, so both paths apply the same visibility rule.
        bindUnlockTag(holder, item)
    }

    fun bindUnlockTag(holder: BaseViewHolder, item: UserVisitorItemState) {
        // 仅当未解锁 + 还有广告次数时显示“可解锁”
        holder.setVisible(R.id.tv_has_ad, !item.unlocked && item.canUnlockByAd)
    }


    /**
     * The native and first interest styles are always applied. The second and third interest
     * styles are applied only to unlocked rows.
     */
    fun bindLanguages(skillTag: CustomDesignInterestLangView, item: UserVisitorItemState, unlocked: Boolean) {
        skillTag.setLangData(
            nativeLangData = item.skilledLanguage,
            interestLangData = item.interestLang,
            showOneInterestLang = !unlocked
        )

        skillTag.styleNative(
            R.color.tags_color_text_native,
            10f,
            R.color.tags_color_bg_native,
            3f,
            2f
        )

        skillTag.setGaps(
            4,
            6,
        )
        skillTag.styleInterest1(
            R.color.tags_color_text_other,
            10f,
            R.color.tags_color_bg_other,
            3f,
            2f
        )

        if (unlocked) {
            skillTag.styleInterest2(
                R.color.tags_color_text_other,
                10f,
                R.color.tags_color_bg_other,
                3f,
                2f
            )
            skillTag.styleInterest3(
                R.color.tags_color_text_other,
                10f,
                R.color.tags_color_bg_other,
                3f,
                2f
            )
        }
    }

    /**
     * With needBlur = false, the background, clipping, layer type and mask filter are reset, and
     * for secondary text so is the color. A recycled row needs this reset when it moves from a
     * locked item to an unlocked one.
     */
    fun applyTextStyle(tv: TextView, needBlur: Boolean, main: Boolean) {
        tv.background = if (!needBlur) null else GradientDrawable().apply {
            setColor(getColor(if (main) R.color.c_8E8E93_weight else R.color.c_3E3E40_weight))
            cornerRadius = 4.px.toFloat()
        }
        if (!main) {
            tv.setTextColor(getColor(if (needBlur) R.color.Secondary_password else R.color.Primary))
        }

        tv.clipToOutline = needBlur

        // BlurMaskFilter is not drawn under hardware acceleration, so a software layer is used
        // only while blurring.
        tv.setLayerType(if (needBlur) View.LAYER_TYPE_SOFTWARE else View.LAYER_TYPE_NONE, null)
        tv.paint.maskFilter = if (needBlur) BlurMaskFilter(if (main) 30f else 20f, BlurMaskFilter.Blur.NORMAL) else null
    }

    /**
     * 解锁单个来访者并刷新对应条目。
     */
    fun unlockTargetVisitorInfo(unlockIdentity: String) {
        LogHelper.logInfo(TAG, "unlockTargetVisitorInfo: identity = [$unlockIdentity]")
        try {
            // Only the first entry with a matching identity is unlocked. indexOfFirst gives -1
            // when nothing matches, which fails the indices check below.
            val targetPosition = data.indexOfFirst { it.identity == unlockIdentity }
            if (targetPosition !in data.indices) {
                LogHelper.logWarn(TAG, "unlockTargetVisitorInfo: identity not in data")
                return
            }
            val item = getItemOrNull(targetPosition)
            if (item == null) {
                LogHelper.logWarn(TAG, "unlockTargetVisitorInfo: item is null")
                return
            }
            // Changes the shared item in place. notifyItemChanged without a payload then runs the
            // full convert, which reads the new flag.
            item.unlocked = true

            notifyItemChanged(targetPosition)
        } catch (e: Exception) {
            LogHelper.logError("CatchUtils", "unlockTargetVisitorInfo failure error = ${e.message}")
        }
    }

    // 关闭所有条目的广告解锁标记
    fun disableUnlockByAd() {
        LogHelper.logInfo(TAG, "disableUnlockByAd: ")
        try {
            // Load more is switched off while the flags are cleared. The finally block turns it on
            // again whether or not an exception occurs.
            loadMoreModule.isEnableLoadMore = false
            // 记录哪些Item需要刷新UI
            val changedIndexes = mutableSetOf<Int>()
            // Only items whose flag was true are collected, so rows already without the tag are
            // not rebound.
            data.forEachIndexed { index, visitorInfo ->
                if (visitorInfo.canUnlockByAd) {
                    changedIndexes.add(index)
                    visitorInfo.canUnlockByAd = false
                }
            }

            // 使用Payload局部刷新
            changedIndexes.forEach {
                // This payload routes the rebind to the payload overload of convert, which
                // refreshes only the tag visibility.
                notifyItemChanged(it, PAYLOAD_UNLOCK_TAG)
            }
        } catch (e: Exception) {
            LogHelper.logWarn(TAG, "disableUnlockByAd: catch exception ${e.message}")
        } finally {
            loadMoreModule.isEnableLoadMore = true
        }
    }

    /**
     * Any payload other than PAYLOAD_UNLOCK_TAG is ignored, and the row keeps its previous
     * binding.
     */
    override fun convert(holder: BaseViewHolder, item: UserVisitorItemState, payloads: List<Any>) {
        payloads.forEach {
            if (it is String && it == PAYLOAD_UNLOCK_TAG) {
                bindUnlockTag(holder, item)
            }
        }
    }

    companion object {

        const val TAG = "UserVisitorsAdapter"

        /**
         * Must equal the value checked in the payload convert. Changing one without the other
         * leaves the tag stale.
         */
        const val PAYLOAD_UNLOCK_TAG = "payload_update_unlock_tag"
    }
}
