/*
 * Binds each collected gift state to a gift wall list item, filling in the state icon, rank, grade
 * badge or grade view, name, sender avatar, picture and a localized badge. forceDark reaches only
 * the state icon and applies to items bound after it is set. When the SpHelper flag is on, every
 * bind first adapts the context resources' density.
 */
package app.homepage.prinolia

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.chat.adapter.LifecycleQuickAdapter
import app.helper.AutoSizeHelper
import app.helper.SizeHelper
import app.helper.SpHelper
import app.image.loadAvatar
import app.image.loadUrl
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.user.homepage.gift_wall.GiftCollectionGradeView
import com.solvotec.user.homepage.gift_wall.detail.vp.PrinoLiaNormalGiftState

class HomepagePrinoLiaGiftListAdapter : LifecycleQuickAdapter<PrinoLiaNormalGiftState.Collected, BaseViewHolder>(R.layout.item_homepage_gift_wall_gift_list) {
    var forceDark: Boolean = false

    override fun convert(holder: BaseViewHolder, item: PrinoLiaNormalGiftState.Collected) {
        // 礼物墙状态图标
        holder.setImageResource(R.id.view_gift_info_icon, PrinoLiaIconHelper.getStateIconRes(item, forceDark = forceDark))

        // 排名
        holder.setGone(R.id.gift_info_rank_txt, !item.isRankEligible)
        // The rank text is Top followed by the number, so rank 3 shows Top3.
        if (item.isRankEligible) {
            holder.setText(R.id.gift_info_rank_txt, "Top" + item.rank)
        }

        // 礼物等级角标
        holder.setGone(R.id.iv_level_badge, !item.isHighGrade || item.gradePic.isNullOrEmpty())
        // The badge picture loads whenever gradePic is non-empty, even when the badge stays hidden
        // because the gift is not high grade.
        if (!item.gradePic.isNullOrEmpty()) {
            holder.getView<ImageView>(R.id.iv_level_badge).loadUrl(item.gradePic, SizeHelper.dpToPxFloat(20f), SizeHelper.dpToPxFloat(20f))
        }

        // 礼物收集等级
        holder.getView<GiftCollectionGradeView>(R.id.view_grade_info).apply {
            setGrade(item.grade)
            // This view and the badge take turns: high grade hides the grade view, and otherwise
            // the badge is hidden.
            visibility = if (item.isHighGrade) View.GONE else View.VISIBLE
        }

        // 礼物名称
        holder.setText(R.id.view_info_gift_name, item.giftName)

        // 送礼用户头像
        holder.getView<ImageView>(R.id.img_gift_sender).loadAvatar(item.senderAvatar)

        // 礼物图片
        holder.getView<AppCompatImageView>(R.id.img_gift_show).loadUrl(item.pic, SizeHelper.dpToPx(60), SizeHelper.dpToPx(60), R.drawable.ic_default_cover, R.drawable.ic_default_cover)

        // 部分唤醒时显示本地化角标
        holder.setVisible(R.id.iv_local_badge, item.isPartlyAwakened)
        if (item.isPartlyAwakened) {
            holder.setImageResource(R.id.iv_local_badge, PrinoLiaIconHelper.getLocalizedBadgeRes())
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (SpHelper.isPrinoLiaFixAutoSize()) {
            // It runs before super, which calls convert, so the adapted density is in place while
            // the item binds.
            AutoSizeHelper.adaptExternalDensity(context.resources)
        }
        super.onBindViewHolder(holder, position)
    }
}
