/*
 * Shows a group member picker for an @ mention, built from a member list and a manager/owner flag
 * read back from the fragment arguments. initView fills the main list, and adds an "at all" header
 * only when the flag is set. Typed text filters the members off the main thread into a second list
 * that is shown over the first. Picking a row or the header reports a nickname and identity
 * through chooseCallback and dismisses the dialog.
 */
package com.solvotec.chat.chat.mention

import android.os.Build
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ItemImageTextBinding
import app.binding.SearchBinding
import com.solvotec.chat.R
import com.solvotec.commonbase.base.fragment.CommonDialogFragment
import com.solvotec.commonbase.dao.resp.GroupAtMemberInfo
import com.solvotec.commonbase.weight.ListEmptyView
import ui.dialog.DialogFraConfig
import app.helper.AppScopeHelper
import edge.insets.getNavigationBarHeight
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * 用于群聊 At 选择群成员
 */
class FamilyAtMemberDialog : CommonDialogFragment() {

    companion object {
        private const val ARG_MEMBER_LIST = "arg_member_list"
        private const val ARG_IS_MANAGER_OR_OWNER = "arg_is_manage_power"

        /**
         * The list is copied into an ArrayList because the bundle only stores parcelable
         * ArrayLists.
         */
        fun newInstance(data: List<GroupAtMemberInfo>, isManageOrOwner: Boolean): FamilyAtMemberDialog {
            val bundle = Bundle()
            val dialog = FamilyAtMemberDialog()
            bundle.putParcelableArrayList(ARG_MEMBER_LIST, ArrayList(data))
            bundle.putBoolean(ARG_IS_MANAGER_OR_OWNER, isManageOrOwner)
            dialog.arguments = bundle
            return dialog
        }
    }

    var chooseCallback: GroupAtMemberCallback? = null

    private val mBinding by lazy(LazyThreadSafetyMode.NONE) {
        SearchBinding.inflate(layoutInflater)
    }

    private val mHeaderBinding by lazy(LazyThreadSafetyMode.NONE) {
        ItemImageTextBinding.inflate(layoutInflater)
    }

    /**
     * Read once on first use; missing arguments give an empty list, so the picker opens with no
     * rows.
     */
    private val mMemberList: List<GroupAtMemberInfo> by lazy(LazyThreadSafetyMode.NONE) {
        val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arguments?.getParcelableArrayList(ARG_MEMBER_LIST, GroupAtMemberInfo::class.java)
        else arguments?.getParcelableArrayList<GroupAtMemberInfo>(ARG_MEMBER_LIST)
        list ?: emptyList()
    }

    private val mIsManageOrOwner by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean(ARG_IS_MANAGER_OR_OWNER, false) ?: false
    }

    private var mMemberAdapter: GroupAtMemberAdapter? = null
    private var mSearchResultAdapter: GroupAtMemberAdapter? = null

    override fun initUiConfig(uiConfig: DialogFraConfig) {
        uiConfig.rootView = mBinding.root
    }

    override fun initView() {
        // Bottom padding equals the navigation bar height, so the last rows are not drawn under
        // it.
        mBinding.clContent.setPadding(0, 0, 0, mBinding.clContent.getNavigationBarHeight())

        mMemberAdapter = GroupAtMemberAdapter(true)
        mSearchResultAdapter = GroupAtMemberAdapter(true)

        mBinding.primaryList.layoutManager = LinearLayoutManager(context)
        mBinding.rvSearchResult.layoutManager = LinearLayoutManager(context)

        mBinding.primaryList.adapter = mMemberAdapter
        mBinding.rvSearchResult.adapter = mSearchResultAdapter

        // getOrNull skips a tap whose position no longer maps to a row, such as a position shifted
        // by the header.
        mMemberAdapter?.setOnItemClickListener { adapter, view, position ->
            mMemberAdapter?.data?.getOrNull(position)?.let { item ->
                chooseCallback?.choose(item.nickname, item.identity)
                dismiss()
            }
        }

        mSearchResultAdapter?.apply {
            setEmptyView(ListEmptyView(mBinding.rvSearchResult.context).apply {
                showContent(content = app.log.getString(R.string.no_search_member))
            })
        }
        mSearchResultAdapter?.setOnItemClickListener { adapter, view, position ->
            mSearchResultAdapter?.data?.getOrNull(position)?.let { item ->
                chooseCallback?.choose(item.nickname, item.identity)
                dismiss()
            }
        }

        // The header gets its id before addClick so that viewClick can match it as R.id.ll_at_all.
        if (mIsManageOrOwner) {
            mHeaderBinding.root.id = R.id.ll_at_all
            addClick(mHeaderBinding.root)
            mMemberAdapter?.addHeaderView(mHeaderBinding.root)
            // Keeps the "at all" header visible even when there are no members.
            mMemberAdapter?.headerWithEmptyEnable = true
        }

        mMemberAdapter?.setList(mMemberList)

        addClick(mBinding.ivClearInput)
        mBinding.rvSearchResult.isVisible = false
        // Empty text hides the results and cancels any running filter, so a late result cannot
        // show the list again after it was cleared.
        mBinding.etSearch.doAfterTextChanged { ed ->
            val k = ed?.toString()
            mBinding.ivClearInput.isVisible = !k.isNullOrEmpty()
            if (k.isNullOrEmpty()) {
                mSearchJob?.cancel()
                mBinding.rvSearchResult.isVisible = false
            } else {
                searchMember(k)
            }
        }
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.iv_clear_input -> {
                mBinding.etSearch.setText("")
            }
            R.id.ll_at_all -> {
                dismiss()
                // Sends the header's label with a fixed identity string in place of a member
                // identity.
                chooseCallback?.choose(mHeaderBinding.text.text.toString(), "__kImSDK_MesssageAtALL__")
            }
        }
    }

    private var mSearchJob: Job? = null
    /**
     * Each call cancels the previous job, so only the latest text's results reach the adapter.
     */
    private fun searchMember(k: String) {
        mSearchJob?.cancel()
        val key = k.lowercase()
        mSearchJob = runOnCoroutine {
            val list = withContext(AppScopeHelper.commonDispatcher) {
                // Identity is matched against the raw text, but nickname is matched in lower case.
                // For example, "Ab" matches the nickname "xaby" but only matches identities that
                // contain "Ab" exactly.
                mMemberList.filter { info -> info.identity.contains(k) || info.nickname.lowercase().contains(key) }
            }
            // Runs after withContext returns, back in the coroutine's own context, and swaps in
            // the filtered rows before revealing the results list.
            mSearchResultAdapter?.setList(list)
            mBinding.rvSearchResult.isVisible = true
        }

    }
}
