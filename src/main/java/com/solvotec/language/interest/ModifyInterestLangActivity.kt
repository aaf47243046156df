/*
 * Lets the user pick one language from a grouped, letter-indexed list and returns it to the caller
 * as the "checked_language_info" result extra. init sets up the list and an optional header row,
 * then onReload asks the presenter to load, and the presenter calls back into showLanguages.
 * showLanguages fills the adapter and builds letterPositions, which both the section decoration
 * and ScrollListener read. Tapping the header row finishes at once. Tapping an ordinary row opens
 * the level screen, and onActivityResult completes the result.
 */
package com.solvotec.language.interest

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.entity.LanguageInfo
import com.solvotec.commonbase.weight.LetterBar
import com.solvotec.language.LanguageAdapter2
import com.solvotec.language.R
import app.binding3.ItemBinding
import app.ui.binding4.ContactIndexBinding
import app.ui.text.RegionCodeItemDecoration
import app.dialog.CommonDialog
import app.model.LanguageListResponse
import app.helper.RouterHelper
import app.state.LoadConfig
import app.state.StateViewConfig
import utils.string

class ModifyInterestLangActivity: BaseActivity<ModifyInterestLangPresenter>(),
    ModifyInterestLangContract.LanguageView {

    companion object{
        /**
         * Request code for the level screen; onActivityResult only acts on results that carry this
         * code.
         */
        const val REQUEST_CODE_LANGUAGE = 10004
    }
    @JvmField
    var currentLanguageId = 0

    @JvmField
    var showHeader = false

    // Picking this language again only shows a notice instead of opening the level screen
    @JvmField
    var originalLanguageId = 0

    /**
     * Row the user picked, kept while the level screen is open so onActivityResult can add the
     * level to it; stays null until a pick is made.
     */
    private var selectedInfo: LanguageInfo? = null
    private val binding by lazy { ContactIndexBinding.inflate(layoutInflater) }
    private val headerBinding by lazy { ItemBinding.inflate(layoutInflater) }
    // Adapter position (header included) -> section letter
    var letterPositions = mutableMapOf<Int, String>()
    private val adapter = LanguageAdapter2(false)

    override fun createPresenter(): ModifyInterestLangPresenter {
        return ModifyInterestLangPresenter()
    }

    override fun showLanguages(data: List<LanguageListResponse.LanguageGroup>) {
        // Empty data leaves the list and the letter bar unchanged.
        if (data.isEmpty()) return
        val letterArray = mutableListOf<String>()
        val list = mutableListOf<LanguageInfo>()
        data.forEach { languageGroup ->
            letterArray.add(languageGroup.key)
            languageGroup.list.forEach { languageInfo ->
                languageInfo.displayName = languageGroup.key
                languageInfo.searchKey = languageGroup.title
                languageInfo.selected = languageInfo.id == currentLanguageId
            }
            list.addAll(languageGroup.list)
        }

        // Keys are offset by one because adapter position 0 is the header. With group A of 2 rows
        // and group B of 1 row, list indices 0, 1 and 2 give entry 1 for A's title and entry 3 for
        // B's title.
        letterPositions[1] = list[0].searchKey
        for (index in 1 until list.size) {
            if (list[index - 1].displayName != list[index].displayName) {
                letterPositions[index + 1] = list[index].searchKey
            }
        }
        binding.letterBar.setNavigators(letterArray)
        binding.recyclerView.addItemDecoration(
            RegionCodeItemDecoration(
                this,
                letterPositions,
                false,
                supportRTL()
            )
        )
        adapter.setNewInstance(list)
    }

    override fun init() {
        val manager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = adapter
        // The header is added even when it is hidden, so position 0 is always the header, and the
        // +1 offsets in showLanguages rely on that.
        adapter.addHeaderView(headerBinding.root)
        headerBinding.root.visibility = if (showHeader) View.VISIBLE else View.GONE
        headerBinding.root.setOnClickListener {
            val intent = Intent()
            // Id -1 marks the keep option, which matches the currentLanguageId check below that
            // shows its tick.
            selectedInfo = LanguageInfo(-1, string(R.string.app_English_keep))
            intent.putExtra("checked_language_info", selectedInfo)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        headerBinding.ivCheckStatus.visibility = if (currentLanguageId == -1) View.VISIBLE else View.GONE
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            // Choosing the original language only shows a notice dialog; nothing is returned and
            // the screen stays open.
            if (item.id == originalLanguageId) {
                val tips = String.format(string(R.string.app_LangProfic_your_mother_language), item.mainName)
                CommonDialog.Builder(adapter.context)
                    .setTitle(tips)
                    .setOnlyNotice(true)
                    .create()
                    .show()
            } else {
                selectedInfo = item
                RouterHelper.openLevelLang(this, requestCode = REQUEST_CODE_LANGUAGE)
            }
        }
        binding.letterBar.setOnTouchingLetterChangedListener(ScrollListener(manager, this))
        onReload()
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(binding.root, binding.recyclerView)
    }

    override fun supportRTL(): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_LANGUAGE) {
            // The level defaults to 1 when the extra or the whole intent is missing.
            val level = data?.getIntExtra("language_level", 1) ?: 1
            val intent = Intent()
            // Without a stored pick, the result is ignored and the screen stays open.
            if (selectedInfo != null) {
                selectedInfo!!.practised = level
                intent.putExtra("checked_language_info", selectedInfo)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun onReload() {
        mPresenter.loadLanguages()
    }

    class ScrollListener constructor(
        private val manager: LinearLayoutManager,
        private val activity: ModifyInterestLangActivity
    ) : LetterBar.LetterChangeListener {

        override fun onTouchDown(s: String) {
        }

        override fun onTouchUp(s: String) {
        }

        override fun onLetterChanged(letter: String) {
            // "#" jumps to position 0, the header row.
            if (letter == "#") {
                manager.scrollToPositionWithOffset(0, 0)
            } else {
                // mutableMapOf keeps insertion order, so the first match is the earliest section
                // whose stored title equals the letter; a letter with no match does nothing.
                for ((key, value) in activity.letterPositions) {
                    if (letter == value) {
                        manager.scrollToPositionWithOffset(key, 0)
                        break
                    }
                }
            }
        }
    }
}
