/*
 * Shows the full hobby catalog as wrapping chips, lets the user pick up to ten and hands the picks
 * to the presenter for saving. On start it asks the presenter for the catalog and passes the
 * preselected hobbies. The presenter marks matching items checked and calls showHobbies, which
 * rebuilds the selectedHobbies map from those flags. Each tap flips an item's checked flag and
 * keeps the map, keyed by hobby id, in step. The save button sends the map, and onSaveSuccess
 * closes the screen.
 */
package com.solvotec.user.edit.hobbies

import app.adapter.BaseItemAdapter
import app.binding4.ToolbarListBinding2
import app.state.LoadConfig
import app.state.StateViewConfig
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.entity.HobbiesInfo
import com.solvotec.user.R

/**
 * 编辑兴趣Ui控制器
 */
class UpdateHobbiesActivity : BaseActivity<UpdateHobbiesPresenter>(), UpdateHobbiesContract.HobbiesView {
    /**
     * 传入的已选兴趣列表
     */
    @JvmField
    var checkedHobbies: ArrayList<HobbiesInfo>? = null

    /**
     * Created lazily on first access without locking, so it must only be touched from the main
     * thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ToolbarListBinding2.inflate(layoutInflater) }

    /**
     * 爱好数据列表
     */
    val adapter = BaseItemAdapter()

    /**
     * 已选的爱好
     */
    var selectedHobbies: MutableMap<Int, HobbiesInfo> = mutableMapOf()

    override fun onSaveSuccess() {
        showToast(R.string.followWc_save_success)
        finish()
    }

    override fun showHobbies(hobbiesData: ArrayList<HobbiesInfo>?) {
        // Cleared first so that a reload keeps no ids from an earlier catalog. The map is rebuilt
        // only from items that the presenter flagged as checked.
        selectedHobbies.clear()
        hobbiesData?.map {
            if (it.checked) {
                selectedHobbies[it.id] = it
            }
        }
        adapter.setNewInstance(hobbiesData)
    }

    override fun createPresenter(): UpdateHobbiesPresenter {
        return UpdateHobbiesPresenter()
    }

    override fun init() {
        if (null == checkedHobbies) {
            checkedHobbies = arrayListOf()
        }
        with(binding.toolbar) {
            // toolbar_list leaves the confirm hidden and disabled (other pages share it); saving is always allowed here.
            setConfirmVisible(true)
            setConfirmEnabled(true)
            confirmView.setText(R.string.save)
            setConfirmClickListener {
                mPresenter.updateHobbies(selectedHobbies)
            }
        }
        with(binding.recyclerView) {
            layoutManager = FlexboxLayoutManager(this@UpdateHobbiesActivity, FlexDirection.ROW, FlexWrap.WRAP)
            adapter = this@UpdateHobbiesActivity.adapter
        }
        adapter.setOnItemClickListener { _, _, position ->
            val hobbiesInfo = adapter.data[position]
            if (hobbiesInfo.checked) {
                adapter.data[position].checked = false
                adapter.notifyDataSetChanged()
                selectedHobbies.remove(hobbiesInfo.id)
            } else {
                // The limit applies only to adding. With ten ids already selected, a tap on an
                // unchecked item shows a toast and changes nothing, while unchecking still works.
                if (selectedHobbies.size >= 10) {
                    showToast(app.log.getString(R.string.edit_hobby_max_limit_toast))
                    return@setOnItemClickListener
                }
                hobbiesInfo.checked = true
                selectedHobbies[hobbiesInfo.id] = hobbiesInfo
                adapter.data[position].checked = true
                adapter.notifyDataSetChanged()
            }
        }
        mPresenter.getHobbiesData(checkedHobbies)
    }

    override fun initUiConfig(): LoadConfig = StateViewConfig(binding.root, binding.recyclerView)

    override fun onReload() {
        super.onReload()
        if (null == checkedHobbies) {
            checkedHobbies = arrayListOf()
        }
        // A retry fetches the catalog again with the same preselection that init used.
        mPresenter.getHobbiesData(checkedHobbies ?: arrayListOf())
    }

    override fun supportRTL(): Boolean = true
}
