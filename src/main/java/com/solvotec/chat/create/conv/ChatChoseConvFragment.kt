/*
 * Fragment listing one-to-one conversations whose users can be chosen for a group, sharing the
 * selection through a ChosenUsersViewModel scoped to the host activity. The presenter loads items
 * for the group id taken from the arguments and passes them to showConversations. That method
 * marks each item selected when its userId is already in the view model's users map. Taps add or
 * remove users in the view model, and a collector of its users flow updates the adapter's
 * selection while the fragment is started. Items already in the group, or not yet chatted, ask the
 * host to play a hint animation instead.
 */
package com.solvotec.chat.create.conv

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SimpleRecyclerBinding
import app.chat.chosen.ChatChosenConvUserInfo
import app.chat.chosen.ChosenUsersViewModel
import app.chat.chosen.ConvListener
import chat.choose.ChatChoseConvAdapter
import chat.choose.ChatChooseConvItemUIState
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.commonbase.weight.ListEmptyViewV2
import kotlinx.coroutines.launch
import ui.dialog.FraConfig

/**
 * 该界面用于选择将群成员拉入群所在的单独聊天列表
 */
class ChatChoseConvFragment : BaseFragment<ChatChoseConvPresenter>(),
        ChatChoseConvContract.ChatChoseConvView {

    companion object {
        const val ARG_GROUP_ID_KEY = "ARG_GROUP_ID"
        /**
         * A null groupId is stored as null and read back in initView as an empty string.
         */
        fun newInstance(groupId: String? = ""): ChatChoseConvFragment {
            val bundle = Bundle()
            bundle.putString(ARG_GROUP_ID_KEY, groupId)
            val frg = ChatChoseConvFragment()
            frg.arguments = bundle
            return frg
        }
    }

    private val binding: SimpleRecyclerBinding by lazy(mode = LazyThreadSafetyMode.NONE) {
        SimpleRecyclerBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ChatChoseConvPresenter {
        return ChatChoseConvPresenter()
    }


    private val adapter: ChatChoseConvAdapter = ChatChoseConvAdapter()

    private var groupId: String = ""

    private var listener: ConvListener? = null

    private var viewModel: ChosenUsersViewModel? = null

    fun loadConversations() {
        mPresenter.loadConversations(groupId)
    }

    override fun showConversations(data: List<ChatChooseConvItemUIState>) {
        data.forEach {
            // The lookup is by userId key, so a reload keeps the selections already held in the
            // view model.
            it.selected = viewModel?.users?.value?.get(it.userId) != null
        }
        adapter.setList(data)
    }

    override fun initUiConfig(fraConfig: FraConfig) {
        fraConfig.run {
            rootView = binding.root
            loadSirTarget = binding.recyclerView
        }
    }

    override fun initView() {
        groupId = arguments?.getString(ARG_GROUP_ID_KEY) ?: ""
        // The instance comes from requireActivity(), so it is shared with anything else in that
        // activity using the same provider.
        viewModel = ViewModelProvider(requireActivity()).get(ChosenUsersViewModel::class.java)
        // 同步 activity 中已选择的用户
        lifecycleScope.launch {
            // Collection stops below STARTED and starts again on each return, so the adapter
            // follows the view model only while visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                val userStateFlow = viewModel?.users ?: return@repeatOnLifecycle
                userStateFlow.collect {
                    adapter.updateSelection(it)
                }
            }
        }
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItemOrNull(position)?.let {
                // Order matters: inGroup is checked first, so a group member is never toggled,
                // even if chatted. That case passes a null hint name, while a user who has not
                // chatted passes the item name.
                when {
                    it.inGroup -> {
                        listener?.playHintAnimation(null)
                    }
                    it.isChatted && it.selected -> {
                        viewModel?.removeUser(it.userId)
                    }
                    it.isChatted && !it.selected -> {
                        viewModel?.addUser(
                                ChatChosenConvUserInfo(it.userId, it.name, it.avatar,
                                        it.nationalFlag))
                    }
                    else -> {
                        listener?.playHintAnimation(it.name)
                    }
                }
            }
        }

        val emptyV = ListEmptyViewV2(context = adapter.context)
        emptyV.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        emptyV.showPicWithText(R.mipmap.ic_list_empty, R.string.list_empty_search)
        adapter.setEmptyView(emptyV)
        // This runs after viewModel is assigned, so the first result can already mark existing
        // selections.
        loadConversations()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host implements ConvListener; otherwise the hint taps
        // do nothing.
        if (context is ConvListener) {
            listener = context
        }
    }

    override fun onReload() {
        loadConversations()
    }
}
