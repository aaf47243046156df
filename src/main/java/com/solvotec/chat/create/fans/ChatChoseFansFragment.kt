/*
 * Shows a paged list of fans from which the user picks people, keeping the picks in a
 * ChosenUsersViewModel scoped to the hosting activity. initView reads the group id, wires the
 * adapter, item clicks and load-more, starts a collector on the view model's users map, then asks
 * the presenter for the first page. The presenter answers through showFans or showLoadError. Each
 * row's selected flag is set from the users map both when rows arrive and whenever the map
 * changes. Rows of type 2 cannot be picked; clicking one asks the host, if it is a ConvListener,
 * to play a hint animation.
 */
package com.solvotec.chat.create.fans

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.commonbase.weight.ListEmptyViewV2
import app.binding.RecyclerListBinding
import app.chat.chosen.ChatChosenConvUserInfo
import app.chat.chosen.ChosenUsersViewModel
import app.chat.chosen.ConvListener
import user.list.UserListAdapter
import netdata.FansWithContactInfo
import ui.dialog.FraConfig
import kotlinx.coroutines.launch

class ChatChoseFansFragment : BaseFragment<ChatChoseFansPresenter>(), ChatChoseFansContract.View2 {

    /**
     * Inflated on first use without locking, so it must only be read on the main thread;
     * initUiConfig hands its root to the base fragment.
     */
    val binding: RecyclerListBinding by lazy(LazyThreadSafetyMode.NONE) {
        RecyclerListBinding.inflate(layoutInflater)
    }
    private var callback: ConvListener? = null

    private var selectionViewModel: ChosenUsersViewModel? = null

    private val adapter = UserListAdapter()

    /**
     * Filled from the arguments in initView, falling back to an empty string, and sent unchanged
     * with every fans request.
     */
    var groupId: String = ""

    companion object {
        const val ARG_GROUP_ID = "ARG_GROUP_ID"

        fun newInstance(groupId: String? = ""): ChatChoseFansFragment {
            val argument = Bundle().apply {
                putString(ARG_GROUP_ID, groupId)
            }
            val fragment = ChatChoseFansFragment()
            fragment.arguments = argument
            return fragment
        }

    }

    /**
     * Always a refresh, so the presenter starts again at page 1 and the adapter list is replaced.
     */
    private fun loadFans() {
        mPresenter.loadFans(groupId, true)
    }

    override fun createPresenter(): ChatChoseFansPresenter = ChatChoseFansPresenter()

    override fun showFans(
        data: MutableList<FansWithContactInfo>,
        isRefresh: Boolean,
        notMore: Boolean
    ) {
        // Marks a row selected when its identity is already a key in the users map, so rows picked
        // earlier stay checked after a reload.
        data.forEach {
            val user = selectionViewModel?.users?.value?.get(it.identity)
            it.selected = user != null
        }

        if (isRefresh) {
            adapter.setList(data)
        } else {
            adapter.addData(data)
        }
        // Each delivery ends the current load-more round; when notMore is true, loadMoreEnd(true)
        // also stops further paging.
        adapter.loadMoreModule.loadMoreComplete()
        if (notMore)
            adapter.loadMoreModule.loadMoreEnd(true)
    }


    override fun initUiConfig(fraConfig: FraConfig) {
        fraConfig.rootView = binding.root
        fraConfig.loadSirTarget = binding.recyclerView
    }


    override fun initView() {
        groupId = arguments?.getString(ARG_GROUP_ID) ?: ""

        selectionViewModel = ViewModelProvider(requireActivity()).get(ChosenUsersViewModel::class.java)

        // Inside the run blocks, adapter would resolve to the RecyclerView's or adapter's own
        // members, so the fragment is reached through this alias.
        val listener = this
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = listener.adapter
        }
        listener.adapter.run {
            setOnItemClickListener { _, _, position ->
                val userInfo = listener.adapter.getItemOrNull(position)
                if (null != userInfo) {
                    // Type comes from the presenter's stranger lookup, which defaults to 0; type 2
                    // rows only pass their nickname to the host's hint animation.
                    if (userInfo.type == 2) {
                        listener.callback?.playHintAnimation(userInfo.userInfo.nickName)
                    } else {
                        // The click only changes the view model; the row's checked state is
                        // updated afterwards by the collector below.
                        if (userInfo.selected) {
                            listener.selectionViewModel?.removeUser(userInfo.userInfo.identity)
                        } else {
                            listener.selectionViewModel?.addUser(
                                ChatChosenConvUserInfo(
                                    userInfo.userInfo.identity, userInfo.userInfo.nickName,
                                    userInfo.userInfo.headUrl, userInfo.userInfo.inCountry?.code ?: ""
                                )
                            )
                        }
                    }
                }
            }
            setEmptyView(ListEmptyViewV2(binding.recyclerView.context).apply {
                showAnimWithText(
                    "lav_fans_empty.json",
                    R.string.there_are_no_search_results
                )
            })
            // Passes isRefresh false, so the presenter fetches its stored next page and the rows
            // are appended.
            loadMoreModule.setOnLoadMoreListener {
                listener.mPresenter.loadFans(listener.groupId, false)
            }
        }


        // Collects only while the fragment is at least STARTED and starts collecting again after
        // each restart; every change to the users map re-syncs all loaded rows and redraws the
        // whole list.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                selectionViewModel?.users?.collect {
                    adapter.data.forEach { data ->
                        data.selected = it[data.identity] != null
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }

        // Runs after the collector is launched, so the first page is checked against the current
        // picks.
        loadFans()
    }

    /**
     * Called for refresh failures as well as load-more failures, marking the load-more round
     * finished and failed.
     */
    override fun showLoadError() {
        adapter.loadMoreModule.run {
            loadMoreComplete()
            loadMoreFail()
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a ConvListener leaves callback null, and clicks on type 2 rows then
        // do nothing.
        if (context is ConvListener) {
            callback = context
        }
    }

    /**
     * A retry from the base fragment's load state starts again from the first page.
     */
    override fun onReload() {
        loadFans()
    }

}
