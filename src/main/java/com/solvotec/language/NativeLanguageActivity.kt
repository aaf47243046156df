/*
 * Shows a letter-grouped list of languages for picking one that is returned directly, with no
 * level step. init sets up the list, the click handler and the letter bar, then calls
 * loadLanguages. showLanguages flattens the groups, marks the current language and records where
 * each group starts in letterPositions, which feeds both the header decoration and letter-bar
 * scrolling. A click either refuses originalLanguageId with a notice or returns the entry under
 * "checked_language_info" with RESULT_OK and finishes.
 */
package com.solvotec.language

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding4.ContactIndexBinding
import app.dialog.CommonDialog
import app.model.LanguageListResponse
import app.state.LoadConfig
import app.state.StateViewConfig
import app.ui.text.RegionCodeItemDecoration
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.entity.LanguageInfo
import com.solvotec.commonbase.weight.LetterBar

class NativeLanguageActivity : BaseActivity<LanguagePresenter>(), LanguageContract.LanguageContractView {
    private val binding by lazy { ContactIndexBinding.inflate(layoutInflater) }

    /**
     * The entry with this id is shown as selected; at -1 none is, unless an id is -1.
     */
    @JvmField
    var currentLanguageId: Int = -1

    /**
     * Clicking the entry with this id shows a notice instead of returning it.
     */
    @JvmField
    var originalLanguageId: Int = -1

    var languageAdapter = LanguageAdapter2(true)
    /**
     * Maps each group's start position to the group title; e.g. 2 entries under A then 4 under B
     * give {0: A's title, 2: B's title}.
     */
    private var letterPositions = mutableMapOf<Int, String>()
    override fun createPresenter(): LanguagePresenter {
        return LanguagePresenter()
    }

    override fun showLanguages(data: List<LanguageListResponse.LanguageGroup>) {
        // An empty response changes nothing.
        if (data.isEmpty()) {
            return
        }

        val letterList = mutableListOf<String>()
        val languageInfoList = ArrayList<LanguageInfo>()
        for (group in data) {
            letterList.add(group.key)
            val item = group.list
            for (u in item) {
                // Key and title are copied onto each entry so group boundaries survive flattening.
                u.displayName = group.key
                u.searchKey = group.title
                u.selected = u.id == currentLanguageId
                languageInfoList.add(u)
            }
        }
        // Remember the first position of every letter group for the index bar and section headers
        letterPositions[0] = languageInfoList[0].searchKey
        for (i in 1 until languageInfoList.size) {
            if (languageInfoList[i - 1].displayName != languageInfoList[i].displayName) {
                letterPositions[i] = languageInfoList[i].searchKey
            }
        }
        binding.letterBar.setNavigators(letterList)
        binding.recyclerView.addItemDecoration(RegionCodeItemDecoration(this, letterPositions,false, supportRTL()))
        languageAdapter.addData(languageInfoList)

    }

    override fun init() {
        val linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = languageAdapter
        languageAdapter.setOnItemClickListener { _, _, position ->
            val clickedItem = languageAdapter.data[position] as LanguageInfo
            // The notice puts the entry's main name into the formatted string, and the screen
            // stays open so another entry can be picked.
            if (clickedItem.id == originalLanguageId) {
                val message = String.format(app.log.getString(R.string.language_add_same_with_native_failed), clickedItem.mainName)
                CommonDialog.Builder(this)
                        .setTitle(message)
                        .setOnlyNotice(true)
                        .create()
                        .show();
            } else {
                val intent = Intent()
                intent.putExtra("checked_language_info", clickedItem)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        binding.letterBar.setOnTouchingLetterChangedListener(object : LetterBar.LetterChangeListener {
            override fun onTouchDown(s: String) {
            }

            override fun onLetterChanged(letter: String) {
                if (letter == "#") {
                    linearLayoutManager.scrollToPositionWithOffset(0, 0)
                } else {
                    // Keys come back in insertion order, which is list order, so the earliest
                    // group with a matching title is used and return ends onLetterChanged.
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
        return StateViewConfig(binding.root, binding.recyclerView).apply {
            loadingEnabled = false
        }
    }

    override fun onReload() {
        mPresenter.loadLanguages()
    }
    override fun supportRTL(): Boolean {
        return true
    }

}
