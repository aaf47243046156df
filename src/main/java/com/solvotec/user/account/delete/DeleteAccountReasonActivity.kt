/*
 * Lets the user pick one reason from a server-supplied list before confirming account deletion.
 * The last list entry stands for a free-text reason, and choosing it reveals an input footer. The
 * toolbar confirm button is enabled only when the current choice is complete. Confirm sends the
 * option's content, or the typed text for the last entry, to the presenter. On success the page
 * clears the activity stack and opens login.
 */
package com.solvotec.user.account.delete

import text.option.TextOptionAdapter
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.user.R
import app.binding4.EditTextBinding
import app.binding4.ToolbarListBinding4
import ui.decoration.Divider
import ui.decoration.DividerBuilder
import ui.decoration.DividerItemDecoration
import app.model.VoteOptionsResponse
import res.getColor
import app.helper.Callback
import app.helper.RouterHelper
import app.state.LoadConfig
import app.state.StateViewConfig
import app.util2.ActivityUtils

class DeleteAccountReasonActivity : BaseActivity<DeleteAccountReasonPresenter>(),
        DeleteAccountContract.View2 {


    private val contentBinding: ToolbarListBinding4 by lazy { ToolbarListBinding4.inflate(layoutInflater) }
    private var reasonAdapter: TextOptionAdapter = TextOptionAdapter()
    private val footerBinding by lazy { EditTextBinding.inflate(layoutInflater) }

    /**
     * Index into reasonAdapter.data, or -1 while nothing is chosen; both the confirm guard and the
     * text watcher depend on the -1 sentinel.
     */
    private var selectedPosition = -1

    override fun init() {

        contentBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        contentBinding.recyclerView.adapter = reasonAdapter

        reasonAdapter.setOnItemClickListener { adapter, view, position ->
            onReasonItemClick(adapter, view, position)
        }
        // The footer is attached once but kept hidden until the last (free-text) entry is picked.
        reasonAdapter.addFooterView(footerBinding.root)
        footerBinding.root.setVisibility(View.GONE)
        footerBinding.etReason.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Any selection plus non-empty text enables confirm; for a non-last option, confirm is
            // already enabled by the item click.
            override fun afterTextChanged(s: Editable?) {
                contentBinding.toolbar.setConfirmEnabled(
                    !s.isNullOrEmpty() && selectedPosition != -1
                )
            }

        })
        // Its layout (toolbar_list) is shared with pages that have no confirm, so this page shows its own.
        contentBinding.toolbar.setConfirmVisible(true)
        contentBinding.toolbar.setConfirmClickListener {
            onConfirmClick(it)
        }
        // The first load; onReload repeats the same call after a failure.
        mPresenter.loadReasons()
    }

    override fun initUiConfig(): LoadConfig {
        // State views (loading/failure) are placed over contentBinding.fl rather than the whole
        // root.
        return StateViewConfig().apply {
            rootView = contentBinding.root
            loadSirTarget = contentBinding.fl
        }
    }

    override fun supportRTL(): Boolean {
        return true
    }

    override fun createPresenter(): DeleteAccountReasonPresenter {
        return DeleteAccountReasonPresenter()
    }

    override fun showReasons(reasons: ArrayList<VoteOptionsResponse.VoteOption>) {
        reasonAdapter.setList(reasons)
        val dividerColor = getColor(this,R.color.divider_c3)
        // The divider is drawn under every row except the last data row; with 4 options, positions
        // 0 to 2 get a line inset by 15 on both sides.
        contentBinding.recyclerView.addItemDecoration(object : DividerItemDecoration(this) {
            override fun getDivider(itemPosition: Int): Divider {
                return DividerBuilder().setSideLine(
                    itemPosition < reasonAdapter.data.size - 1,
                    dividerColor, 1f,
                    15f,
                    15f
                ).create()
            }
        })
    }

    private fun onConfirmClick(view: View) {
        // Returns without a request if nothing is chosen or the index no longer fits the data.
        if (selectedPosition == -1 || selectedPosition >= reasonAdapter.data.size)
            return
        var content = footerBinding.etReason.text?.toString() ?: ""
        // Only the last option uses the typed text. With 5 options, picking index 4 sends the
        // footer text, while picking index 2 sends that option's content.
        if (selectedPosition != reasonAdapter.data.size - 1) {
            content = reasonAdapter.data[selectedPosition].content
        }
        mPresenter.deleteAccount(content)
    }

    override fun showDeleteConfirmDialog() {
        // Every other activity is closed first, so after login opens only this page remains, and
        // the callback then finishes it.
        ActivityUtils.finishOtherActivities(DeleteAccountReasonActivity::class.java)
        RouterHelper.openLoginHome(this, object : Callback {
            override fun call() {
                finish()
            }
        }, "DeleteAccount")
    }

    override fun onReload() {
        super.onReload()
        mPresenter.loadReasons()
    }

    private fun onReasonItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View?,
        position: Int
    ) {
        selectedPosition = position
        // Tapping the already selected item changes nothing; otherwise the single-selection flags
        // are reset before marking the new one.
        if (!reasonAdapter.data[position].selected) {
            for (data in reasonAdapter.data) {
                data.selected = false
            }
            reasonAdapter.data[position].selected = true
            reasonAdapter.notifyDataSetChanged()
            footerBinding.root.setVisibility(if (position != reasonAdapter.data.size - 1) View.GONE else View.VISIBLE)
            // A regular option enables confirm at once; the free-text option enables it only if
            // the input already has characters.
            contentBinding.toolbar.setConfirmEnabled(
                if (position != reasonAdapter.data.size - 1) true else (footerBinding.etReason.text?.length ?: 0) > 0
            )
        }
    }

}
