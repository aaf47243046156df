/*
 * Binds one ranking row of a rain's result list. The row shows the winner's name, or a fixed label
 * for the current user, plus rank-based badge and medal images, the avatar, a small flag image,
 * and a nested horizontal list of that row's prizes. Ranking drives the look in three places:
 * twice here, and once inside StuffRankAdapter, which receives the same ranking with null mapped
 * to 0.
 */
package app.redpacket.rain

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter.LifecycleQuickAdapter
import app.helper.SizeHelper
import app.image.loadAvatar
import app.image.loadImage
import app.log.getString
import app.model.RedPacketRainResultItem
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.utils.UserInfoManager

/** 中奖结果的列表 */
class RainResultAdapter :
    LifecycleQuickAdapter<RedPacketRainResultItem, BaseViewHolder>(R.layout.item_result) {
    override fun convert(holder: BaseViewHolder, item: RedPacketRainResultItem) {
        // The current user's row shows a fixed label instead of the name. The match is made by
        // name against UserInfoManager.getIdentity().
        holder.setText(
            R.id.text_three,
            if (item.user.nickname == UserInfoManager.getIdentity()) {
                getString(R.string.red_packet_mine)
            } else {
                item.user.nickname
            }
        )

        // Badge background: ranks 1 and 2 each have their own image, and any other value,
        // including null, shares the third.
        val icon2Bg = when (item.ranking) {
            1 -> R.mipmap.icon_unlocked_yellow
            2 -> R.mipmap.icon_unlocked_blue_one
            else -> R.mipmap.icon_unlocked_blue_two
        }
        holder.setBackgroundResource(R.id.icon_two, icon2Bg)

        // A medal exists only for ranks 1 to 3; for any other rank, null included, the url passed
        // on is null.
        val icon3Bg = when (item.ranking) {
            1 -> R.mipmap.icon_red_packet_icon_one
            2 -> R.mipmap.icon_red_packet_icon_two
            3 -> R.mipmap.icon_red_packet_icon_three
            else -> null
        }
        holder.getView<ImageView>(R.id.bg).loadImage(
            url = icon3Bg,
            width = SizeHelper.dpToPx(40.0f),
            height = SizeHelper.dpToPx(40.0f),
        )

        holder.getView<ImageView>(R.id.icon_one).loadAvatar(
            pic = item.user.avatar,
            sizeType = 1
        )
        holder.getView<ImageView>(R.id.img_name_model).loadImage(
            url = item.user.nationFlag,
            width = SizeHelper.dpToPx(10.0f),
            height = SizeHelper.dpToPx(10.0f)
        )

        // A fresh adapter and layout manager are attached on every bind, so a recycled row never
        // keeps the previous item's prizes or ranking. A null ranking becomes 0, which
        // StuffRankAdapter treats like rank 3 or above.
        val list = holder.getView<RecyclerView>(R.id.list)
        val adapter = StuffRankAdapter(item.ranking ?: 0)
        list.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        list.adapter = adapter
        adapter.setList(item.stuffList)
    }
}
