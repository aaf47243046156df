/*
 * Shows a group's members so the user can pick one to @-mention, with a live search over the same
 * list. newInstance puts the member list and two flags into the arguments, and lazy properties
 * read them back when the fragment first uses them. initView sets up two lists: the full member
 * list and a result list that is shown only while the search box has text. A tap on either list,
 * or on the optional mention-everyone header, passes a nickname and identity to chooseCallback and
 * closes the dialog. Each edit to the search text starts searchMember, which cancels the previous
 * filter job before starting a new one.
 */
package com.solvotec.chat.chat.mention

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ListItemImageTextBinding
import app.binding.SearchPageBinding
import com.solvotec.chat.R
import com.solvotec.commonbase.base.fragment.CommonDialogFragment
import com.solvotec.commonbase.dao.resp.GroupAtMemberInfo
import com.solvotec.commonbase.weight.ListEmptyView
import ui.dialog.DialogFraConfig
import app.helper.AppScopeHelper
import edge.insets.getNavigationBarHeight
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import resource.getString as getResString

class GroupAtMemberDialog : CommonDialogFragment() {

    /**
     * The caller must assign this before a selection happens; if it is null, taps still dismiss
     * the dialog but report nothing.
     */
    var chooseCallback: GroupAtMemberCallback? = null

    private var mMemberAdapter: GroupAtMemberAdapter? = null
    private var mSearchResultAdapter: GroupAtMemberAdapter? = null

    /**
     * Holds the latest filter job so that a new keystroke or a cleared box can cancel it, and an
     * older, slower result can't overwrite a newer one.
     */
    private var mSearchJob: Job? = null

    private val mHeaderBinding by lazy(LazyThreadSafetyMode.NONE) { ListItemImageTextBinding.inflate(layoutInflater) }

    private val mBinding by lazy(LazyThreadSafetyMode.NONE) { SearchPageBinding.inflate(layoutInflater) }

    /**
     * SDK 33 and later use the typed overload, and older versions use the generic one. Missing
     * arguments or a missing key give an empty list rather than a failure.
     */
    private val mMemberList: List<GroupAtMemberInfo> by lazy(LazyThreadSafetyMode.NONE) {
        (if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelableArrayList(ARG_MEMBER_LIST, GroupAtMemberInfo::class.java)
        } else {
            arguments?.getParcelableArrayList<GroupAtMemberInfo>(ARG_MEMBER_LIST)
        }) ?: emptyList()
    }

    private val mIsManageOrOwner by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean(ARG_IS_MANAGER_OR_OWNER, false) ?: false
    }

    private val mFromFamily by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean(ARG_FROM_FAMILY, false) ?: false
    }


    override fun initUiConfig(uiConfig: DialogFraConfig) {
        isDarkModel()
        uiConfig.rootView = mBinding.root
    }

    override fun initView() {
        mBinding.clContent.apply {
            setPadding(0, 0, 0, this.getNavigationBarHeight())
        }

        // Two separate adapters let filtering replace only the search results while the full list
        // keeps its data.
        mMemberAdapter = GroupAtMemberAdapter(mFromFamily)
        mSearchResultAdapter = GroupAtMemberAdapter(mFromFamily)

        mBinding.list.layoutManager = LinearLayoutManager(context)
        mBinding.rvSearchResult.layoutManager = LinearLayoutManager(context)

        mBinding.list.adapter = mMemberAdapter
        mBinding.rvSearchResult.adapter = mSearchResultAdapter

        mMemberAdapter?.setOnItemClickListener { _, _, position ->
            val item = mMemberAdapter?.data?.getOrNull(position)
            if (item != null) {
                chooseCallback?.choose(item.nicknameField, item.identityField)
                dismiss()
            }
        }

        mSearchResultAdapter?.setEmptyView(ListEmptyView(mBinding.rvSearchResult.context).apply {
            showContent(content = getResString(R.string.search_user_no_result))
        })

        mSearchResultAdapter?.setOnItemClickListener { _, _, position ->
            val data = mSearchResultAdapter?.data?.getOrNull(position)
            if (data != null) {
                chooseCallback?.choose(data.nicknameField, data.identityField)
                dismiss()
            }
        }

        // Managers and owners get a header entry for mentioning everyone
        if(mIsManageOrOwner){
            val header = mHeaderBinding.root
            // Giving the header this id makes addClick route its taps to the R.id.title branch of
            // viewClick.
            header.id = R.id.title
            addClick(header)
            mMemberAdapter?.addHeaderView(header)
            // Keeps the mention-everyone header visible even when the member list is empty.
            mMemberAdapter?.headerWithEmptyEnable = true
        }

        mMemberAdapter?.setList(mMemberList)


        addClick(mBinding.ivClearInput, mBinding.ivClose)
        mBinding.rvSearchResult.isGone = true
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString()
                mBinding.ivClearInput.isGone = text.isNullOrEmpty()
                if (!text.isNullOrEmpty()) {
                    searchMember(text)
                } else {
                    // Cancelling here stops a pending search from making the results visible again
                    // after they are hidden.
                    mSearchJob?.cancel()
                    mBinding.rvSearchResult.isGone = true
                }
            }
        })
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.ivClose -> dismiss()
            // Clearing the text fires afterTextChanged with empty text, and that hides the
            // results.
            R.id.ivClearInput -> mBinding.etSearch.setText("")
            R.id.title -> {
                dismiss()
                // Sends the header's displayed text as the nickname, together with a fixed
                // identity string instead of a member identity.
                chooseCallback?.choose(mHeaderBinding.text.text.toString(),"__kImSDK_MesssageAtALL__")
            }
        }
    }

    private fun searchMember(key: String) {
        mSearchJob?.cancel()
        // Identity matching uses the original key and is case-sensitive, while nickname matching
        // ignores case. For example, the key "Ab" matches the nickname "ab12" but not the identity
        // "ab12".
        val realKey = key.lowercase()

        val job = runOnCoroutine {
            // The filtering runs on the common dispatcher. The adapter and visibility are updated
            // only after withContext returns.
            val filterList = withContext(AppScopeHelper.instance.commonDispatcher) {
                mMemberList.filter {
                    it.identityField.contains(key) || it.nicknameField.lowercase().contains(realKey)
                }
            }
            mSearchResultAdapter?.setList(filterList)
            mBinding.rvSearchResult.isVisible = true
        }
        mSearchJob = job
    }

    companion object {
        private const val ARG_MEMBER_LIST = "arg_member_list"
        private const val ARG_IS_MANAGER_OR_OWNER = "arg_is_manage_power"
        private const val ARG_FROM_FAMILY = "arg_from_family"

        fun newInstance(data: List<GroupAtMemberInfo>, isManageOrOwner: Boolean,  fromFamily: Boolean): GroupAtMemberDialog {
            val args = Bundle()
            val fragment = GroupAtMemberDialog()
            // The list is copied into an ArrayList because putParcelableArrayList takes only that
            // type.
            args.putParcelableArrayList(ARG_MEMBER_LIST, ArrayList(data))
            args.putBoolean(ARG_IS_MANAGER_OR_OWNER, isManageOrOwner)
            args.putBoolean(ARG_FROM_FAMILY, fromFamily)
            fragment.arguments = args
            return fragment
        }
    }
}
