/*
 * Renders a system row announcing that a member joined, showing their avatar, ID, nickname, noble
 * medal and a Hi button on top of MsgFamilyCommonProvider's row. Tapping the row opens the
 * member's homepage, and tapping Hi runs greetMember. greetMember hides the button, stores JSON
 * local data on the underlying message, then either starts a quote reply mentioning the member or
 * shows a toast when the viewer is not a group member. convertContent hides Hi on the viewer's own
 * join message or once clickedHi is set.
 */
package chat.family.msg

import app.helper.RouterHelper
import app.log.JsonHelper
import app.log.ToastHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.commonbase.weight.CommonAvatarView
import com.solvotec.commonbase.weight.CommonTextView
import com.solvotec.commonbase.weight.noble.NobleMedalImageView
import message.model.MsgLocalCustomData
import android.view.View

/**
 * 加入群组
 */
class MsgFamilyJoinedGroupProvider : MsgFamilyCommonProvider() {

    init {
        addChildClickViewIds(R.id.window_item, R.id.tv_hi2)
    }

    override fun getGetContentLayoutID(): Int {
        return R.layout.msg_family_joined
    }

    override val itemViewType: Int
        get() = MsgShowType.FamilyJoined.value


    override fun onChildClicked(
        helper: BaseViewHolder,
        view: View,
        item: MsgItem,
        position: Int,
    ) {
        // The base handling runs before this type-specific handling for every tapped view.
        super.onChildClicked(helper, view, item, position)

        if (item is MsgItem.MsgItemJoinedGroupInfo) {
            when (view.id) {
                R.id.window_item -> {
                    RouterHelper.openOtherHomepage(
                        adapter?.context,
                        item.identity,
                        "家族聊天消息",
                    )
                }

                R.id.tv_hi2 -> {
                    greetMember(helper, item)
                }
            }
        }
    }


    override fun convertContent(helper: BaseViewHolder, item: MsgItem) {
        if (item !is MsgItem.MsgItemJoinedGroupInfo) {
            return
        }

        // Hi 按钮
        helper.getView<View>(R.id.tv_hi2).visibility =
            if (item.baseInfo?.isSelf == true || item.clickedHi) View.GONE else View.VISIBLE


        helper.getView<CommonAvatarView>(R.id.v_head).setData(
            item.headUrl,
            item.nationalFlag,
            avatarBox = item.avatarBox,
        )

        // For example, identity 123 displays as "ID 123".
        var identity = "ID ${item.identity}"
        helper.getView<CommonTextView>(R.id.tv_number).text = identity

        // 加入群组的人昵称
        helper.getView<CommonTextView>(R.id.tv_nickname).text = item.nickname

        helper.getView<NobleMedalImageView>(R.id.v_noble).setNobleLevel(item.nobleLevel)
    }


    /**
     * Layout 点击打招呼
     */
    fun greetMember(helper: BaseViewHolder, item: MsgItem.MsgItemJoinedGroupInfo) {

        // The button is hidden before the membership check, so it disappears even when only the
        // toast follows.
        helper.getView<View>(R.id.tv_hi2).visibility = View.GONE

        // Because of the ?. calls, nothing is stored when baseInfo or timMsg is null.
        item.baseInfo?.timMsg?.setLocalCustomData(
            JsonHelper.toJson(
                MsgLocalCustomData(
                    true
                )
            )
        )

        if (adapter?.groupInfo?.isGroupMember == true) {
            // For nickname Ann, the text passed is "Hi @Ann " with a trailing space.
            adapter?.onQuoteReply(item.nickname, item.identity, "Hi @${item.nickname} ")
        } else {
            ToastHelper.showShortRes(R.string.greet_member_stop)
        }
    }


}
