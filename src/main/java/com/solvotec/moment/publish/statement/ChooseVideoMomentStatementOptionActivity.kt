/*
 * Lists the options of the VideoMomentStatementInfo set in statement, marks the one whose id
 * equals selectedOptionId, and hands the tapped option back to the caller. init closes the screen
 * at once when statement is null. Otherwise it sets up the toolbar and list, maps each option to a
 * UI state with localized text, and on a tap returns RESULT_OK with that UI state before
 * finishing.
 */
package com.solvotec.moment.publish.statement

import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.base.common.CommonMvpPresenter
import com.solvotec.commonbase.dao.resp.VideoMomentStatementInfo
import com.solvotec.commonbase.entity.VideoMomentStatementOptionsUiState

import app.log.LogHelper

import app.state.LoadConfig
import app.state.StateViewConfig

import moment.statement.VideoMomentStatementOptionsAdapter

import ui.binding.ToolbarRecyclerBinding

class ChooseVideoMomentStatementOptionActivity : BaseActivity<CommonMvpPresenter>() {

    /**
     * Must be set before init runs; when it is null the screen finishes without showing anything.
     */
    @JvmField
    var statement: VideoMomentStatementInfo? = null

    /**
     * Only used to mark the preselected row; null, or an id no option has, leaves every row
     * unselected.
     */
    @JvmField
    var selectedOptionId: Int? = null

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ToolbarRecyclerBinding.inflate(layoutInflater)
    }

    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        VideoMomentStatementOptionsAdapter()
    }

    override fun createPresenter(): CommonMvpPresenter {
        return CommonMvpPresenter()
    }

    override fun init() {
        // Copied into a local so the null check smart-casts; the mutable field itself cannot be
        // smart-cast.
        val statement = statement
        if (statement == null) {
            LogHelper.instance.logWarn(TAG, "init: statement config is null")
            finish()
            return
        }

        binding.toolbar.setLightMode(!isDarkModel())
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        val options = statement.options.map {
            VideoMomentStatementOptionsUiState(
                id = it.id,
                content = it.getLocalizedContent(),
                selected = selectedOptionId == it.id,
            )
        }
        adapter.setList(options)
        // A position with no item, such as a stale click after the list changed, is ignored
        // instead of returning a null result.
        adapter.setOnItemClickListener { _, _, position ->
            val option = adapter.getItemOrNull(position) ?: return@setOnItemClickListener
            // The returned extra is the VideoMomentStatementOptionsUiState for the row, not the
            // raw option, so the caller reads its id and localized content.
            setResult(RESULT_OK, Intent().putExtra("video_moment_statement_option", option))
            finish()
        }
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig().apply {
            contentView = binding.root
            animateLayout = true
        }
    }

    companion object {
        const val TAG = "ChooseVideoMomentStatementOptionActivity"
    }
}
