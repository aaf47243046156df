/*
 * Lists the participants of one call, given by the numeric callId, and opens a participant's
 * homepage when a row is tapped. init attaches the adapter and then calls onReload, which asks the
 * presenter to fetch the records. The presenter answers through showCallRecords, which fills the
 * adapter.
 */
package com.solvotec.chat.call.records

import androidx.recyclerview.widget.LinearLayoutManager
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.base.activity.binding
import app.common.flow.StringUtils
import app.binding.RecyclerListBinding2
import app.helper.RouterHelper
import app.log.LogHelper
import record.CallRecordState
import record.CallRecordsAdapter
import app.state.LoadConfig
import app.state.StateViewConfig

class ChatCallRecordsActivity: BaseActivity<ChatCallRecordsPresenter>(),ChatCallRecordsContract.View2 {

    @JvmField
    var callId:Int? = null


    override fun createPresenter() = ChatCallRecordsPresenter()

    private val binding: RecyclerListBinding2 by binding(RecyclerListBinding2::inflate)

    private val recordsAdapter by lazy {
        CallRecordsAdapter()
    }

    override fun init() {
        if (callId == null){
            LogHelper.instance.logWarn(TAG,"init : callId is null or empty ...")
            finish()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = recordsAdapter
        // A tap on a row with an empty userId does nothing; otherwise the id is passed to the
        // router together with a fixed source string.
        recordsAdapter.setOnItemClickListener { _, _, position ->
            recordsAdapter.getItemOrNull(position)?.let {
                val otherId = it.userId.takeIf { userId -> StringUtils.isNotEmpty(userId) }
                if (otherId != null){
                    RouterHelper.openOtherHomepage(this@ChatCallRecordsActivity,otherId,"私聊通话详情")
                }
            }
        }
        onReload()
    }

    /**
     * The load-state views are shown over the recycler view rather than the whole root, and their
     * layout changes are animated.
     */
    override fun initUiConfig(): LoadConfig {
        val config = StateViewConfig()
        config.rootView = binding.root
        config.animateLayout = true
        config.loadSirTarget = binding.recyclerView
        return config
    }

    /**
     * With a null callId no request is made, so the list keeps whatever it already shows.
     */
    override fun onReload() {
        callId?.let {
            mPresenter.fetchData(it)
        }
    }

    override fun supportRTL(): Boolean = true

    /**
     * setList replaces the adapter contents rather than appending, so each reload shows only the
     * latest result.
     */
    override fun showCallRecords(callRecordState: List<CallRecordState>) {
        recordsAdapter.setList(callRecordState)
    }


    companion object{
        const val TAG = "ChatCallRecordsActivity"
    }
}
