/*
 * Binds a recommended-room card from a MsgRoomRecommendState payload and opens that room when the
 * card is tapped. The first user in the payload supplies the main icon, bottom image and name. The
 * second and third users fill the two extra avatar slots, and the room member count is shown once
 * there are at least two users. Clicks registered in init arrive in onChildClick, which routes to
 * the room helper service with a fixed source tag.
 */
package com.solvotec.chat.chat.msg

import app.helper.EventReporter
import app.image.loadUrl
import app.message.MsgInfo
import app.message.MsgRoomRecommendState
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R
import com.solvotec.commonbase.weight.CommonAvatarView
import com.solvotec.commonbase.weight.CommonTextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import de.hdodenhof.circleimageview.CircleImageView
import android.view.View

class MsgRoomRecommendMsgProvider : MsgCommonProvider() {

    init {
        // Without this registration onChildClick would never receive taps on the card layout.
        addChildClickViewIds(R.id.layoutMsgRoomRecommend)
    }

    override fun convertMsg(helper: BaseViewHolder, item: MsgInfo) {
        val customMsg = item.custom
        // Payloads of any other type leave the row's views as they were.
        if (customMsg is MsgRoomRecommendState) {
            // Views are looked up with getViewOrNull, so a layout lacking one of them is skipped
            // rather than failing.
            val btnJoinView = helper.getViewOrNull<AppCompatImageView>(R.id.btnJoin)
            val lavJoinView = helper.getViewOrNull<LottieAnimationView>(R.id.lavJoin)
            // Reported on every bind, so a row scrolled back into view reports again.
            EventReporter.reportRecommendRoomMsgShow(customMsg.report)
            // Join button and animation are always set visible, since a recycled holder may have
            // had them hidden.
            btnJoinView?.isVisible = true
            lavJoinView?.isVisible = true
            val userList = customMsg.users
            // With an empty list the user views are cleared or hidden.
            if (userList.isNotEmpty()) {
                val user = userList.first()

                // The first user's avatar fills the room icon and their nation flag fills the
                // bottom image.
                helper.getViewOrNull<CircleImageView>(R.id.ivRoomIcon)?.let {
                    it.loadUrl(user.avatar)
                }
                helper.getViewOrNull<CircleImageView>(R.id.ivAvatarBtm)?.let {
                    it.loadUrl(user.nationFlag)
                }
                helper.getViewOrNull<CommonTextView>(R.id.tvName)?.let {
                    it.text = user.nickname
                }

                val ivAvatar1 = helper.getViewOrNull<CommonAvatarView>(R.id.ivAvatar1)
                val ivAvatar2 = helper.getViewOrNull<CommonAvatarView>(R.id.ivAvatar2)
                val ivIcon2 = helper.getViewOrNull<CircleImageView>(R.id.ivIcon2)
                val tvMemberNum = helper.getViewOrNull<CommonTextView>(R.id.tvMemberNum)
                // Every branch sets each extra view's visibility explicitly because holders are
                // reused. Example: three users show ivAvatar1 with users[1] and ivAvatar2 with
                // users[2]. Two users show only ivAvatar1, and one user shows neither.
                if (userList.size == 1) {
                    ivAvatar1?.visibility = View.GONE
                    ivAvatar2?.visibility = View.GONE
                    ivIcon2?.visibility = View.GONE
                    tvMemberNum?.visibility = View.GONE
                } else {
                    val user1 = userList[1]
                    ivAvatar1?.setRawData(user1.avatar, user1.nationFlag, null)
                    ivAvatar1?.visibility = View.VISIBLE
                    ivIcon2?.visibility = View.VISIBLE
                    // The count comes from roomMemberNum, not from the size of the user list.
                    tvMemberNum?.text = customMsg.roomMemberNum.toString()
                    tvMemberNum?.visibility = View.VISIBLE
                    if (userList.size > 2) {
                        val user2 = userList[2]
                        ivAvatar2?.setRawData(user2.avatar, user2.nationFlag, null)
                        ivAvatar2?.visibility = View.VISIBLE
                    } else {
                        ivAvatar2?.visibility = View.GONE
                    }
                }
            } else {
                // Images and name are cleared so a reused holder does not keep a previous room's
                // content.
                helper.getViewOrNull<CircleImageView>(R.id.ivRoomIcon)?.setImageDrawable(null)
                helper.getViewOrNull<CircleImageView>(R.id.ivAvatarBtm)?.setImageDrawable(null)
                helper.getViewOrNull<CommonTextView>(R.id.tvName)?.text = ""
                helper.getViewOrNull<CommonAvatarView>(R.id.ivAvatar1)?.visibility = View.GONE
                helper.getViewOrNull<CommonAvatarView>(R.id.ivAvatar2)?.visibility = View.GONE
                helper.getViewOrNull<CircleImageView>(R.id.ivIcon2)?.visibility = View.GONE
                helper.getViewOrNull<CommonTextView>(R.id.tvMemberNum)?.visibility = View.GONE
            }
        }
    }

    override fun getGetContentLayoutID(): Int {
        return R.layout.chat_msg_list_item_room_recommend
    }

    override val itemViewType: Int
        get() = MsgShowType.RoomRecommend.value

    override fun onChildClick(helper: BaseViewHolder, view: View, data: MsgInfo, position: Int) {
        // The base handling runs first, before the card-specific room opening.
        super.onChildClick(helper, view, data, position)
        if (view.id == R.id.layoutMsgRoomRecommend) {
            val customMsg = data.custom
            if (customMsg is MsgRoomRecommendState) {
                // Nothing happens when the adapter or its room helper service is null.
                msgAdapter?.roomHelperService?.openRoomFromSource(customMsg.roomId, "RecommendRoomMsg", null)
            }
        }
    }
}
