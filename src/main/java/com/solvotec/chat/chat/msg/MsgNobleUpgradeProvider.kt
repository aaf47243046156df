/*
 * Shows a noble-upgrade message. convertMsg reads the level from a MsgNobleUpgrade payload and
 * passes it to the medal SVGA view. It then builds a congratulation line in which the title name
 * from NobleTitleHelper is tinted. Tapping tv_left opens the noble page through RouterHelper. Taps
 * are handled by overriding clickChild rather than onChildClick.
 */
package com.solvotec.chat.chat.msg

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.helper.NobleTitleHelper
import app.helper.RouterHelper
import app.log.getColor
import app.log.getString
import app.message.MsgInfo
import app.message.MsgNobleUpgrade
import app.util2.SpanBuilder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R
import com.solvotec.commonbase.weight.noble.NobleMedalSvgaView

/**
 * 贵族升级消息
 */
class MsgNobleUpgradeProvider : MsgCommonProvider() {

    init {
        addChildClickViewIds(R.id.tv_left)
    }

    override fun getGetContentLayoutID(): Int {
        return R.layout.layout_msg_noble_upgrade
    }

    override val itemViewType: Int
        get() = MsgShowType.NobleUpgrade.value

    /**
     * Only tv_left, the view registered in init, has a branch here. Taps on any other view fall
     * through with no action.
     */
    override fun clickChild(helper: BaseViewHolder, view: View, item: MsgInfo, position: Int) {
        when (view.id) {
            R.id.tv_left -> {
                RouterHelper.openMyNoble(context, 4)
            }
        }
    }

    override fun convertMsg(helper: BaseViewHolder, item: MsgInfo) {
        //处理贵族升级
        val customRaw = item.custom
        // Any other payload type returns here, before either the medal or the title is touched.
        val nobleUpgrade = customRaw as? MsgNobleUpgrade ?: return

        helper.getView<NobleMedalSvgaView>(R.id.svga_medal).showNobleLevel(nobleUpgrade.nobleLevel)

        val view = helper.getView<AppCompatTextView>(R.id.tv_noble_title)
        // The title name comes from the same nobleLevel as the medal, so the medal and the text
        // agree for a given message.
        SpanBuilder.FACTORY.create(view)
            .append(getString(R.string.noble_congratulations_become))
            .append(NobleTitleHelper.getTitleName(nobleUpgrade.nobleLevel))
            .setForegroundColor(getColor(context, R.color.complex_common_text_color_tint))
            .append(getString(R.string.noble_you_can_enter_rank))
            .build()
    }
}
