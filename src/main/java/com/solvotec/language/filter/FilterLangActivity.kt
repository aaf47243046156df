/*
 * Shows a language picker in one of two modes chosen by nativeLang and returns the chosen
 * LanguageInfo to the caller as an activity result. init wires two lists: the full language list,
 * and a short list placed in its header view, plus a letter bar that scrolls the full list.
 * onReload asks the presenter for grouped data, and showLanguages flattens it, marks the current
 * choice and fills sectionIndex, which both the letter bar and the section decoration read. Each
 * allowed pick ends in finishWithResult, which sets the result and closes the screen.
 */
package com.solvotec.language.filter

import router.Autowired
import android.content.Intent
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.entity.LanguageInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.commonbase.weight.LetterBar
import com.solvotec.language.LanguageAdapter
import com.solvotec.language.R
import app.binding3.ContactPickerBinding
import app.binding3.DetailBinding
import app.ui.text.RegionCodeItemDecoration
import app.helper.EventReporter
import app.helper.RouterHelper
import app.model.LanguageListResponse
import app.state.LoadConfig
import app.state.StateViewConfig

class FilterLangActivity : BaseActivity<FilterLangPresenter>(), FilterLangContract.FilterLangContractView {
    private val binding: ContactPickerBinding by lazy { ContactPickerBinding.inflate(layoutInflater) }
    private val bottomBinding: DetailBinding by lazy { DetailBinding.inflate(layoutInflater) }

    /**
     * adapter holds the full list and selectedAdapter the header's short list; both get the
     * dark-mode flag when first created.
     */
    private val adapter: LanguageAdapter by lazy(LazyThreadSafetyMode.NONE) { LanguageAdapter(false, isDarkModel()) }
    private val selectedAdapter: LanguageAdapter by lazy(LazyThreadSafetyMode.NONE) { LanguageAdapter(false, isDarkModel()) }

    /**
     * Maps an adapter position to the searchKey of the group starting there; showLanguages fills
     * it, and the letter bar and RegionCodeItemDecoration read it.
     */
    var sectionIndex: MutableMap<Int, String> = mutableMapOf()

    @Autowired
    @JvmField var nativeLang = false

    /**
     * Compared against item ids when nativeLang is true, selectedId otherwise; an id of 0 is the
     * one the "all" entry returns from viewClick.
     */
    @Autowired
    @JvmField var nativeSelectedId = 0

