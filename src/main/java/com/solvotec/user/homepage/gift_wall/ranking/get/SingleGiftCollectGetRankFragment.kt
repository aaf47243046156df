/*
 * Shows a vertical list of one gift's top senders, passed as a parcelable list in the fragment
 * arguments. newInstance writes the list into a Bundle, and initView reads it back, sets up the
 * RecyclerView and fills the adapter.
 */
package com.solvotec.user.homepage.gift_wall.ranking.get

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SenderRankAdapter
import app.binding4.RecyclerFrameBinding
import app.helper.RouterHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.commonbase.base.common.CommonMvpFragment
import com.solvotec.commonbase.dao.resp.GiftCollectionGiftDetailSender
import ui.dialog.FraConfig

class SingleGiftCollectGetRankFragment : CommonMvpFragment() {
    companion object {
        const val ARG_SENDER_TOP_LIST = "arg_sender_top_list"

        /**
         * A null list is stored as an empty one, so a fragment built here always finds a list and
         * shows an empty recycler instead of skipping setup.
         */
        fun newInstance(senderTopList: List<GiftCollectionGiftDetailSender>?): SingleGiftCollectGetRankFragment {
            val bundle = Bundle()
            val fragment = SingleGiftCollectGetRankFragment()
            val data = senderTopList ?: emptyList()
            bundle.putParcelableArrayList(ARG_SENDER_TOP_LIST, ArrayList(data))
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Inflated on first access; initUiConfig uses its root as the fragment's root view.
     */
    val binding by lazy { RecyclerFrameBinding.inflate(layoutInflater) }
    val adapter = SenderRankAdapter()

    override fun initUiConfig(fraConfig: FraConfig) {
        fraConfig.rootView = binding.root
    }

    override fun initView() {
        val senderTopList: ArrayList<GiftCollectionGiftDetailSender>? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelableArrayList(
                    ARG_SENDER_TOP_LIST,
                    GiftCollectionGiftDetailSender::class.java
                )
            } else {
                arguments?.getParcelableArrayList(ARG_SENDER_TOP_LIST)
            }
        // A null list means the arguments lack the key, as in a fragment not made by newInstance;
        // the recycler then gets no layout manager or adapter.
        if (senderTopList == null) {
            return
        }
        initRv()
        adapter.setList(senderTopList)
    }

    private fun initRv() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // A stale position or a sender with an empty identity makes the tap do nothing.
        adapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            adapter.data.getOrNull(position)?.let { sender ->
                sender.identity.takeIf { it.isNotEmpty() }?.let { targetUserId ->
                    RouterHelper.openOtherHomepage(context, targetUserId, "礼物收藏详情")
                }
            }
        }
        // The adapter is attached last, after the layout manager and click listener are set.
        binding.recyclerView.adapter = adapter
    }
}
