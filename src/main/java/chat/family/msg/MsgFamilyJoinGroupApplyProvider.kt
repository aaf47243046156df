/*
 * Renders a chat row for a request to join the group. It fills the applicant's avatar, nickname
 * and noble medal, then a status area whose colours and label depend on two things: whether the
 * request is handled, and whether the viewer is the group's owner or a manager. The full convert
 * binds everything, while the payload overload re-runs only bindStatus, so a status change
 * refreshes without rebinding the avatar. Owner or manager authority is read from the adapter's
 * groupInfo on every bind and click, so a missing adapter or groupInfo counts as no authority.
 */
package chat.family.msg

import app.chat.family.FamilyChatMsgAdapter

import app.helper.RouterHelper
import app.log.getColor
import app.log.getString
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.commonbase.weight.CommonAvatarView
import com.solvotec.commonbase.weight.CommonTextView
import com.solvotec.commonbase.weight.noble.NobleMedalImageView
import com.lihang.ShadowLayout
import android.view.View

/**
 * 加入申请
 */
class MsgFamilyJoinGroupApplyProvider : FramedMsgProvider() {

    init {
        // Registering this view is what routes its taps to onChildClick.
        addChildClickViewIds(R.id.tv_family_number)
    }


    override fun getGetContentLayoutID(): Int {
        return R.layout.msg_family_join_apply
    }

    override val itemViewType: Int
        get() = MsgShowType.JoinGroupApply.value

    override fun convert(helper: BaseViewHolder, item: MsgItem) {
        // Items of any other type are ignored, and the row keeps whatever was bound before.
        if (item !is MsgItem.MsgItemJoinGroupApplyInfo) {
            return
        }

        helper.getView<CommonAvatarView>(R.id.v_avatar).setData(
            item.headUrl,
            item.nationalFlag,
            avatarBox = item.avatarBox,
        )

        helper.getView<CommonTextView>(R.id.tv_nickname).text = item.nickname

        helper.getView<NobleMedalImageView>(R.id.v_noble).setNobleLevel(item.nobleLevel)
        // The medal shows only for level 1 and up, so level 0 or a negative level hides it.
        helper.setVisible(R.id.v_noble, item.nobleLevel >= 1)

        bindStatus(item, helper)
    }

    /**
     * The base convert runs first, and then only the status area is rebound for a matching
     * payload.
     */
    override fun convert(helper: BaseViewHolder, item: MsgItem, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        if (item !is MsgItem.MsgItemJoinGroupApplyInfo) {
            return
        }

        for (payload in payloads) {
            if (payload == FamilyChatMsgAdapter.PAYLOAD_JOIN_APPLY && payload == 1005) {
                bindStatus(item, helper)
            }
        }
    }


    override fun onChildClick(helper: BaseViewHolder, view: View, data: MsgItem, position: Int) {
        // 群组编号 查看资料
        if (view.id == R.id.tv_family_number && data is MsgItem.MsgItemJoinGroupApplyInfo) {
            val isOwner = adapter?.groupInfo?.isOwner
            val isManager = adapter?.groupInfo?.isManager
            // The nullable Booleans are compared with true, so a null result blocks the click
            // exactly like false.
            if (isOwner != true && isManager != true) {
                return
            }

            // Once the request is handled, the tap does nothing even for an owner or manager.
            if (!data.handled) {
                RouterHelper.openGroupNumberWeb(context, data.identity)
            }
        }
    }


    fun bindStatus(item: MsgItem.MsgItemJoinGroupApplyInfo, helper: BaseViewHolder) {
        val isOwner = adapter?.groupInfo?.isOwner
        val isManager = adapter?.groupInfo?.isManager
        // This is false when either flag is null, so viewers without loaded group info see the
        // non-authority styling.
        val hasAuthority = isOwner == true || isManager == true

        // The background and border use the same condition, so only an unhandled request seen by
        // an owner or manager gets highlighted; for example, a handled request viewed by the owner
        // keeps bg_dark for both.
        var bgColor = R.color.bg_dark
        if (!item.handled && hasAuthority) {
            bgColor = R.color.f9541d
        }

        var borderColor = R.color.bg_dark
        if (!item.handled && hasAuthority) {
            borderColor = R.color.f9c811
        }

        // The handled check comes first, so a handled request reads already_process whatever the
        // viewer's authority.
        var statusText: String
        if (item.handled) {
            statusText = getString(R.string.already_process)
        } else if (hasAuthority) {
            statusText = getString(R.string.chat_ming_handle)
        } else {
            // 没有管理员和群主的权限显示 待处理
            statusText = getString(R.string.pending)
        }

        // Only the unhandled-with-authority case uses handle_text, and the other two cases share
        // a0a3a6.
        var statusTextColor: Int
        if (item.handled) {
            statusTextColor = getColor(context, R.color.a0a3a6)
        } else if (hasAuthority) {
            statusTextColor = getColor(context, R.color.handle_text)
        } else {
            statusTextColor = getColor(context, R.color.a0a3a6)
        }

        // Both colour resource IDs are resolved to colour ints against the context before being
        // passed.
        helper.getView<ShadowLayout>(R.id.tv_family_number).r( getColor(context, bgColor), getColor(context, borderColor))

        helper.getView<CommonTextView>(R.id.tv_status).apply {
            text = statusText
            setTextColor(statusTextColor)
        }
    }


}
