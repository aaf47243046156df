/*
 * Renders a guide row inviting the user to turn on auto-translate. The row is two strings joined
 * by a comma and styled through setStrikethrough and a colored click listener. Tapping checks VIP
 * status at that moment. VIP users get auto-translate refreshed in the adapter and stored for this
 * conversation; everyone else is sent to the purchase flow.
 */
package com.solvotec.chat.chat.msg

import android.widget.TextView
import app.helper.RouterHelper
import app.log.ToastHelper
import app.log.getColor
import app.log.getString
import app.message.MsgInfo
import app.util2.SpanBuilder
import chat.ChatTranslateHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R
import com.solvotec.commonbase.utils.UserInfoManager

class MsgAutoTranslateGuideProvider : MsgBaseProvider(){
    override val itemViewType: Int
        get() = MsgShowType.OpenAutoTranslateGuide.value

    override val layoutId: Int
        get() = R.layout.app_msg_auto_translate_guide
    override fun convert(helper: BaseViewHolder, item: MsgInfo) {
        val spanBuilder = SpanBuilder.FACTORY.create(helper.getView<TextView>(R.id.tv_content))
        spanBuilder.append(getString(R.string.app_chat_auto_translate_tip1)).append(",")
            .append(getString(R.string.app_chat_auto_translate_tip2)).setStrikethrough()
            .setClickListener(getColor(context,R.color.color_1D62E7),false){
                // The check runs when the user taps, not when the row is bound, so the current
                // status decides the outcome.
                if(UserInfoManager.isVip){
                    ToastHelper.showShort(getString(R.string.app_open_success))
                    // When the provider has no ChatMsgAdapter, this refresh is skipped but the
                    // stored setting below is still written.
                    msgAdapter?.refreshAutoTranslate(true)
                    // The key is the identity and the conversation id joined by a hyphen. A
                    // missing adapter or conversation makes the template print "null" as the id
                    // part.
                    ChatTranslateHelper.setConvOpenAsync("${UserInfoManager.getIdentity()}-${msgAdapter?.mConvInfo?.convId}",true)
                }else{
                    ToastHelper.showShort(getString(R.string.app_open_vip_to_use))
                    RouterHelper.openBuyVip(context,"22")
                }
            }.create()
    }
}
