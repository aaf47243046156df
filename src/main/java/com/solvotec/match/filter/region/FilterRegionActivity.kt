/*
 * Lets the user pick one region from a letter-grouped list and sends it back to the calling
 * activity as its result. init wires up the list, a header row and the side letter bar, then calls
 * onReload, which asks the presenter to load the data. The presenter hands the groups back through
 * showRegions, which flattens them into one list and records in letterIndex where each group
 * starts. The letter bar and the item decoration both read that map, and tapping a row or the
 * header ends the activity with the choice.
 */
package com.solvotec.match.filter.region

import android.view.View
import android.app.Activity
import android.content.Intent
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.entity.RegionData
import com.solvotec.commonbase.weight.LetterBar
import com.solvotec.match.R
import app.ui.binding5.LetterListBinding
import databinding.RegionHeaderBinding
import app.region.RegionAdapter
import app.state.LoadConfig
import app.state.StateViewConfig
import app.ui.text.RegionCodeItemDecoration

class FilterRegionActivity : BaseActivity<FilterRegionPresenter>(), FilterRegionContract.View {

    private val binding: LetterListBinding by lazy {
        LetterListBinding.inflate(layoutInflater)
    }
    private val headerBinding: RegionHeaderBinding by lazy {
        RegionHeaderBinding.inflate(layoutInflater)
    }

    private val adapter = RegionAdapter()

    /**
     * Region id to mark as chosen, where -1 means no specific region. init reads it once for the
     * header check mark and showRegions reads it again when it marks rows.
     */
    @JvmField
    var selectedIndex: Int = -1

    // Adapter position (counting the header) of the first region of each group -> group title
    private val letterIndex = mutableMapOf<Int, String>()

    override fun createPresenter(): FilterRegionPresenter = FilterRegionPresenter()

    override fun init() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@FilterRegionActivity)
            adapter = this@FilterRegionActivity.adapter
        }

        val headerView: View = headerBinding.root
        adapter.addHeaderView(headerView)
        // The cast holds because showRegions only gives the adapter Region items.
        adapter.setOnItemClickListener { _, _, position ->
            val selected = adapter.data[position] as RegionData.RegionLetter.Region
            returnSelectedRegion(selected)
        }
        // The header shows its check mark only when no specific region is chosen.
        headerBinding.toolbar.setEndIcon(if (selectedIndex == -1) R.drawable.ic_circle_correct else 0)
        headerBinding.toolbar.setOnClickListener {
            // The header stands for "any region" and returns a Region whose id is -1.
            returnSelectedRegion(RegionData.RegionLetter.Region().apply {
                id = -1
            })
        }
        binding.letterBar.setOnTouchingLetterChangedListener(object : LetterBar.LetterChangeListener {
            override fun onTouchStart(s: String) {

            }

            override fun onTouchingLetterChanged(letter: String) {
                // "#" jumps to position 0, which is the header row.
                if (letter == "#") {
                    (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
                    return
                }
                // mutableMapOf keeps insertion order, so keys are checked in ascending position.
                // If no group letter equals the letter, the list does not move.
                for (position in letterIndex.keys) {
                    // Subtracting 1 turns the adapter position back into a data index, because the
                    // header takes adapter position 0.
                    if (letter == adapter.data[position - 1].groupLetter) {
                        (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
                        break
                    }
                }
            }

            override fun onTouchEnd(s: String) {

            }

        })
        onReload()
    }

    override fun initUiConfig(): LoadConfig =
        StateViewConfig(binding.root, binding.recyclerView).apply {
            this.animateLayout = true
        }

    override fun onReload() {
        mPresenter.loadRegionData()
    }

    override fun showRegions(regions: List<RegionData.RegionLetter>) {
        // Returning early on an empty list keeps regionList[0] below from failing.
        if (regions.isEmpty()) return
        val letters = mutableListOf<String>()
        val regionList = mutableListOf<RegionData.RegionLetter.Region>()
        regions.forEach { letter ->
            letters.add(letter.letter)
            letter.regions.forEach { region ->
                region.groupLetter = letter.letter
                region.groupTitle = letter.title
                region.selected = region.id == selectedIndex
                regionList.add(region)
            }
        }
        // Positions are offset by 1 for the header. For example, groups A with 2 regions and B
        // with 1 give {1: title A, 3: title B}, because at i = 2 the letter changes from A to B.
        letterIndex[0 + 1] = regionList[0].groupTitle
        for (i in 1 until regionList.size) {
            if (regionList[i - 1].groupLetter != regionList[i].groupLetter)
                letterIndex[i + 1] = regionList[i].groupTitle
        }
        binding.letterBar.setNavigators(letters)
        // The decoration gets the same map, so it can draw each group title at the position where
        // that group starts.
        binding.recyclerView.addItemDecoration(RegionCodeItemDecoration(this, letterIndex, true, supportRTL()))

        regionList.forEach {
            it.selected = it.id == selectedIndex
        }
        adapter.setNewInstance(regionList)
    }

    private fun returnSelectedRegion(region: RegionData.RegionLetter.Region) {
        val intent = Intent()
        // The caller reads the choice under this key; an id of -1 means the header was chosen.
        intent.putExtra("selected_region", region)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun supportRTL(): Boolean = true
}
