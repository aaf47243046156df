/*
 * Shows regions grouped under letter sections, lets the user jump to a section from a side letter
 * bar, and returns the tapped region to the caller. init wires the list and the bar, then asks the
 * presenter to load; the presenter answers through showRegions. showRegions flattens the groups
 * into one list and records where each section begins in sectionTitles. The same map is shared by
 * the item decoration, which draws headers from it, and by LetterBarListener, which scrolls by it.
 */
package com.solvotec.login.register

import adapters.BaseItemAdapter
import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.constant.isGoogle
import com.solvotec.commonbase.entity.RegionData
import com.solvotec.commonbase.weight.LetterBar
import app.ui.binding4.ContactIndexBinding
import app.ui.text.RegionCodeItemDecoration
import app.state.LoadConfig
import app.state.StateViewConfig

class ChooseRegionActivity : BaseActivity<ChooseRegionPresenter>(), ChooseRegionContract.ChooseRegionView {

    /**
     * Compared with each region's id in showRegions to set its selected flag. It must therefore be
     * set before the regions arrive.
     */
    @JvmField
    var selectedRegionId = -1

    private val binding by lazy {
        ContactIndexBinding.inflate(layoutInflater)
    }

    private val adapter = BaseItemAdapter()

    /**
     * Maps an adapter position to the section title drawn above it. Only the first position of
     * each section is stored.
     */
    private val sectionTitles = HashMap<Int, String>()

    override fun showRegions(result: RegionData) {
        val letters = result.letters
        // With no letter groups, nothing is added and the list stays as it was.
        if (letters.isNullOrEmpty()) {
            return
        }
        val regions = mutableListOf<RegionData.RegionLetter.Region>()
        val letterTitles = mutableListOf<String>()

        var currentRegion: RegionData.RegionLetter.Region? = null

        for (item in letters) {
            letterTitles.add(item.key)
            // In this build, a "#" group is replaced by the single selectedRegion, renamed to the
            // current-region label. That group's own list is skipped.
            if (isGoogle()) {
                if (item.key == "#" && result.selectedRegion != null) {
                    currentRegion = result.selectedRegion
                    currentRegion!!.name = utils.getString(R.string.currentRegion)
                    currentRegion!!.letterKey = item.key
                    currentRegion!!.selected = selectedRegionId == currentRegion!!.id
                    regions.add(currentRegion!!)
                    continue
                }
            }
            item.list.forEach { region ->
                region.letterName = item.title
                region.letterKey = item.key
                region.selected = region.id == selectedRegionId
                regions.add(region)
            }
        }
        // Example: letter keys A, A, B give the map {0: title of A, 2: title of B}.
        sectionTitles[0] = regions[0].letterName
        for (i in 1 until regions.size) {
            // 当前位置的字母和上一个位置的字母不同，则说明是新的sectionTitle
            if (regions[i - 1].letterKey != regions[i].letterKey) {
                sectionTitles[i] = regions[i].letterName
            }
        }

        binding.letterBar.setNavigators(letterTitles)

        binding.recyclerView.addItemDecoration(
            RegionCodeItemDecoration(this, sectionTitles, false, supportRTL())
        )
        adapter.addData(regions)
    }

    override fun createPresenter() = ChooseRegionPresenter()

    override fun init() {
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // Returns the tapped item as a Parcelable under "choose_region" with RESULT_OK, then
        // closes.
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent()
            intent.putExtra(
                "choose_region",
                adapter.data[position] as Parcelable
            )
            setResult(Activity.RESULT_OK, intent)
            this.finish()
        }
        binding.letterBar.setOnTouchingLetterChangedListener(
            LetterBarListener(layoutManager, this)
        )

        mPresenter.loadRegions()
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig().apply {
            rootView = binding.root
            loadingEnabled = false
            loadSirTarget = binding.recyclerView
        }
    }

    override fun onReload() {
        mPresenter.loadRegions()
    }

    override fun supportRTL(): Boolean {
        return true
    }

    /**
     * Scrolls the list so that the section matching the touched letter sits at the top.
     */
    class LetterBarListener(
        private val manager: LinearLayoutManager,
        private val activity: ChooseRegionActivity
    ) : LetterBar.LetterChangeListener {
        /**
         * Only letter changes trigger scrolling; down and up are ignored.
         */
        override fun onTouchDown(letter: String) {
        }

        override fun onLetterChanged(letter: String) {
            // "#" always means the top of the list.
            if (letter == "#") {
                manager.scrollToPositionWithOffset(0, 0)
                return
            }
            // Matches against section titles, not keys, so a letter scrolls only if some title
            // equals it. Example: with {0:"A", 5:"B"}, touching "B" puts position 5 at the top.
            for (position in activity.sectionTitles.keys) {
                if (letter == activity.sectionTitles[position]) {
                    manager.scrollToPositionWithOffset(position, 0)
                    break
                }
            }
        }

        override fun onTouchUp(letter: String) {
        }
    }
}
