/*
 * Shows the conversations a room item can be shared to, in a vertical list backed by a multi-type
 * adapter. The presenter loads items and pushes them back through showConvList. A tapped row is
 * forwarded to the listener registered through registerListener, dispatched by its conversation
 * subtype. An empty-list placeholder is shown when there are no items.
 */
package com.solvotec.chat.conv.share

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerViewBinding2
import app.chat.call2.C2cActionListener
import app.chat.call2.ListenerRegistry
import app.log.LogHelper
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.commonbase.weight.ListEmptyViewV2
import conv.share.ui.ConvShareAdapter
import kotlin.LazyThreadSafetyMode
import ui.dialog.FraConfig

class RoomShareConvFragment : BaseFragment<RoomShareConvPresenter>(), ShareConvContract.View2 ,ListenerRegistry{
    private val adapter by lazy {
        ConvShareAdapter(this)
    }

    /**
     * Stays null until registerListener is called, and clicks made before that are only logged.
     */
    private var listener : C2cActionListener ?=null

    private val binding by lazy(LazyThreadSafetyMode.NONE) { RecyclerViewBinding2.inflate(layoutInflater) }

    override fun createPresenter() = RoomShareConvPresenter()

    override fun initUiConfig(fraConfig: FraConfig) {
        fraConfig.rootView = binding.root
    }

    override fun initView() {
        binding.listView.layoutManager = LinearLayoutManager(context)
        binding.listView.adapter = adapter

        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data.getOrNull(position) ?: return@setOnItemClickListener
            // One-to-one conversations that were never chatted in cannot be shared to, so these
            // taps do nothing.
            if (item is ConversationItem.C2cItem && !item.chatted) {
                return@setOnItemClickListener
            }
            val callback = listener
            if (callback == null) {
                LogHelper.logWarn(TAG, "setOnItemClickListener : callback is null ...")
                return@setOnItemClickListener
            }
            // Each subtype calls a different listener method: one-to-one passes id, label, avatar
            // and flag, while group and community pass only id and name.
            when (item) {
                is ConversationItem.C2cItem ->
                    callback.toC2c(item.id,item.displayLabel,item.avatarUrl,item.nationalFlagCode)
                is ConversationItem.GroupItem ->
                    callback.onConvNameChanged(item.id,item.displayName)
                is ConversationItem.CommunityItem ->
                    callback.onUserNameChanged(item.id,item.displayName)
            }
        }

        val v = ListEmptyViewV2(adapter.context)
        // These values are MATCH_PARENT width and WRAP_CONTENT height.
        v.layoutParams = ViewGroup.LayoutParams(-1, -2)
        v.showPicWithText(R.drawable.ic_conv_list_default_img, R.string.empty_list_tips)
        v.setContentColor(R.color.black_0_97)
        adapter.setEmptyView(v)
        // This keeps any adapter header visible while the empty view is shown.
        adapter.headerWithEmptyEnable = true

        // The load is started last, after the adapter, click handler and empty view are set up.
        mPresenter.loadConvList()
    }

    override fun showConvList(data: List<ConversationItem>) {
        // This replaces the whole list, and an empty list brings up the placeholder view.
        adapter.setList(data)
    }

    override fun registerListener(listener: C2cActionListener) {
        this.listener = listener

    }

    companion object {
        const val TAG = "RoomShareConvFragment"
    }
}
