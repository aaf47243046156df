/*
 * Displays one gift's sender ranking for a user as a vertical list. newInstance stores the user
 * and gift ids in the arguments. initView reads them, sets up the list and asks the presenter to
 * load. The presenter then calls showList, which passes the count to an optional callback and
 * fills the adapter. setCallback must run before results arrive for the count to be reported.
 */
package com.solvotec.user.homepage.gift_wall.ranking.total

import giftcollect.GiftCollectAdapter
import giftrank.RankCountCallback
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding4.RecyclerFrameBinding
import app.helper.RouterHelper
import app.helper.SizeHelper
import common.getResString
import com.solvotec.commonbase.base.fragment.BaseFragment
import com.solvotec.commonbase.dao.resp.GiftCollectionGiftDetailSender
import com.solvotec.commonbase.weight.ListEmptyViewV2
import com.solvotec.user.R
import ui.dialog.FraConfig

class SingleGiftCollectTotalRankFragment : BaseFragment<SingleGiftCollectTotalPresenter>(),
    SingleGiftCollectTotalContract.View2 {

    companion object {

        const val ARG_USER_ID = "arg_user_id"
        const val ARG_GIFT_ID = "arg_gift_id"

        fun newInstance(
            userId: String,
            giftId: Int
        ) = SingleGiftCollectTotalRankFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_USER_ID, userId)
                putInt(ARG_GIFT_ID, giftId)
            }
        }
    }

    /**
     * Inflated on first access; initUiConfig and initRv share this single instance.
     */
    private val binding by lazy {
        RecyclerFrameBinding.inflate(layoutInflater)
    }

    private var callback: RankCountCallback? = null

    private val adapter = GiftCollectAdapter()

    override fun initUiConfig(fraConfig: FraConfig) {
        fraConfig.run {
            rootView = binding.root
            loadSirTarget = binding.recyclerView
        }
    }

    override fun createPresenter() = SingleGiftCollectTotalPresenter()

    override fun initView() {
        val userId = arguments?.getString(ARG_USER_ID) ?: return
        // Bundle.getInt returns 0 when the key is missing, so only a null arguments bundle ends
        // setup here.
        val giftId = arguments?.getInt(ARG_GIFT_ID) ?: return

        initRv()
        mPresenter.loadRank(userId, giftId)
    }

    fun setCallback(callback: RankCountCallback) {
        this.callback = callback
    }

    override fun showList(list: List<GiftCollectionGiftDetailSender>) {
        // The count is reported before the adapter is filled, and it is dropped if no callback was
        // set.
        callback?.onCount(list.size)
        adapter.setList(list)
    }

    private fun initRv() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.getOrNull(position)?.identity?.let {
                RouterHelper.openOtherHomepage(context, it, "\u793c\u7269\u6536\u85cf\u8be6\u60c5")
            }
        }

        adapter.addFooterView(
            View(context).apply {
                // Adds 100dp of blank space below the last row.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeHelper.dpToPx(100))
            }
        )

        binding.recyclerView.adapter = adapter

        // The empty view is only created while the fragment has a context; without one the list
        // has no empty state.
        context?.let { mContext ->
            adapter.setEmptyView(
                ListEmptyViewV2(mContext).apply {
                    val text = getResString(R.string.label_no_more_data)
                    showContent(pic = R.drawable.icon_empty, content = text)
                    setIconSize(SizeHelper.dpToPx(110), SizeHelper.dpToPx(110))
                    mBinding.root.setPadding(0, 0, 0, 0)
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeHelper.dpToPx(200))
                }
            )
        }
    }
}
