package record

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.weight.CommonAvatarView

/**
 * The members of a call record: avatar with flag and name, in the call member row.
 */
class CallRecordsAdapter : BaseQuickAdapter<CallRecordState, BaseViewHolder>(R.layout.actor_view_hold_call_invite) {

    override fun convert(holder: BaseViewHolder, item: CallRecordState) {
        holder.setText(R.id.actor_tvTitle, item.nickname)
        holder.getView<CommonAvatarView>(R.id.actor_ivAvatar).setData(item.headUrl, item.countryCode)
        holder.setGone(R.id.actor_ivOnline, true)
        holder.setGone(R.id.actor_ivStatus, true)
    }
}
