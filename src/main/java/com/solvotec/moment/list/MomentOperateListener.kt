/*
 * Handles the results of the moment options dialog for one row, using the moment, holder, provider
 * and position captured when the dialog opened. Delete and remove edit the adapter owned by the
 * provider and then notify its operateCallback, while a follow change updates the user flag and
 * the follow button.
 */
package com.solvotec.moment.list

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.moment.list.operate.MixMomentOperateDialog

class MomentOperateListener(
    private val moment: MixMoment,
    private val holder: BaseViewHolder,
    private val provider: CommonMomentProvider,
    private val position: Int,
) : MixMomentOperateDialog.Callback {

    override fun onDelete() {
        // Removes the moment at its current position, looked up again at delete time.
        provider.attachedAdapter?.let { adapter ->
            val index = adapter.getItemPosition(moment)
            if (index >= 0) adapter.removeAt(index)
        }
        provider.attachedAdapter?.operateCallback?.onDismiss()
    }

    /**
     * Removes every listed moment whose user identity matches this moment's user, then reports
     * onOperate.
     */
    override fun onRemove() {
        val unFollowMoments: List<MixMoment>? = provider.attachedAdapter?.data
        if (unFollowMoments != null) {
            // Iterates over a copy because removeAt changes the adapter's own list during the
            // loop.
            mutableListOf<MixMoment>().apply {
                addAll(unFollowMoments)
                forEach {
                    if (it.userInfo?.identity == moment.userInfo?.identity) {
                        provider.attachedAdapter?.let { adapter ->
                            val index = adapter.getItemPosition(it)
                            provider.attachedAdapter?.removeAt(index)
                        }
                    }
                }
            }
        }
        provider.attachedAdapter?.operateCallback?.onOperate()
    }

    /**
     * Keeps the cached follow flag and the follow button in step; the button hides when following.
     */
    override fun onFollowChanged(follow: Boolean) {
        moment.userInfo?.isFollow = follow
        holder.setGone(R.id.tvProviderUserFollowStatus, follow)
    }
}
