/*
 * Shows a group's member list with paging and pull-to-refresh, a separate search result list, and
 * a bottom-sheet menu of actions for a tapped member. The presenter fills the main list through
 * showSearchResult and the search list through showMemberList, and reports role changes and
 * removals through onMemberRoleChanged and appendMembers. Edit mode is toggled from the toolbar,
 * and is applied to every item once the MotionLayout transition completes. While in edit mode,
 * taps collect members into selectedMembers for a bulk remove confirmed by a dialog. showMessage
 * ends edit mode and stops the refresh and load-more indicators.
 */
package com.solvotec.chat.setting.group.member

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.MemberAdapter
import app.binding.MessageListBinding
import app.binding.UserCardBinding
import app.common.flow.StringUtils
import app.dialog.CustomDialog
import app.dialog.MessageDialog
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.log.getColor as getResColor
import app.log.getString as getResString
import app.state.LoadConfig
import app.state.StateViewConfig
import com.solvotec.chat.R
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.base.activity.binding
import com.solvotec.commonbase.entity.GroupMemberInfo
import com.solvotec.commonbase.type.GroupMemberRole
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.commonbase.weight.ListEmptyView

class GroupMemberActivity : BaseActivity<GroupMemberPresenter>(),
    GroupMemberContract.GroupMemberView {
    @JvmField
    var groupId: String = ""

    /**
     * Caller's own role code in the group, also exposed as a Java field; null is treated as the
     * Member role everywhere it is read.
     */
    @JvmField
    var myRole: Int? = 1
    /**
     * Member whose bottom-sheet menu was last opened; viewClick applies the menu actions to this
     * member.
     */
    private var selectedMember: GroupMemberInfo? = null

    /**
     * Members currently ticked for bulk removal, in tick order; showRemoveDialog and the delete
     * button read it.
     */
    private val selectedMembers = mutableListOf<GroupMemberInfo>()
    val binding: MessageListBinding by binding(MessageListBinding::inflate)
    val memberAdapter = MemberAdapter()
    val searchAdapter = MemberAdapter()
    /**
     * Members loaded into the main list, keyed by identity; mutableMapOf keeps insertion order, so
     * updateSelection rebuilds the list in load order.
     */
    private val selectedMemberMap = mutableMapOf<String, GroupMemberInfo>()

    /**
     * Flipped by the toolbar confirm button and reset by showMessage; read when a transition
     * completes and on every item tap.
     */
    private var editMode = false
    private var bottomDialog: CustomDialog? = null

    /**
     * Binding of the lazily built bottom sheet, kept so showMemberMenu can refill the same views
     * for each member.
     */
    private var binding2: UserCardBinding? = null

    override fun init() {
        // Falls back to Member when myRole is null or getRole finds no match, so both adapters
        // always receive a role.
        val role = GroupMemberRole.getRole(myRole ?: GroupMemberRole.Member.role()) ?: GroupMemberRole.Member
        memberAdapter.setRole(role)
        searchAdapter.setRole(role)
        // Only roles with manage power see the toolbar confirm button that switches edit mode.
        val managePower = GroupMemberRole.isManagePower(myRole ?: GroupMemberRole.Member.role())
        binding.toolbar.run {
            setConfirmVisible(managePower)
            val topConfirmView = confirmView
            topConfirmView.setTextColor(getResColor(R.color.text_primary))
            topConfirmView.typeface = Typeface.DEFAULT_BOLD
            topConfirmView.textSize = 16f
            // editMode is flipped before the click on binding.button, so onTransitionCompleted
            // reads the new mode when it relabels the button and updates the items.
            setConfirmClickListener {
                editMode = !editMode
                this@GroupMemberActivity.binding.button.performClick()
            }
        }
        binding.motionLayout.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
            ) {
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float,
            ) {
            }

            // Any ticks are dropped here: the selection is cleared and every item in both lists
            // takes the current editMode with selected reset to false.
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                val stringResource =
                    if (editMode) R.string.cancel else R.string.confirm
                selectedMembers.clear()
                binding.toolbar
                    .confirmView.setText(stringResource)
                memberAdapter.data.forEach {
                    it.editing = editMode
                    it.selected = false
                }
                memberAdapter.notifyDataSetChanged()
                searchAdapter.data.forEach {
                    it.editing = editMode
                    it.selected = false
                }
                searchAdapter.notifyDataSetChanged()
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float,
            ) {
            }
        })
        binding.refreshLayout.run {
            setColorSchemeColors(getResColor(R.color.colorPrimary))
            setOnRefreshListener {
                loadMembers()
            }
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Updated after every edit, so clearing the field immediately restores the toolbar and
            // main list and empties the search results.
            override fun afterTextChanged(s: Editable?) {
                updateSearchState(s)
            }
        })
        // Search on the keyboard's search action or Enter
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                // Returning true consumes the key action; other actions fall through to default
                // handling.
                searchMembers()
                return@setOnEditorActionListener true
            }
            false
        }
        // Both lists are set up before the first load, so the first presenter callback has
        // adapters and load-more listeners ready.
        initMemberList()
        initSearchList()
        addClick(binding.tvDelete, binding.ivClearInput)
        loadMembers()
    }

    override fun onReload() {
        loadMembers()
    }

    override fun createPresenter(): GroupMemberPresenter {
        return GroupMemberPresenter()
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(binding.root, binding.refreshLayout)
    }

    /**
     * The true flag is passed on start, pull-to-refresh and reload, while load-more calls
     * getMemberList with only the group id.
     */
    private fun loadMembers() {
        mPresenter
            .getMemberList(groupId, true)
    }

    fun initSearchList() {
        binding.rvSearchResult.layoutManager = LinearLayoutManager(this)
        binding.rvSearchResult.adapter = searchAdapter
        val emptyView = ListEmptyView(this)
        emptyView.run {
            showAnimWithText(
                "lav_search_empty.json",
                R.string.no_result_found
            )
        }
        searchAdapter.setEmptyView(emptyView)
        // Search taps go through the same handler, flagged so a selection is not recorded in
        // selectedMemberMap.
        searchAdapter.setOnItemClickListener { _, _, position ->
            onItemClick(position, true)
        }
        // The next search page uses the field's current trimmed text with refresh false, so
        // showMemberList appends it rather than replacing the list.
        searchAdapter.loadMoreModule.setOnLoadMoreListener {
            val text = binding.etSearch.text?.toString()?.trim()
            if (text != null) {
                mPresenter
                    .getSearchMemberList(groupId, text, false)
            }
        }
    }

    fun initMemberList() {
        binding.rvApply.layoutManager = LinearLayoutManager(this)
        binding.rvApply.adapter = memberAdapter
        // A blank 60 dp footer leaves space below the last row.
        memberAdapter.addFooterView(
            View(this).apply {
                layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeHelper.dpToPx(60))
            }
        )
        // Needed for the setDiffNewData call in updateSelection, which diffs the rebuilt list
        // against the current one.
        memberAdapter.setDiffCallback(GroupMemberDiffCallback())
        memberAdapter.setOnItemClickListener { _, _, position ->
            onItemClick(position, false)
        }
        // Each new page arrives through showSearchResult with refresh false and is appended.
        memberAdapter.loadMoreModule.setOnLoadMoreListener {
            mPresenter.getMemberList(groupId)
        }
    }

    private fun searchMembers() {
        val text = binding.etSearch.text?.toString()?.trim()
        // With no query the search list is only made visible and no request is sent.
        if (text.isNullOrEmpty()) {
            binding.rvSearchResult.visibility = View.VISIBLE
            return
        }
        binding.rvApply.visibility = View.GONE
        binding.rvSearchResult.visibility = View.VISIBLE
        mPresenter.getSearchMemberList(groupId, text, true)
    }

    private fun onItemClick(position: Int, searchItem: Boolean) {
        val tempAdapter = if (searchItem) searchAdapter else memberAdapter
        // getOrNull ignores a position that is no longer in the adapter data, such as one tapped
        // while the list is being replaced.
        val memberInfo = tempAdapter.data.getOrNull(position) ?: return
        // Outside edit mode a tap opens the member menu; inside it, a tap toggles selection.
        if (!editMode) {
            showMemberMenu(memberInfo)
            return
        }
        // Managers can only be selected by the group owner
        when {
            // Ordinary members can be ticked by anyone in edit mode; owners fall to the else
            // branch and can never be ticked.
            GroupMemberRole.isNormalMember(memberInfo.role) -> {
                tempAdapter.data[position].selected =
                    !tempAdapter.data[position].selected

                // The main-list entry is rewritten under its identity before updateSelection
                // rebuilds the adapter from selectedMemberMap.
                if (!searchItem) selectedMemberMap[memberInfo.userInfo.identity] =
                    memberInfo
                updateSelection(memberInfo, memberInfo.selected)
                tempAdapter.notifyItemChanged(position)
            }

            GroupMemberRole.isManager(memberInfo.role) -> {
                if (GroupMemberRole.isOwner(myRole ?: GroupMemberRole.Member.role())) {
                    tempAdapter.data[position].selected =
                        !tempAdapter.data[position].selected

                    if (!searchItem) selectedMemberMap[memberInfo.userInfo.identity] =
                        memberInfo
                    updateSelection(memberInfo, memberInfo.selected)
                    tempAdapter.notifyItemChanged(position)
                }
            }

            else -> Unit
        }
    }

    fun showMemberMenu(memberInfo: GroupMemberInfo) {
        selectedMember = memberInfo
        // The dialog and its click routing are built on the first open only; later opens reuse
        // them and just refill the views below.
        if (bottomDialog == null) {
            val binding2 = UserCardBinding.inflate(layoutInflater)
            bottomDialog = CustomDialog.Builder(this, binding2.root)
                .gravity(Gravity.BOTTOM)
                .fullWidth(true)
                .animation(R.style.DialogSlideAnim)
                .create()
            this.binding2 = binding2
            addClick(
                binding2.tvToHomepage, binding2.tvManagerManage,
                binding2.tvSendMsg, binding2.tvRemoveFromGroup, binding2.tvCancel
            )
        }
        binding2?.run {
            avatar.setUserInfo(memberInfo.userInfo)
            descText.text = memberInfo.userInfo.nickName
            val myIdentity = UserInfoManager.getIdentity()
            val identity = memberInfo.userInfo.identity
            val isMine = myIdentity == identity
            tvSendMsg.visibility = if (isMine) View.GONE else View.VISIBLE
            tvManagerManage.setText(
                if (memberInfo.isManager()) R.string.remove_role
                else R.string.set_as_admin
            )
            val myRole = myRole ?: GroupMemberRole.Member.role()
            // The role button appears only for an owner viewing a non-owner; its label switches
            // between removing the admin role and granting it.
            tvManagerManage.visibility =
                if (GroupMemberRole.isOwner(myRole) && !memberInfo.isOwner()) View.VISIBLE else View.GONE
            // True means the remove button is hidden. An owner sees it for everyone but themself.
            // A manager sees it only for ordinary members other than themself. Any other role
            // never sees it.
            val isManager = when {
                GroupMemberRole.isOwner(myRole) -> isMine
                GroupMemberRole.isManager(myRole) -> {
                    when {
                        isMine -> true
                        memberInfo.isManagerOrOwner() -> true
                        else -> false
                    }
                }

                else -> true
            }
            tvRemoveFromGroup.visibility = if (isManager) View.GONE else View.VISIBLE
        }
        bottomDialog?.show()
    }

    override fun viewClick(viewID: Int) {
        // Every handled click closes the member sheet first, including the clear-input and delete
        // clicks.
        bottomDialog?.dismiss()
        when (viewID) {
            R.id.ivClearInput -> {
                binding.etSearch.setText("")
            }

            R.id.tvDelete -> {
                showRemoveDialog()
            }

            else -> {
                // The sheet actions all act on the member whose menu was opened last.
                selectedMember?.run {
                    val userInfo = this.userInfo
                    val identity = userInfo.identity
                    when (viewID) {
                        R.id.tvToHomepage -> {
                            RouterHelper.openOtherHomepage(this@GroupMemberActivity, identity, "群成员列表")
                        }

                        R.id.tvManagerManage -> {
                            // Passes the target's current role so the presenter can decide the
                            // change; identity!! throws if it is null.
                            mPresenter
                                .updateManager(groupId, role, identity!!)
                        }

                        R.id.tvSendMsg -> {
                            RouterHelper.openC2CChat(this@GroupMemberActivity, identity, userInfo.nickName ?: "", userInfo.headUrl, null, "群成员列表")
                        }

                        // Removes only this one member, wrapped in a list for the same call used
                        // by bulk removal.
                        R.id.tvRemoveFromGroup -> {
                            mPresenter.removeMember(
                                groupId,
                                mutableListOf(this)
                            )
                        }
                    }
                }
            }
        }
    }

    fun showRemoveDialog() {
        // Builds the dialog title from at most three names joined with 、; with five selected, A to
        // E, the names part is A、B、C and a count phrase formatted with 5 is added.
        val selectedSize = selectedMembers.size
        val reduce = selectedMembers.run {
            var builder = StringBuilder()
            repeat(selectedSize) {
                if (it < 3) {
                    builder.append(this[it].userInfo.nickName).append("、")
                }
            }
            builder.toString()
        }
        // Drops the trailing separator; with nothing selected the builder is empty and the names
        // part stays empty.
        val filter =
            if (reduce.endsWith("、")) reduce.substring(0, reduce.length - 1)
            else ""
        // The count phrase is added only above three members, as the names list stops at three.
        val removeAd =
            String.format(
                getResString(R.string.group_name_and_count_remove_ad),
                filter,
                if (selectedSize > 3) {
                    String.format(
                        getResString(R.string.group_name_and_count),
                        selectedSize
                    )
                } else {
                    ""
                }
            )
        // Removal is requested only after the user confirms; appendMembers then updates the lists.
        MessageDialog.Builder(this)
            .title(removeAd)
            .positiveButtonRes(R.string.remove) {
                it.dismiss()
                mPresenter
                    .removeMember(groupId, selectedMembers)
            }
            .negativeTextRes(R.string.cancel)
            .create().show()
    }

    private fun updateSearchState(text: Editable?) {
        // The clear icon shows and the toolbar and main list hide while the field has text.
        val notEmpty = !text.isNullOrEmpty()
        binding.ivClearInput.visibility = if (notEmpty) View.VISIBLE else View.GONE
        binding.toolbar
            .visibility = if (StringUtils.isEmpty(text)) View.VISIBLE else View.GONE
        // Clearing the query empties and hides the search results, so an old result does not
        // return on the next search.
        if (text.isNullOrEmpty()) {
            searchAdapter.setList(null)
        }
        if (text.isNullOrEmpty()) {
            binding.rvSearchResult.visibility = View.GONE
        }
        binding.rvApply.visibility =
            if (notEmpty) View.GONE else View.VISIBLE
    }

    /**
     * Adds a member only once and removes it on untick; the delete button is enabled only while
     * something is selected.
     */
    fun updateSelection(member: GroupMemberInfo, isSelected: Boolean) {
        if (isSelected) {
            if (!selectedMembers.contains(member)) {
                selectedMembers.add(member)
            }
        } else {
            selectedMembers.remove(member)
        }
        binding.tvDelete.isEnabled = selectedMembers.isNotEmpty()
        // Rebuilds the main list from selectedMemberMap, so any main-list entries not held in the
        // map are not kept.
        memberAdapter
            .setDiffNewData(selectedMemberMap.values.toMutableList())
    }

    /**
     * Updates the role in place on every matching row and refreshes the last matching index.
     */
    override fun onMemberRoleChanged(newRole: Int, identity: String) {
        var temp = -1
        memberAdapter.data.forEachIndexed { index, groupMemberInfo ->
            if (groupMemberInfo.userInfo.identity == identity) {
                groupMemberInfo.role = newRole
                temp = index
            }
        }
        // When the member is found in the main list the method returns here, so a matching row in
        // the search list is not updated.
        if (temp != -1 && temp < memberAdapter.data.size) {
            memberAdapter.notifyItemChanged(temp)
            return
        }
        searchAdapter.data.forEachIndexed { index, groupMemberInfo ->
            if (groupMemberInfo.userInfo.identity == identity) {
                groupMemberInfo.role = newRole
                temp = index
            }
        }
        if (temp != -1 && temp < searchAdapter.data.size) {
            searchAdapter.notifyItemChanged(temp)
        }
    }

    /**
     * Fills the search list: refresh replaces the rows, otherwise the page is appended.
     */
    override fun showMemberList(memberList: List<GroupMemberInfo>, refresh: Boolean) {
        if (refresh) {
            searchAdapter.setList(memberList)
        } else {
            searchAdapter.addData(memberList)
        }
        searchAdapter.loadMoreModule.loadMoreComplete()
        // A page shorter than 20 items is treated as the last one and ends load-more.
        if (memberList.size < 20) {
            searchAdapter.loadMoreModule.loadMoreEnd(true)
        }
    }

    /**
     * Used as a general end-of-request signal: it stops refreshing, leaves edit mode and completes
     * the main list's load-more.
     */
    override fun showMessage(msg: String?) {
        binding.run {
            refreshLayout.isRefreshing = false
            editMode = false
            motionLayout.e1()
        }
        memberAdapter.loadMoreModule.loadMoreComplete()
    }

    override fun supportRTL(): Boolean {
        return true
    }

    /**
     * Fills the main list and sets the toolbar title from userNum, shown as 0 when null.
     */
    override fun showSearchResult(memberList: List<GroupMemberInfo>, userNum: Int?, refresh: Boolean) {
        if (refresh) {
            // A refresh drops the previous map and selection before the new page's members are
            // recorded.
            selectedMemberMap.clear()
            selectedMembers.clear()
        }
        binding.refreshLayout.isRefreshing = false
        memberList.forEach {
            selectedMemberMap.put(it.userInfo.identity, it)
        }
        binding.toolbar
            .setTitle(String.format(getResString(R.string.group_member_title), userNum ?: 0))
        if (refresh) {
            memberAdapter.setList(memberList)
        } else {
            memberAdapter.addData(memberList)
        }
        binding.refreshLayout.isRefreshing = false
        memberAdapter.loadMoreModule.loadMoreComplete()
        if (memberList.size < 20) {
            memberAdapter.loadMoreModule.loadMoreEnd(true)
        }
    }

    /**
     * Despite its name, drops the given members from the main list and the map, then clears the
     * selection and disables delete.
     */
    override fun appendMembers(members: List<GroupMemberInfo>) {
        memberAdapter.data.removeAll(members)
        members.forEach { selectedMemberMap.remove(it.userInfo.identity) }
        selectedMembers.clear()
        binding.tvDelete.isEnabled = false
        memberAdapter.notifyDataSetChanged()
    }
}
