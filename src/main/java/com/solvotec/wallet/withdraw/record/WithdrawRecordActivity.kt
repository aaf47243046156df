/*
 * Shows a paged list of withdrawal records with pull-to-refresh and load-more. Both gestures call
 * the presenter's fetchRecords, which answers through showRecords, with flags saying whether to
 * replace or append and whether the list has ended, or through onRequestFailed; either callback
 * first stops both loading indicators.
 */
package com.solvotec.wallet.withdraw.record

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.weight.ListEmptyView
import app.ui.binding6.RefreshListBinding
import app.model.WithdrawRecordInfo
import app.wallet.records.TransactionRecordAdapter
import app.state.LoadConfig
import app.state.StateViewConfig
import util.ResUtils

class WithdrawRecordActivity : BaseActivity<WithdrawRecordPresenter>(),
    WithdrawRecordContract.RecordView {

    private val binding by lazy { RefreshListBinding.inflate(layoutInflater) }

    private val adapter = TransactionRecordAdapter()

    /**
     * Stops both spinners so that the user can retry.
     */
    override fun onRequestFailed() {
        adapter.loadMoreModule.loadMoreComplete()
        binding.refreshLayout.isRefreshing = false
    }

    override fun showRecords(data: List<WithdrawRecordInfo>, isRefresh: Boolean, notMore: Boolean) {
        adapter.loadMoreModule.loadMoreComplete()
        binding.refreshLayout.isRefreshing = false
        // A refresh replaces the list, while a load-more page is appended.
        if (isRefresh) adapter.setList(data)
        else adapter.addData(data)
        if (notMore) {
            // Stops further load-more callbacks until a refresh calls setList again.
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    override fun createPresenter(): WithdrawRecordPresenter {
        return WithdrawRecordPresenter()
    }

    override fun init() {
        binding.recyclerList.layoutManager = LinearLayoutManager(this)
        binding.recyclerList.adapter = adapter
        binding.refreshLayout.setColorSchemeColors(ResUtils.getColor(2131100403))
        binding.refreshLayout.setOnRefreshListener {
            // The default isRefresh of true makes the presenter request from 0.
            mPresenter.fetchRecords()
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            // Passing false continues from the page value the presenter kept from its last
            // success.
            mPresenter.fetchRecords(false)
        }
        mPresenter.fetchRecords()
        val emptyView = ListEmptyView(this)
        emptyView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        emptyView.showPicWithText(2131232837, 2131888379)
        adapter.setEmptyView(emptyView)
    }

    override fun initUiConfig(): LoadConfig = StateViewConfig(binding.root, binding.refreshLayout)

    override fun onReload() {
        mPresenter.fetchRecords()
    }

}
