/*
 * Shows a letter-grouped list of languages and lets the user pick one plus a proficiency level.
 * init wires the list, letter bar and click handler, then calls loadLanguages. showLanguages
 * flattens the groups and records group start positions in letterPositions, which both the header
 * decoration and the letter bar listener read. A click stores selectedLanguage and opens the level
 * picker, and onActivityResult attaches the returned level and hands the entry back under
 * "checked_language_info". The click must therefore come before the result.
 */
package com.solvotec.language

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding4.ContactIndexBinding
import app.dialog.CommonDialog
import app.helper.RouterHelper
import app.model.LanguageListResponse
import app.state.LoadConfig
import app.state.StateViewConfig
import app.ui.text.RegionCodeItemDecoration
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.entity.LanguageInfo
import com.solvotec.commonbase.weight.LetterBar

class InterestLanguageActivity : BaseActivity<LanguagePresenter>(), LanguageContract.LanguageContractView {
    /**
     * Set by the item click just before the level picker opens and read back in onActivityResult;
     * if it is null when the result arrives, no result is set and the screen stays open.
     */
    private var selectedLanguage: LanguageInfo? = null

    /**
     * Clicking the entry with this id only shows a notice. Left at -1, it blocks nothing unless
     * some entry has id -1.
     */
    @JvmField
    var originalLanguageId: Int = -1

    /**
     * The entry with this id gets selected = true in showLanguages; at -1 none is marked unless an
     * id equals -1.
     */
    @JvmField
    var currentLanguageId: Int = -1

    var languageAdapter = LanguageAdapter2()
    /**
     * Maps the flat position where a group starts to that group's title; e.g. group A with 3
     * entries then B with 2 give {0: A's title, 3: B's title}.
     */
    private var letterPositions = mutableMapOf<Int, String>()

    private val binding by lazy { ContactIndexBinding.inflate(layoutInflater) }

    companion object {
        private const val REQUEST_LANGUAGE_LEVEL = 10004
    }

    override fun createPresenter(): LanguagePresenter {
        return LanguagePresenter()
    }

    override fun showLanguages(data: List<LanguageListResponse.LanguageGroup>) {
        // An empty response leaves the list unchanged.
        if (data.isEmpty()) {
            return
        }

        val letterList = mutableListOf<String>()
        val languageInfoList = ArrayList<LanguageInfo>()
        for (group in data) {
            letterList.add(group.key)
            val item = group.list
            for (u in item) {
                // Each entry is stamped with its group's key and title so group boundaries can
                // still be found after flattening.
                u.displayName = group.key
                u.searchKey = group.title
                u.selected = (u.id == currentLanguageId)
                languageInfoList.add(u)
            }

        }
        // Remember the first position of every letter group for the index bar and section headers
        letterPositions.put(0, languageInfoList[0].searchKey)

        for (i in 1 until languageInfoList.size) {
            // A change of key between neighbours marks the first entry of a new group.
            if (languageInfoList[i - 1].displayName != languageInfoList[i].displayName) {
                letterPositions.put(i, languageInfoList[i].searchKey)
            }
        }

        binding.letterBar.setNavigators(letterList)
        binding.recyclerView.addItemDecoration(RegionCodeItemDecoration(this, letterPositions, false, supportRTL()))
        languageAdapter.addData(languageInfoList)
    }

    override fun init() {
        val linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = languageAdapter;
        binding.letterBar.setOnTouchingLetterChangedListener(object : LetterBar.LetterChangeListener {
            override fun onTouchDown(s: String) {
            }

            override fun onLetterChanged(letter: String) {
                if (letter == "#") {
                    linearLayoutManager.scrollToPositionWithOffset(0, 0)
                } else {
                    // The map keeps insertion order, so the earliest group whose title equals the
                    // letter wins, and return leaves onLetterChanged at once.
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

        languageAdapter.setOnItemClickListener { _, _, position ->
            val clickedItem = languageAdapter.data[position] as LanguageInfo
            //语言是否和original language重复，此时不可以添加
            if (originalLanguageId == clickedItem.id) {
                val message = String.format(app.log.getString(R.string.language_add_same_with_native_failed), clickedItem.mainName)
                CommonDialog.Builder(this)
                        .setTitle(message)
                        .setOnlyNotice(true)
                        .create()
                        .show();
                return@setOnItemClickListener
            }

            selectedLanguage = clickedItem
            RouterHelper.openLevelLang(this, REQUEST_LANGUAGE_LEVEL)
        }
        mPresenter.loadLanguages()
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(binding.root).apply {
            loadSirTarget = binding.recyclerView
            loadingEnabled = false
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == REQUEST_LANGUAGE_LEVEL) {
            // Falls back to level 1 when the extra is missing; the key matches the one
            // LanguageLevelActivity sets.
            val level = data.getIntExtra("language_level", 1)
            val intent = Intent()
            selectedLanguage?.let {
                it.practised = level
                intent.putExtra("checked_language_info", selectedLanguage)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun onReload() {
        mPresenter.loadLanguages()
    }
    override fun supportRTL(): Boolean {
        return true
    }

}
