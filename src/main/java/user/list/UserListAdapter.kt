/*
 * Binds each FansWithContactInfo item to a list row: avatar, VIP-tinted name, languages, and a
 * status icon and opacity taken from selection and status. The payload overload of convert
 * receives partial-update payloads in place of the full bind.
 */
package user.list

import androidx.appcompat.widget.AppCompatImageView
import app.log.getColor
import app.log.getDrawable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.weight.CommonAvatarView
import com.solvotec.commonbase.weight.lang.LanguageInfoViewV2
import adapter.AdapterExtension
import netdata.FansWithContactInfo

class UserListAdapter :
  BaseQuickAdapter<FansWithContactInfo, BaseViewHolder>(R.layout.item_user_list),
  AdapterExtension {
  override fun convert(holder: BaseViewHolder, item: FansWithContactInfo) {
    holder.getView<CommonAvatarView>(R.id.iv_icon).setUserInfo(item.userInfo)
    // The decoration and the name color both follow isVipActive, so an active VIP gets the
    // decoration and color_FF800E.
    holder.setGone(R.id.iv_decoration, !item.userInfo.isVipActive())
    holder.setText(R.id.txt_name, item.userInfo.nickName)
    holder.setTextColor(
      R.id.txt_name, getColor(
        context,
        when (item.userInfo.isVipActive()) {
          false -> R.color.black_333
          else -> R.color.color_FF800E
        }
      )
    )
    holder.getView<LanguageInfoViewV2>(R.id.lgv_lang).setLanguages(
      item.userInfo.skilledLanguages,
      item.userInfo.learnLanguages
    )

    holder.getView<AppCompatImageView>(R.id.iv_status).setImageDrawable(
      getDrawable(context, when {
        // Selection wins over status: a selected item with status 2 still shows ic_stat_selected,
        // though the row is dimmed below.
        item.isSelected -> R.drawable.ic_stat_selected
        item.status == 0 -> R.drawable.ic_stat_enable
        item.status == 2 -> R.drawable.ic_stat_disable_friend_be_here
        else -> R.drawable.ic_stat_friend_participate_circle
      }
      )
    )

    // Set on every bind, including back to 1, because recycled rows may still carry 0.3 from an
    // earlier status-2 item.
    holder.itemView.alpha = when (item.status) {
      2 -> 0.3f
      else -> 1f
    }
  }

  override fun convert(holder: BaseViewHolder, item: FansWithContactInfo, payloads: List<Any>) {
    payloads.forEach {
      when (it) {
        is Int -> {
          when (it) {
            PAYLOAD_REFRESH -> {

            }

            else -> return@forEach
          }
        }

        else -> return@forEach
      }

    }
  }

  companion object {
    const val PAYLOAD_REFRESH = 9001
  }
}
