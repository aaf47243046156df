/*
 * Shows the group's current managers and lets each one's status be changed from a button on its
 * row. The presenter delivers the list through showMemberList, and a status change comes back as
 * notifyMemberChanged, which drops that row. The toolbar's add icon opens the add-manager page for
 * the same groupId. The list is reloaded from the presenter in onResume, so returning from that
 * page shows the updated managers.
 */
package com.solvotec.chat.setting.group.manager

import androidx.recyclerview.widget.LinearLayoutManager
import com.solvotec.chat.R
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.entity.GroupMemberInfo
import app.binding.ToolbarListBinding
import group.GroupMemberAdapter
import app.helper.RouterHelper
import app.state.LoadConfig
import app.state.StateViewConfig
import kotlin.LazyThreadSafetyMode

class SetGroupManagerActivity : BaseActivity<SetGroupManagerPresenter>(), AddGroupManagerContract.View2 {

    @JvmField
    var groupId: String = ""

    private val memberAdapter: GroupMemberAdapter = GroupMemberAdapter(true)

    private val binding: ToolbarListBinding
        by lazy(LazyThreadSafetyMode.NONE) { ToolbarListBinding.inflate(layoutInflater) }

    override fun showMemberList(memberList: List<GroupMemberInfo>) {
        memberAdapter.setList(memberList)
    }

    override fun notifyMemberChanged(position: Int) {
        // Drops the row at the position originally passed to setManagerStatus; if the list changed
        // meanwhile, that index may point at a different member.
        memberAdapter.removeAt(position)
    }

    override fun createPresenter() = SetGroupManagerPresenter()

    override fun init() {
        // toolbar_list sets no more icon (other pages share it): the add-manager icon is this page's own.
        binding.toolbar.getMoreView().apply { setImageResource(R.drawable.ic_add_user); visibility = android.view.View.VISIBLE }
        binding.toolbar.setMoreIcClickListener {
            RouterHelper.openAddGroupManager(this, groupId)
        }
        binding.recyclerList.layoutManager = LinearLayoutManager(this)
        binding.recyclerList.adapter = memberAdapter
        memberAdapter.addChildClickViewIds(R.id.tv_status)
        memberAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_status) {
                // The chained null checks ignore taps on a stale position or a row with no
                // identity, so no request is sent for them.
                memberAdapter.data.getOrNull(position)?.userInfo?.identity?.let {
                    mPresenter.setManagerStatus(groupId, it, position)
                }
            }
        }
    }

    override fun supportRTL(): Boolean = true
    override fun initUiConfig(): LoadConfig =
        StateViewConfig(binding.root, binding.recyclerList)

    override fun onReload() {
        // Fired from the shared state view's retry, it repeats the same load that onResume
        // performs.
        mPresenter.loadMembers(groupId)
    }

    override fun onResume() {
        super.onResume()
        //每次返回，刷新列表
        mPresenter.loadMembers(groupId)
    }
}
