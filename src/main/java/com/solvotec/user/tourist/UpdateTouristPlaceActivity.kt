/*
 * Lets the user pick tourist places from a letter-grouped region list, with the picked ones shown
 * as wrapping chips above it. init seeds touristPlaceMap from countries, wires both lists and the
 * letter bar, then asks the presenter to load. The presenter calls showRegionData with the full
 * list, the preselected chips and the letter-bar positions. Taps on either list keep the selected
 * flags and the chips in step. Confirm hands the chips to the presenter, whose success callback
 * shows a toast and closes the screen.
 */
package com.solvotec.user.tourist

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.base.activity.binding
import com.solvotec.commonbase.entity.CountryInfo
import com.solvotec.commonbase.entity.RegionData
import com.solvotec.commonbase.weight.LetterBar
import com.solvotec.user.R
import app.binding4.LetterListBinding
import app.ui.text.RegionCodeItemDecoration
import regionlist.RegionListAdapter
import region.select.RegionAdapter
import app.state.LoadConfig
import app.state.StateViewConfig

class UpdateTouristPlaceActivity : BaseActivity<UpdateTouristPlacePresenter>(),
    TouristPlaceContract.View2 {

    /**
     * Ids of these countries seed touristPlaceMap in init as already chosen; null leaves the map
     * empty.
     */
    @JvmField
    var countries: ArrayList<CountryInfo>? = null

    /**
     * Shared with the presenter, which replaces each seeded placeholder with the fetched region of
     * the same id; as a linked map it keeps the seeding order, which becomes the chip order.
     */
    @JvmField
    var touristPlaceMap: MutableMap<Int, RegionData.RegionLetter.Region> = linkedMapOf()

    private val binding by binding(LetterListBinding::inflate)

    val regionAdapter = RegionListAdapter()
    val selectedAdapter = RegionAdapter()
    /**
     * Maps a list position to the letter name of the group starting there; the letter bar listener
     * reads it to find where to scroll.
     */
    var letterBarData = mapOf<Int, String>()

    override fun createPresenter(): UpdateTouristPlacePresenter {
        return UpdateTouristPlacePresenter()
    }

    override fun showRegionData(
        regionData: MutableList<RegionData.RegionLetter.Region>,
        selectRegionData: MutableList<RegionData.RegionLetter.Region>,
        letters: List<String>,
        letterBarData: Map<Int, String>
    ) {
        this.letterBarData = letterBarData

        selectedAdapter.setNewInstance(selectRegionData)
        // The chip list and the placeholder text are shown opposite each other; the click handlers
        // below update the same pair after every change.
        binding.list2.isVisible = selectRegionData.isNotEmpty()
        binding.text.isGone = selectRegionData.isEmpty()

        binding.letterBar.setNavigators(letters)

        binding.list1.addItemDecoration(
            RegionCodeItemDecoration(
                this,
                this.letterBarData,
                false,
                supportRTL()
            )
        )

        regionAdapter.setNewInstance(regionData)
    }

    override fun init() {
        // Clearing first drops ids left from an earlier run; each id gets an empty Region that the
        // presenter may later replace.
        touristPlaceMap.clear()
        touristPlaceMap.putAll(countries?.map { it.id to RegionData.RegionLetter.Region() } ?: listOf())

        binding.list1.run {
            layoutManager = LinearLayoutManager(this@UpdateTouristPlaceActivity)
            adapter = regionAdapter
        }

        binding.list2.run {
            layoutManager = FlexboxLayoutManager(
                this@UpdateTouristPlaceActivity,
                FlexDirection.ROW,
                FlexWrap.WRAP
            )

            adapter = selectedAdapter
        }

        binding.letterBar.setOnTouchingLetterChangedListener(object :
            LetterBar.LetterChangeListener {
            override fun onTouchDown(s: String) = Unit
            override fun onTouchUp(s: String) = Unit

            override fun onLetterChanged(letter: String) {
                (binding.list1.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                    if (letter.isNullOrEmpty()) return
                    // "#" jumps to the top; any other letter scrolls to the first position whose
                    // mapped name equals it, and a letter with no entry does nothing.
                    if (letter == "#") layoutManager.scrollToPositionWithOffset(0, 0)
                    else for ((position, content) in letterBarData) {
                        if (letter != content) continue
                        layoutManager.scrollToPositionWithOffset(position, 0)
                        break
                    }
                }
            }
        })

        binding.toolbar.setConfirmClickListener {
            // Sends the current chips; the presenter clears the saved places instead when this
            // list is empty.
            mPresenter.updateTouristPlace(selectedAdapter.data)
        }


        regionAdapter.setOnItemClickListener { _, _, position ->
            val region = regionAdapter.data[position]

            val selected = region.selected.not()

            // The same id may sit on several rows, so every row with it gets the new state;
            // tapping an unselected id 5 marks all id-5 rows and appends one chip, and tapping it
            // again removes every chip with id 5.
            for (o in regionAdapter.data) {
                if (o.id == region.id) {
                    o.selected = selected
                }
            }

            if (selected) {
                selectedAdapter.data.add(region)
            } else {
                selectedAdapter.data.removeAll { it.id == region.id }
            }

            selectedAdapter.notifyDataSetChanged()
            regionAdapter.notifyDataSetChanged()
            binding.list2.isVisible = selectedAdapter.data.isNotEmpty()
            binding.text.isGone = selectedAdapter.data.isEmpty()
        }

        selectedAdapter.setOnItemClickListener { _, _, position ->
            regionAdapter.data.forEach { region ->
                if (region.id == selectedAdapter.data[position].id) {
                    region.selected = false
                }
            }
            regionAdapter.notifyDataSetChanged()

            // Removal comes last because the loop above reads the chip at this position to find
            // which rows to unmark.
            selectedAdapter.removeAt(position)
            binding.list2.isVisible = selectedAdapter.data.isNotEmpty()
            binding.text.isGone = selectedAdapter.data.isEmpty()
        }

        // touristPlaceMap must already be seeded here, since the presenter reads it to mark
        // selections.
        mPresenter.getRegionData(touristPlaceMap)
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(binding.root, binding.list1)
    }

    override fun onReload() {
        super.onReload()
        // Reuses the same map, so entries already replaced by fetched regions still count as
        // selected.
        mPresenter.getRegionData(touristPlaceMap)
    }

    override fun supportRTL(): Boolean {
        return true
    }

    override fun onSaveSuccess() {
        showToast(R.string.saved)
        finish()
    }
}
