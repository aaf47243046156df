/*
 * Shows a list of one-to-one conversations, each row with an invite button that passes the row's
 * identity to the callback set through setCallback. On initView the fragment seeds the presenter
 * with identities already invited in the activity-scoped ConvViewModel and then starts the load.
 * It also collects inviteEvents, so each new invite is recorded in the presenter and marked on the
 * rows already shown. The adapter is attached on the first showData call, so the footer and layout
 * manager are set up only once.
 */
package com.solvotec.chat.convene.conv

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvotec.chat.R
import com.solvotec.commonbase.base.fragment.BaseFragment
import app.binding.RecyclerBinding
import edge.insets.getNavigationBarHeight
import app.room.invite.RoomInviteAdapter
import app.room.invite.CaldeRiaInviteConvItemState
import kotlinx.coroutines.flow.FlowCollector
import loader.ConvDataLoadable
import app.ui.overlay.FailureStyle
import app.ui.overlay.LoadingStyle
import ui.dialog.launch
import ui.dialog.FraConfig
import viewmodel.ConvViewModel

class CaldeRiaInviteConvFragment : BaseFragment<CaldeRiaInviteConvPresenter>(), CaldeRiaInviteConvContract.View2, ConvDataLoadable {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { RecyclerBinding.inflate(layoutInflater) }

    /**
     * Scoped to the host activity rather than this fragment; it stays null if the fragment had no
     * activity when first read.
     */
    private val viewModel: ConvViewModel? by lazy {
        return@lazy activity?.let {
            return@let ViewModelProvider(it)[ConvViewModel::class.java]
        }
    }

    private val adapter: RoomInviteAdapter by lazy(LazyThreadSafetyMode.NONE) {
        return@lazy RoomInviteAdapter().apply {
            addChildClickViewIds(R.id.invite_user_btn)
            // Taps at a position with no item are ignored, and nothing happens until setCallback
            // has been called.
            setOnItemChildClickListener { _, _, position ->
                this.getItemOrNull(position)?.identity?.let {
                    callback?.invoke(it)
                }
            }
        }
    }
    private var callback: ((String) -> Unit)? = null

    private fun initAdapter() {
        // Footer spacer so the last item is not covered by the navigation bar
        val footerView = View(context)
        footerView.layoutParams = ViewGroup.LayoutParams(-1, binding.root.getNavigationBarHeight())
        adapter.addFooterView(footerView)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    override fun setCallback(callback: (String) -> Unit) {
        this.callback = callback
    }

    override fun createPresenter(): CaldeRiaInviteConvPresenter {
        return CaldeRiaInviteConvPresenter()
    }

    /**
     * Flags the first row with a matching identity as invited and redraws only that row; an
     * identity that is not in the list is ignored.
     */
    fun markSelected(identity: String) {
        val index = adapter.data.indexOfFirst { it.identity == identity }
        if (index < 0) return
        adapter.data[index].isInvited = true
        adapter.notifyItemChanged(index)
    }

    override fun initUiConfig(fraConfig: FraConfig) {
        fraConfig.rootView = binding.root
        fraConfig.targetView = binding.recyclerView
        val backgroundColor = 2131100598
        fraConfig.loadingStyle = LoadingStyle(backgroundColor = backgroundColor)
        fraConfig.failureStyle = FailureStyle(backgroundColor = backgroundColor)
    }

    override fun initView() {
        viewModel?.invitedIdentities?.let {
            mPresenter.addIdentities(it)
        }
        mPresenter.loadInviteConvData()
        launch {
            viewModel?.inviteEvents?.collect(object : FlowCollector<String> {
                override suspend fun emit(value: String) {
                    mPresenter.addIdentity(value)
                    markSelected(value)
                }
            })
        }
    }

    override fun showData(data: List<CaldeRiaInviteConvItemState>) {
        // A null adapter means this is the first delivery; initAdapter must run only once, or
        // every reload would add another footer.
        if (binding.recyclerView.adapter == null) {
            initAdapter()
        }
        adapter.setList(data)
    }
}