    @Autowired
    @JvmField var selectedId = 0

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(binding.root, binding.recyclerView).apply {
            animateLayout = true
        }
    }

    override fun createPresenter(): FilterLangPresenter {
        return FilterLangPresenter()
    }

    override fun supportRTL(): Boolean {
        return true
    }

    override fun init() {
        EventReporter.reportVipFiltersLanShow(nativeLang)
        binding.toolbar.run {
            setTitle(if (nativeLang) R.string.pick_native_languages else R.string.language_you_want_to_learn)
        }
        adapter.isNativeLanguage = nativeLang
        selectedAdapter.isNativeLanguage = nativeLang

        // The tip and its report both use the membership-expiring check.
        binding.cgVipTip.isVisible = UserInfoManager.isMembershipExpiringSoon()
        if (UserInfoManager.isMembershipExpiringSoon()) {
            EventReporter.reportVipFiltersExpireTipShow(nativeLang)
        }

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@FilterLangActivity)
            adapter = this@FilterLangActivity.adapter
        }
        bottomBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@FilterLangActivity)
            adapter = selectedAdapter
        }

        // The header takes adapter position 0, so list items start at position 1, which
        // showLanguages accounts for in sectionIndex.
        adapter.addHeaderView(bottomBinding.root)
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            val selected = selectedAdapter.data
            // Languages already in the selected list can be picked without membership
            if (selected.any { it.id == item.id }) {
                finishWithResult(item)
            } else {
                // Any other language needs an active status; without one the buy-membership page
                // opens with a source code that depends on nativeLang, and this screen stays open.
                if (!UserInfoManager.hasActiveStatus()) {
                    val from = if (nativeLang) "3" else "5"
                    RouterHelper.openBuyVip(this, from)
                } else {
                    finishWithResult(item)
                }
            }
        }

        // With nativeLang true the short list is UserInfoManager.interestLanguages; otherwise it
        // holds the first native language, or nothing if there is none.
        val selected = if (nativeLang) {
            UserInfoManager.interestLanguages
        } else {
            UserInfoManager.getFirstNativeLanguage()?.let { arrayOf(it).asList() } ?: arrayListOf()
        }
        selected.forEach {
            // Sets the flag on every entry, so only the one whose id matches the current mode's id
            // ends up selected.
            it.selected = it.id == if (nativeLang) nativeSelectedId else selectedId
        }

        selectedAdapter.setList(selected)
        selectedAdapter.setOnItemClickListener { _, _, position ->
            finishWithResult(selectedAdapter.data[position])
        }

        val hasMembership = UserInfoManager.isVip
        bottomBinding.commonText.setTextColor(
                if (hasMembership) utils.getColor(this, R.color.theme_color)
                else utils.getColor(this, R.color.text_white_color))
        bottomBinding.titleText.text = getString(if (nativeLang) R.string.my_native_languages else R.string.learning_languages)

        // In dark mode the letter bar keeps its default colors.
        if (!isDarkModel()) {
            binding.letterBar.setLetterColor(utils.getColor(this, if (nativeLang) R.color.left_color else R.color.text_secondary_color))
            binding.letterBar.setFocusLetterColor(utils.getColor(this, if (nativeLang) R.color.left_color else R.color.text_secondary_color))
        }
        binding.letterBar.setOnTouchingLetterChangedListener(object : LetterBar.LetterChangeListener {
            override fun onTouchDown(s: String) {}
            override fun onLetterChanged(letter: String) {
                // "#" scrolls the full list back to position 0, the header.
                if (letter == "#") {
                    (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
                    return
                }
                // Iterates in insertion order, which is ascending position, so the first section
                // whose searchKey equals the letter wins; a letter with no match does nothing.
                sectionIndex.forEach { entry ->
                    val key = entry.key
                    val value = entry.value
                    if (letter == value) {
                        (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(key, 0)
                        return
                    }
                }
            }

            override fun onTouchUp(s: String) {}
        })
        // The "all" row shows a check only when neither id is set; passing 0 clears the icon.
        bottomBinding.itvAll.setEndIcon(if (nativeSelectedId != 0 || selectedId != 0) 0
        else if (nativeLang || isDarkModel()) R.drawable.ic_single_selected
        else R.drawable.ic_multi_selected)

        addClick(bottomBinding.itvAll, binding.itvVipTip, binding.ivVip)

        onReload()
    }

    override fun onReload() {
        mPresenter.loadLanguages()
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            // Picking "all" returns a LanguageInfo whose id is 0.
            R.id.allIcon -> {
                LanguageInfo().apply {
                    id = 0
                    finishWithResult(this)
                }
            }
            R.id.iconText,
            R.id.vipTip -> {
                RouterHelper.openBuyVip(this, if (nativeLang) "4" else "6")
            }
        }
    }

    /**
     * The caller reads is_native_lang to know which mode answered and selected_lang for the item,
     * so LanguageInfo must be storable in an Intent.
     */
    private fun finishWithResult(langInfo: LanguageInfo) {
        Intent().apply {
            putExtra("is_native_lang", nativeLang)
            putExtra("selected_lang", langInfo)
            setResult(RESULT_OK, this)
        }
        finish()
    }

    override fun showLanguages(data: List<LanguageListResponse.LanguageGroup>) {
        // An empty response leaves the list and sectionIndex as they were and also keeps list[0]
        // below from being read.
        if (data.isEmpty()) return
        val list = mutableListOf<LanguageInfo>()
        val sectionKeys: MutableList<String> = ArrayList()
        data.forEach { group ->
            sectionKeys.add(group.key)
            group.list.forEach {
                // Each item carries its group key in displayName, used to detect group changes,
                // and the group title in searchKey, used as the section label.
                it.displayName = group.key
                it.searchKey = group.title
                it.selected = it.id == if (nativeLang) nativeSelectedId else selectedId
                list.add(it)
            }
        }
        // Adapter positions are shifted by one for the header view
        sectionIndex[1] = list[0].searchKey
        // Example: groups A with two items and B with one give list [a1, a2, b1]; sectionIndex[1]
        // gets A's title, and at i = 2 displayName changes, so sectionIndex[3] gets B's title, b1
        // sitting at position 3 after the header.
        for (i in 1 until list.size) {
            if (list[i - 1].displayName != list[i].displayName) {
                sectionIndex[i + 1] = list[i].searchKey
            }
        }

        // The letter bar shows group keys in the order the server sent them.
        binding.letterBar.setNavigators(sectionKeys)
        binding.recyclerView.addItemDecoration(RegionCodeItemDecoration(this, sectionIndex, true, supportRTL()))
        // Replaces the full list's data with the flattened items.
        adapter.setNewInstance(list)
    }
}
