/*
 * Renders the family notice that a member was made manager, inside FramedMsgProvider's frame,
 * using its own content layout. For MsgItemSetAsManagerInfo items, convert loads the avatar and
 * flag images and sets the nickname. A click on iv_icon, registered in init, shows a toast to
 * viewers who are not group members and opens the site web page for members.
 */
package chat.family.msg

import android.view.View
import android.widget.ImageView
import app.chat.family.FamilyChatMsgAdapter
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.image.loadUrl
import app.log.ToastHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R
import com.solvotec.commonbase.weight.CommonTextView
import de.hdodenhof.circleimageview.CircleImageView

/**
 * @desc 家族设置管理员消息
 */

class SetManagerProvider : FramedMsgProvider() {

    init {
        addChildClickViewIds(R.id.iv_icon)
    }

    override fun convert(helper: BaseViewHolder, item: MsgItem) {

        // Other item types return without touching the views.
        val msg = item as? MsgItem.MsgItemSetAsManagerInfo ?: return
        val ivIcon = helper.getView<CircleImageView>(R.id.iv_portrait)
        // The avatar loads at 54 dp square. The default male drawable is passed for both fallback
        // arguments.
        ivIcon.loadUrl(msg.headUrl, SizeHelper.dp2px(54.0f), SizeHelper.dp2px(54.0f),
                R.drawable.im_icon_default_male,
                R.drawable.im_icon_default_male)
        val ivFlag = helper.getView<ImageView>(R.id.icon_manager)
        // The flag loads at 14 dp square, with no fallback drawables.
        ivFlag.loadUrl(msg.nationalFlag, SizeHelper.dp2px(14.0f), SizeHelper.dp2px(14.0f))
        helper.getView<CommonTextView>(R.id.tv_msg).text = msg.nickname

    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: MsgItem, position: Int) {
        when (view.id) {
            R.id.iv_icon -> {
                if (data !is MsgItem.MsgItemSetAsManagerInfo) return
                val adapter = adapter
                // groupInfo is null when the adapter is not a FamilyChatMsgAdapter or has no group
                // info. In both cases the viewer is treated as a non-member.
                val familyInfo = (adapter as? FamilyChatMsgAdapter)?.groupInfo
                if (familyInfo == null || !familyInfo.isGroupMember) {
                    ToastHelper.showShortRes(R.string.toast_family_not_member)
                } else {
                    // This branch runs only when familyInfo is non-null, which requires a
                    // FamilyChatMsgAdapter, so adapter is set here.
                    RouterHelper.openSiteWeb(adapter?.context)
                }
            }
        }
    }

    override val itemViewType: Int
        get() = MsgShowType.SetAsManager.value

    override fun getGetContentLayoutID(): Int = R.layout.family_msg_item_chat_set_as_manager

}
