/*
 * Shows a grouped list of region codes loaded by the presenter and returns the tapped entry to the
 * calling screen as the activity result. init wires the list, the click handler and the letter
 * bar, then asks the presenter to load. showRegionCodes flattens the groups into the adapter and
 * fills regionIndexMap. That map is shared by the section-header decoration and the letter
 * listener, so both rely on its positions matching the adapter's list.
 */
package com.solvotec.login.area

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding4.ContactIndexAltBinding
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.dao.resp.RegionCodeBean
import com.solvotec.commonbase.weight.LetterBar
import app.ui.text.RegionCodeItemDecoration
import region.picker.RegionCodeAdapter
import app.state.LoadConfig
import app.state.StateViewConfig

class ChooseRegionCodeActivity :
    BaseActivity<RegionCodePresenter>(), RegionCodeContract.View2 {

    private val binding by lazy {
        ContactIndexAltBinding.inflate(layoutInflater)
    }
    // adapter position of the first item of each section -> section title
    private var regionIndexMap = HashMap<Int, String?>()
    private val adapter: RegionCodeAdapter = RegionCodeAdapter()

    override fun supportRTL(): Boolean {
        return true
    }

    override fun showRegionCodes(data: List<RegionCodeBean.RegionLetter>) {
        if (data.isEmpty()) {
            return
        }

        val indexData = ArrayList<String>()
        val listData = ArrayList<RegionCodeBean.RegionLetter.RegionCode>()
        // Groups are flattened in order, and each region is tagged with its group's title as alias
        // and key as altName.
        data.forEach {
            indexData.add(it.key)
            it.list.forEach { itemInfo ->
                itemInfo.alias = it.title
                itemInfo.altName = it.key
                listData.add(itemInfo)
            }
        }
        // Position 0 always starts a section, and each later position starts one when the group
        // key changes from the item before it. For group A with 2 items and group B with 3, the
        // map becomes {0: A's title, 2: B's title}.
        regionIndexMap[0] = listData[0].alias
        for (i in 1 until listData.size) {
            if (listData[i - 1].altName != listData[i].altName) {
                regionIndexMap[i] = listData[i].alias
            }
        }

        // The bar gets one entry per group key, in the order the groups arrived.
        binding.letterBar.setNavigators(indexData)
        binding.recyclerView.addItemDecoration(
            RegionCodeItemDecoration(
                this@ChooseRegionCodeActivity,
                regionIndexMap,
                false,
                supportRTL()
            )
        )
        adapter.addData(listData)
    }

    override fun createPresenter(): RegionCodePresenter {
        return RegionCodePresenter()
    }

    override fun init() {
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent()
            // A position with no item ignores the tap, so nothing is returned and the screen stays
            // open.
            val bean = adapter.data.getOrNull(position) ?: return@setOnItemClickListener

            // The caller reads the selected bean back under this extra key.
            intent.putExtra("choose_region_code", bean)
            setResult(RESULT_OK, intent)
            finish()
        }

        binding.letterBar.setOnTouchingLetterChangedListener(
            LetterScrollListener(layoutManager, this)
        )
        mPresenter.loadRegionCodes()
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig().apply {
            rootView = binding.root
            loadSirTarget = binding.recyclerView
            showLoading = false
        }
    }

    override fun onReload() {
        super.onReload()
        mPresenter.loadRegionCodes()
    }

    /**
     * Scrolls the list so that the section whose key equals the touched letter sits at the top.
     * Press and release events do nothing.
     */
    private class LetterScrollListener(
        val layoutManager: LinearLayoutManager,
        val activity: ChooseRegionCodeActivity
    ) : LetterBar.LetterChangeListener {
        override fun onLetterDown(s: String) {

        }

        override fun onTouchingLetterChanged(letter: String) {
            // "#" always jumps to the top of the list instead of to a section.
            if (letter == "#") {
                layoutManager.scrollToPositionWithOffset(0, 0)
                return
            }
            // Letters are compared with the group key of each section's first item. A letter
            // matching none leaves the scroll position unchanged.
            for (i in activity.regionIndexMap.keys) {
                if (letter == activity.adapter.data[i].altName) {
                    layoutManager.scrollToPositionWithOffset(i, 0)
                    break
                }
            }
        }

        override fun onLetterUp(s: String) {

        }
    }
}
