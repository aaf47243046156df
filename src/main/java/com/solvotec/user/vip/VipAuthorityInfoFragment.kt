/*
 * Shows a RecyclerView of VIP privileges, loaded each time a view is created, and scrolls to the
 * privilege whose code matches mPrivilegeUniqueCode. The view is a bare RecyclerView built in code
 * with one adapter held by the fragment. onViewCreated launches the request in the view lifecycle
 * scope, so it is cancelled with the view. A success fills the adapter, while a failure only logs
 * a warning and leaves the list as it was.
 */
package com.solvotec.user.vip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.flow.ApiResult
import app.image.loadImageSafe
import app.log.LogHelper
import app.model.VipPrivilegeTableItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.launch
import net.NetData

/**
 * The VIP privileges page of the buy-VIP screen: every privilege with its icon, name and what VIP
 * gives, scrolled to the privilege the screen was opened for (route extra vip_privilege_unique_id).
 */
class VipAuthorityInfoFragment : Fragment() {

    /** Page source ("source" extra). */
    @JvmField
    var mSource: String? = null

    /** Code of the privilege to show first ("vip_privilege_unique_id" extra). */
    @JvmField
    var mPrivilegeUniqueCode: String? = null

    /**
     * The adapter lives as long as the fragment, not the view, so a recreated view reattaches the
     * same adapter and its old list until the next load replaces it.
     */
    private val adapter = PrivilegeInfoAdapter()

    /**
     * The returned view is itself the RecyclerView; onViewCreated relies on this when it casts
     * view for showPrivileges.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@VipAuthorityInfoFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // A success whose list is null shows an empty page rather than failing.
            when (val result = NetData.VipApi.getVipPrivilegeList()) {
                is ApiResult.Success -> showPrivileges(view as RecyclerView, result.data.list.orEmpty())
                is ApiResult.Failure -> LogHelper.logWarn(TAG, "load privileges failure ${result.exception.message}")
            }
        }
    }

    private fun showPrivileges(list: RecyclerView, privileges: List<VipPrivilegeTableItem>) {
        adapter.setList(privileges)
        // indexOfFirst gives -1 when nothing matches, and a null mPrivilegeUniqueCode matches the
        // first item whose code is null.
        val position = privileges.indexOfFirst { it.code == mPrivilegeUniqueCode }
        // Index 0 is already at the top and -1 means no match, so only a match further down
        // scrolls; for example, a match at index 3 scrolls to position 3.
        if (position > 0) {
            list.scrollToPosition(position)
        }
    }

    private class PrivilegeInfoAdapter :
        BaseQuickAdapter<VipPrivilegeTableItem, BaseViewHolder>(R.layout.item_vip_authority_info) {
        override fun convert(holder: BaseViewHolder, item: VipPrivilegeTableItem) {
            // Rows are recycled, so every view is set on each bind; a null name or value becomes
            // an empty string instead of keeping a recycled row's text.
            holder.getView<AppCompatImageView>(R.id.iv_privilege_icon).loadImageSafe(pic = item.icon)
            holder.getView<AppCompatTextView>(R.id.tv_privilege_name).text = item.name.orEmpty()
            holder.getView<AppCompatTextView>(R.id.tv_privilege_value).text = item.vipTableValue.orEmpty()
        }
    }

    private companion object {
        const val TAG = "VipAuthorityInfoFragment"
    }
}
