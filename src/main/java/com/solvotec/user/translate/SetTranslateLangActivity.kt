/*
 * Shows a selectable list of languages and saves the chosen one when the toolbar confirm is
 * tapped. init copies initialLangId into selectedLangId, wires the row and confirm handlers, then
 * calls onReload, which asks the presenter for data. The presenter fills the adapter by calling
 * showLangList. Taps only change the local selection. Confirm either finishes at once when nothing
 * changed or asks the presenter to save, and the presenter reports back through onSetLangSuccess.
 */
package com.solvotec.user.translate

import app.binding4.ListPageBinding
import app.model.LanguageListResponse
import app.state.LoadConfig
import app.state.StateViewConfig
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.entity.LanguageInfo
import com.solvotec.user.R
import com.solvotec.language.LanguageAdapter

class SetTranslateLangActivity : BaseActivity<SetTranslateLangPresenter>(),
    SetTranslateLangContract.View2 {
    private var selectedLangId = 0

    /**
     * Read in init, showLangList and onConfirmClick, so it has to be set before init runs to mark
     * an item and to detect an unchanged choice; -1 selects nothing unless some item has id -1.
     */
    @JvmField
    var initialLangId = -1


    override fun supportRTL(): Boolean {
        return true
    }


    private val binding: ListPageBinding by lazy {
        createBinding()
    }

    private fun createBinding(): ListPageBinding {
        return ListPageBinding.inflate(layoutInflater)
    }

    private val adapter = LanguageAdapter()

    private val langList = mutableListOf<LanguageInfo>()

    private var languageMap: HashMap<Int, LanguageInfo>? = null


    override fun createPresenter(): SetTranslateLangPresenter {
        return SetTranslateLangPresenter()
    }

    override fun init() {
        this.selectedLangId = initialLangId
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            this.onLangItemClick(adapter, view, position)
        }

        binding.toolbar.setConfirmClickListener { onConfirmClick(it) }
        onReload()
    }

    /**
     * Rewrites the selected flag of every item so only items whose id equals the tapped item's id
     * stay selected, then passes the same list back to the adapter to redraw.
     */
    private fun onLangItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val list = this.adapter.data
        val item = list[position]
        this.selectedLangId = item.id
        list.forEach {
            it.selected = selectedLangId == it.id
        }
        this.adapter.setList(list)
    }


    override fun initUiConfig(): LoadConfig {
        val config = StateViewConfig(binding.root, binding.recyclerView)
        config.animateLayout = true
        return config
    }


    private fun onConfirmClick(view: View) {
        // An unchanged choice sends no request and goes straight to the success path, which toasts
        // and closes the screen.
        if (initialLangId == selectedLangId) {
            onSetLangSuccess()
            return
        }
        mPresenter.setTranslateLang(selectedLangId)
    }

    override fun onSetLangSuccess() {
        showToast(R.string.toast_oper_success)
        finish()
    }


    /**
     * Flattens the groups into one list and keeps only the first item seen for each id. For
     * example, an id that appears in groups 1 and 3 is shown once, using the copy from group 1.
     * Items whose id equals initialLangId start out selected.
     */
    override fun showLangList(list: ArrayList<LanguageListResponse.LanguageGroup>) {
        langList.clear()
        if (languageMap == null) {
            languageMap = HashMap()
        }
        languageMap?.clear()
        list.forEach { group ->
            group.list.forEach {
                if (!languageMap!!.containsKey(it.id)) {
                    it.selected = it.id == initialLangId
                    langList.add(it)
                    languageMap!!.put(it.id, it)
                }
            }
        }
        adapter.setList(langList)
    }

    override fun onReload() {
        mPresenter.getLanguageData()

    }
}
