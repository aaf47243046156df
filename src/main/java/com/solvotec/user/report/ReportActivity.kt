/*
 * Screen for reporting a target, where the list of reasons depends on reportType. init starts
 * getReportConfig, and showReportConfigs fills the adapter. Tapping a reason sets selectedReason
 * and decides whether submit is enabled. tvSubmit passes the reason, the remark and the block
 * toggle to the presenter. onReportSuccess shows a toast and closes the screen, and onReload
 * repeats the fetch.
 */
package com.solvotec.user.report

import adapter.ReportReasonAdapter
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.type.ReportType
import com.solvotec.user.R
import app.binding4.ToolbarListBinding
import ui.decoration.Divider
import ui.decoration.DividerBuilder
import ui.decoration.DividerItemDecoration
import app.model.VoteOptionsResponse.VoteOption
import app.state.LoadConfig
import app.state.StateViewConfig
import utils.ResourceUtils

class ReportActivity :
    BaseActivity<ReportPresenter>(),
    ReportContract.ReportViewContract {

    /**
     * Plain public fields that are meant to be assigned before init. If nothing sets them, 0 and
     * "" are used.
     */
    @JvmField
    var reportType: Int = 0
    @JvmField
    var reportTargetId: String = ""
    /**
     * Stays null until a reason is tapped, and a submit click does nothing while it is null.
     */
    private var selectedReason: VoteOption? = null

    private val binding: ToolbarListBinding by lazy { ToolbarListBinding.inflate(layoutInflater) }

    override fun createPresenter(): ReportPresenter = ReportPresenter()

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(binding.root, binding.scrollView)
    }

    override fun onReload() {
        mPresenter.getReportConfig(reportType)
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.tvSubmit -> {
                selectedReason?.let { reason->
                    val remark = binding.editText.text.toString()
                    // The remark is read even when the edit text is hidden, so it carries whatever
                    // text the field still holds.
                    mPresenter.report(reportTargetId, reason.id, remark, reportType, binding.imageView.isSelected)
                }
            }
            // imageView acts as a checkbox, and its isSelected state is the block flag sent with
            // the report.
            binding.imageView.id->{
                binding.imageView.run {
                    isSelected = !isSelected
                }
            }
        }
    }

    override fun showReportConfigs(configs: java.util.ArrayList<VoteOption>) {
        // With an empty list the adapter is left as it was and no divider is added.
        if (configs.size == 0) {
            return
        }
        // Captured so the divider callback can spot the last row. With 4 reasons, positions 0 to 2
        // get a 1f line inset 15f on each side, and position 3 gets none.
        val itemCount = configs.size
        adapter.run {
            setList(configs)
        }
        val dividerColor = ResourceUtils.getColor(R.color.line_e7)
        binding.recyclerView.addItemDecoration(object : DividerItemDecoration(this){
            override fun getDivider(itemPosition: Int): Divider {
                return DividerBuilder().setLine(itemPosition != itemCount - 1, dividerColor, 1f, 15f, 15f).create()
            }
        })
    }

    override fun onReportSuccess() {
        showToast(R.string.report_success)
        finish()
    }

    val adapter: ReportReasonAdapter = ReportReasonAdapter()

    override fun init() {
        //只是针对用户的举报
        binding.run {
            // The block checkbox and its tip appear only when reportType equals
            // ReportType.User.type.
            ivCheckBlock.visibility = if (reportType == ReportType.User.type) View.VISIBLE else View.GONE
            tvBlockTip.visibility = if (reportType == ReportType.User.type) View.VISIBLE else View.GONE
        }
        addClick(binding.tvSubmit, binding.imageView)
        
        binding.editText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Requires a non-empty remark before submit is enabled. The field is visible only
            // while the last reason is selected.
            override fun afterTextChanged(s: Editable?) {
                binding.tvSubmit.isEnabled = !binding.editText.text.isNullOrEmpty()
            }
        })
        
        binding.recyclerView.run { 
            layoutManager = LinearLayoutManager(this@ReportActivity)
            this.adapter = this@ReportActivity.adapter
        }
        // Single selection: every row's flag is rewritten so only the tapped row is selected, then
        // the whole list is redrawn.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.forEachIndexed { index, reason ->
                reason.selected = index == position
            }
            // The last reason is the free-text one. For example, with 5 reasons, position 4 shows
            // the edit text and needs text before submit.
            val isOtherReason = position == adapter.data.size - 1
            binding.editText.visibility = if (isOtherReason) View.VISIBLE else View.GONE
            selectedReason = adapter.data[position]
            adapter.notifyDataSetChanged()
            // Any other reason enables submit at once.
            binding.tvSubmit.isEnabled = if (isOtherReason) {
                !binding.editText.text.isNullOrEmpty()
            } else {
                true
            }
        }
        // The reply arrives later in showReportConfigs.
        mPresenter.getReportConfig(reportType)
    }

}
