/*
 * Shows a letter-grouped list of languages for choosing a translation language. A click returns
 * the entry under "choose_translate_lang" with RESULT_OK and finishes, with no exclusion check and
 * no selected marking. showLanguages rebuilds letterPositions and feeds both the letter bar and
 * the header decoration. The letter-bar listener reads that same map to scroll.
 */
package com.solvotec.language

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding4.ContactIndexBinding
import app.model.LanguageListResponse
import app.state.LoadConfig
import app.state.StateViewConfig
import app.ui.text.RegionCodeItemDecoration
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.entity.LanguageInfo
import com.solvotec.commonbase.weight.LetterBar

class TranslateLangActivity : BaseActivity<LanguagePresenter>(), LanguageContract.LanguageContractView {
    private val binding by lazy { ContactIndexBinding.inflate(layoutInflater) }
    /**
     * With isNativeLanguage true the adapter draws a blue check, and showLanguages here never sets
     * selected on the entries.
     */
    val languageAdapter = LanguageAdapter(true)
    /**
     * Maps each group's start position to its title, and is replaced by a new map on every
     * showLanguages call.
     */
    private var letterPositions = hashMapOf<Int, String>()

    override fun createPresenter(): LanguagePresenter {
        return LanguagePresenter()
    }

    override fun showLanguages(data: List<LanguageListResponse.LanguageGroup>) {
        if (data.isEmpty()) {
            return
        }

        val letterList = mutableListOf<String>()
        // A fresh map, so positions from an earlier load do not mix with this one.
        letterPositions = hashMapOf()
        val languageInfoList = ArrayList<LanguageInfo>()
        for (group in data) {
            letterList.add(group.key)
            val item = group.list
            for (u in item) {
                u.displayName = group.key
                u.searchKey = group.title
                languageInfoList.add(u)
            }

        }

        // Remember the first position of every letter group for the index bar and section headers
        letterPositions[0] = languageInfoList[0].searchKey
        for (i in 1 until languageInfoList.size) {
            // With keys A, A, B at positions 0 to 2, position 2 is recorded as B's start.
            if (languageInfoList[i - 1].displayName != languageInfoList[i].displayName) {
                letterPositions[i] = languageInfoList[i].searchKey
            }
        }

        binding.letterBar.setNavigators(letterList)
        binding.recyclerView.addItemDecoration(RegionCodeItemDecoration(this, letterPositions, true, supportRTL()))
        languageAdapter.addData(languageInfoList)
    }

    override fun init() {
        val linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = languageAdapter
        languageAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent()
            val listItem = languageAdapter.data[position] as LanguageInfo
            intent.putExtra("choose_translate_lang", listItem)
            setResult(Activity.RESULT_OK, intent)
            finish()

        }
        binding.letterBar.setOnTouchingLetterChangedListener(object : LetterBar.LetterChangeListener {
            override fun onTouchDown(s: String) {
            }

            override fun onLetterChanged(letter: String) {
                // # scrolls to the top.
                if (letter == "#") {
                    linearLayoutManager.scrollToPositionWithOffset(0, 0)
                } else {
                    // HashMap iteration has no set order. The first key found whose title matches
                    // the letter is scrolled to, and return exits onLetterChanged.
                    letterPositions.keys.forEach { key ->
                        if (letter == letterPositions[key]) {
                            linearLayoutManager.scrollToPositionWithOffset(key, 0)
                            return
                        }
                    }
                }
            }

            override fun onTouchUp(s: String) {
            }
        })
        mPresenter.loadLanguages()
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(binding.root).apply {
            loadingEnabled = false
            animateLayout = true
        }
    }

    override fun supportRTL(): Boolean {
        return true
    }

}
