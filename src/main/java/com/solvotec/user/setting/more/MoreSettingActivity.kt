/*
 * Shows the entries of moreSettingList in a vertical RecyclerView and opens the url of the tapped
 * entry as a web page. The list is handed to the adapter only once, in init, so it has to be
 * assigned before init runs to appear on screen.
 */
package com.solvotec.user.setting.more

import androidx.recyclerview.widget.LinearLayoutManager
import com.solvotec.commonbase.base.common.CommonMvpActivity
import com.solvotec.commonbase.dao.resp.MoreSettingConfigInfo
import com.solvotec.user.R
import app.binding4.ToolbarRecyclerBinding
import app.helper.RouterHelper
import resource.getColorCompat
import app.state.LoadConfig
import app.state.StateViewConfig
import setting.ui.MoreSettingAdapter
import ui.decoration.Divider
import ui.decoration.DividerBuilder
import ui.decoration.DividerItemDecoration
import kotlin.LazyThreadSafetyMode

class MoreSettingActivity : CommonMvpActivity() {
    /**
     * Inflated on first access without locking, which relies on the binding only being touched
     * from the main thread.
     */
    private val binding: ToolbarRecyclerBinding by lazy(LazyThreadSafetyMode.NONE) {
        ToolbarRecyclerBinding.inflate(layoutInflater)
    }

    private val adapter = MoreSettingAdapter()

    @JvmField
    var moreSettingList: List<MoreSettingConfigInfo>? = null

    override fun init() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Every row gets the same side-line divider, whatever its position, so getDivider ignores
        // itemPosition.
        binding.recyclerView.addItemDecoration(object : DividerItemDecoration(this) {
            override fun getDivider(itemPosition: Int): Divider {
                return DividerBuilder()
                    .setSideLine(true, getColorCompat(this@MoreSettingActivity, R.color.line_7), 1f, 15f, 15f)
                    .create()
            }
        })
        adapter.setList(moreSettingList)
        // The click reads the url from moreSettingList at the tapped position rather than from the
        // adapter, and a null list or url is passed on as null.
        adapter.setOnItemClickListener { _, _, position ->
            val url = moreSettingList?.get(position)?.url
            RouterHelper.openWebUrl(this, url)
        }

    }

    override fun supportRTL(): Boolean {
        return true
    }

    override fun initUiConfig(): LoadConfig {
        // The state views wrap the whole inflated layout, toolbar included.
        return StateViewConfig(binding.root)
    }
}
