/*
 * Shows a create-group message in the framed layout, loading faceUrl into a 54dp-square image, and
 * handles taps on one child view: when the adapter's group info marks membership it opens the
 * family invite for the current conversation, otherwise it shows a toast.
 */
package chat.family.msg

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.helper.SizeHelper
import app.helper.RouterHelper
import app.image.loadUrl
import app.log.ToastHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType

class CreateGroupProvider : FramedMsgProvider() {
    init {
        // Registering this id here is what routes taps on that view to onChildClick.
        addChildClickViewIds(2131298455)
    }

    override fun convert(helper: BaseViewHolder, item: MsgItem) {
        item as? MsgItem.MsgItemCreateGroupInfo ?: return
        helper.getView<AppCompatImageView>(2131297415).loadUrl(
            item.faceUrl, SizeHelper.dp2px(54.0f), SizeHelper.dp2px(54.0f), null, null, 11.0f
        )
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: MsgItem, position: Int) {
        super.onChildClick(helper, view, data, position)
        if (view.id == 2131298455) {
            // Missing group info is treated like non-membership: the same toast appears and no
            // navigation happens.
            val groupId = (adapter?.groupInfo ?: kotlin.run {
                ToastHelper.showShortRes(2131888404)
                return
            })
            if (groupId.isGroupMember) {
                RouterHelper.openFamilyInvite(context, adapter?.mConvInfo?.convId ?: return)
            } else {
                ToastHelper.showShortRes(2131888404)
            }
        }
    }

    override val itemViewType: Int
        get() = MsgShowType.CreateGroup.value

    override fun getGetContentLayoutID() = 2131493312
}
