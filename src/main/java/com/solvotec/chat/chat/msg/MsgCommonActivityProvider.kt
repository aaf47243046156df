/*
 * Renders an activity card with a background image loaded from a URL, the content text and up to
 * two avatars. Each avatar is shown only when its user is present. init registers
 * riv_hit_speed_God as a child click view. A tap on it passes the payload's jumpUrl to
 * openSplashTransit.
 */
package com.solvotec.chat.chat.msg

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import app.helper.RouterHelper
import app.image.loadUrl
import app.message.MsgInfo
import app.model2.CommonActivityMsgInfo
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R
import com.solvotec.commonbase.weight.CommonAvatarView

class MsgCommonActivityProvider : MsgCommonProvider() {

    init {
        // Without this registration onChildClick would never receive taps on the image.
        addChildClickViewIds(R.id.riv_hit_speed_God)
    }

    override val itemViewType: Int
        get() = MsgShowType.CommonActivity.value


    override fun getGetContentLayoutID() = R.layout.msg_common_activity

    override fun convertMsg(helper: BaseViewHolder, item: MsgInfo) {
        // Non-activity payloads return early and leave the views untouched.
        val activityMsg = item.custom as? CommonActivityMsgInfo ?: return
        val background = helper.getView<ImageView>(R.id.riv_content_bg)
        with(activityMsg) {
            // Placeholder and error drawable are the same, so loading and failure look identical.
            background.loadUrl(
                activityMsg.background,
                placeHolder = R.drawable.default_riv_round7,
                errorHolder = R.drawable.default_riv_round7
            )
            helper.getView<AppCompatTextView>(R.id.tv_content_text)
                .text = content
            // Copying to locals means the null check and the ?.run below read the same value once.
            val leftUser = leftUser
            val rightUser = rightUser
            val ivLeft = helper.getView<CommonAvatarView>(R.id.ncv_left_avatar)
            // Visibility is set on every bind, so a reused holder hides an avatar when that side
            // has no user; setData runs only for a present user.
            ivLeft.isVisible = leftUser != null
            leftUser?.run {
                ivLeft.setData(
                    avatar,
                    nationFlag,
                    avatarBox = avatarBox
                )
            }
            val ivRight = helper.getView<CommonAvatarView>(R.id.ncv_right_avatar)
            ivRight.isVisible = rightUser != null
            rightUser?.run {
                ivRight.setData(
                    avatar,
                    nationFlag,
                    avatarBox = avatarBox
                )
            }
        }
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: MsgInfo,
        position: Int
    ) {
        super.onChildClick(helper, view, data, position)
        if (view.id == R.id.riv_hit_speed_God) {
            // A non-activity payload or a null jumpUrl makes the tap do nothing.
            val json: String = (data.custom as? CommonActivityMsgInfo)?.jumpUrl ?: return
            RouterHelper.openSplashTransit(context, json)
        }
    }
}
