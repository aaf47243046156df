/*
 * Lets the user edit an ordered list of chosen languages next to a read-only list of
 * availableLanguages, and saves the result through UpdateUserLangPresenter. init fills both lists
 * and pads the editable one with placeholder entries of id -1. It also wires row clicks to a
 * picker screen, and onActivityResult writes the picked language into the row remembered in
 * selectedPosition. The toolbar confirm button runs submitLanguages, which drops the placeholders
 * and finishes at once when nothing differs from the originalLanguages snapshot; otherwise it asks
 * the presenter to save. The presenter then calls back showMessageAndFinish or showConfirmDialog.
 */
package com.solvotec.user.edit.lang

import app.annotation.Bindable
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding4.ToolbarRecyclerBinding2
import app.dialog.CommonDialog
import app.helper.EventReporter
import app.helper.RouterHelper
import app.state.LoadConfig
import app.state.StateViewConfig
import app.user.lang.UpdateLangAdapter
import app.util2.SpanBuilder
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.entity.LanguageInfo
import com.solvotec.commonbase.utils.UserInfoManager
import ui.decoration.Divider
import ui.decoration.DividerBuilder
import ui.decoration.DividerItemDecoration

class UpdateUserLangActivity : BaseActivity<UpdateUserLangPresenter>(), UpdateUserLangContract.View2 {
    /**
     * Index of the editable row last clicked; onActivityResult writes the picked language into
     * this row, so it must be set before the picker opens.
     */
    private var selectedPosition = 0

    companion object {
        /**
         * Matched in onActivityResult to recognise results from the picker opened by the row click
         * listener.
         */
        const val REQUEST_CODE_LANGUAGE = 0x2711
    }

    private val binding by lazy {
        ToolbarRecyclerBinding2.inflate(layoutInflater)
    }

    /**
     * Shown read-only in secondRecycler; its first entry's id is passed to the picker, and a
     * picked language whose id appears here is refused with a notice. When empty, init closes the
     * screen.
     */
    @Bindable
    @JvmField var availableLanguages: ArrayList<LanguageInfo> = arrayListOf()

    /**
     * Starting selection, given to languageAdapter as its initial data and copied into
     * originalLanguages.
     */
    @Bindable
    @JvmField var initialLanguages: ArrayList<LanguageInfo> = arrayListOf()

    /**
     * Baseline for submitLanguages holding fresh copies of id and practised, so in-place practised
     * edits made in onActivityResult never alter it.
     */
    private val originalLanguages = mutableListOf<LanguageInfo>()

    /**
     * Adapter of the editable list; its data mixes real languages with placeholder entries whose
     * id is -1.
     */
    private val languageAdapter = UpdateLangAdapter(false)


    override fun createPresenter(): UpdateUserLangPresenter {
        return UpdateUserLangPresenter()
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(binding.root)
    }

    override fun supportRTL() = true

    override fun init() {
      // With no available languages there is nothing to show or to pass to the picker, so the
      // screen closes before any view setup.
      if (availableLanguages.isEmpty()) {
            finish()
            return
        }
        EventReporter.reportVipLanguagesUpgradeButtonShow()
        initialLanguages.forEach {
            originalLanguages.add(
                LanguageInfo(
                    it.id,
                    it.practised
                )
            )
        }
        binding.secondRecycler.layoutManager = LinearLayoutManager(this)
        // A separate instance for availableLanguages; languageAdapter serves only the editable
        // list.
        val adapter = UpdateLangAdapter(true)
        binding.secondRecycler.adapter = adapter
        adapter.setList(availableLanguages)
        binding.firstRecycler.layoutManager= LinearLayoutManager(this)
        binding.firstRecycler.adapter = languageAdapter
        languageAdapter.setNewInstance(initialLanguages)
        var color = app.log.getColor(R.color.COLOR_GRAY)
        binding.firstRecycler.addItemDecoration(object : DividerItemDecoration(this) {
                // Only rows after the first get a side line; row 0 is drawn without one.
                override fun getDivider(itemPosition: Int): Divider {
                    return DividerBuilder()
                        .setSideLine(itemPosition > 0, color, 1f, 15f, 15f).create()
                }
            })
        // pad the list with empty slots up to three entries
        val size = languageAdapter.data.size
        // Example: one initial language gets two placeholders appended, giving three rows; with
        // three or more rows nothing is added.
        if (size < 3) {
            for (i in 0 until  3 - size) {
                languageAdapter.data.add(LanguageInfo(-1, app.log.getString(R.string.add)))
            }
            languageAdapter.notifyDataSetChanged()
        }
        languageAdapter.setOnItemClickListener { _, _, position ->
            selectedPosition = position
            // The picker opens only when availableLanguages has a first entry; it receives the
            // clicked row's id (-1 for a placeholder), that first entry's id, and whether the row
            // is not the first.
            availableLanguages.getOrNull(0)?.let {
                languageAdapter.data.getOrNull(position)?.let { lang ->
                    RouterHelper.openModifyInterestLang(
                        this,
                        REQUEST_CODE_LANGUAGE,
                        lang.id,
                        it.id,
                        position > 0
                    )
                }
            }
        }
        binding.toolbar.setConfirmClickListener{
           submitLanguages()
        }
        // Active members see one title text and others an upgrade prompt; the subtitle below picks
        // from three texts by membership and whether it expires soon.
        val prefix = if (UserInfoManager.hasActiveStatus()) {
            R.string.my_interest
        } else {
            R.string.upgrade_learn_more_language
        }
       SpanBuilder.FACTORY.create(binding.titleText)
            .append(app.log.getString(prefix))
            .append(" >")
            .create4()

        binding.subtitleText.text = if (!UserInfoManager.hasActiveStatus()) {
            app.log.getString(R.string.become_a_member_and_up_to_three_language)
        } else {
            if(UserInfoManager.isMembershipExpiringSoon()) {
                app.log.getString(R.string.member_will_expire)
            } else {
               app.log.getString(R.string.you_can_add_more_language)
            }
        }

        // Tapping the title opens the membership purchase screen with the argument "8".
        binding.titleText.setOnClickListener {
            RouterHelper.openBuyVip(this, "8")
        }
    }


    override fun showMessageAndFinish() {
        showToast(app.log.getString(R.string.submit_successfully))
        finish()
    }

    /**
     * Shown by the presenter when a save fails with code 16000; the positive button dismisses the
     * dialog and opens the purchase screen, and the show event is reported each time it is built.
     */
    override fun showConfirmDialog() {
        CommonDialog.Builder(this)
            .setContent(app.log.getString(R.string.upgrade_dialog_language_content))
            .setOnlyNotice(false)
            .setNegativeButton(app.log.getString(R.string.cancel)) {
                it?.dismiss()
            }
            .setPositiveButton(app.log.getString(R.string.upgrade_now)) {
                it?.dismiss()
                RouterHelper.openBuyVip(this, "9")
            }
            .setPositiveColor(R.color.COLOR_MAIN)
            .create()
            .show()
        EventReporter.reportVipLanguagesSaveFailDialogShow()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored and leave the list unchanged.
        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                REQUEST_CODE_LANGUAGE -> {
                    val checkedLanguage =
                        data.getParcelableExtra<LanguageInfo>("checked_language_info")
                    if (checkedLanguage != null) {
                        // id -1 means the picker returned an empty slot, which replaces the
                        // selected row and so removes its language.
                        if (checkedLanguage.id == -1) {
                            languageAdapter.data[selectedPosition] = checkedLanguage
                            languageAdapter.notifyDataSetChanged()
                        } else {
                            // A language already present in availableLanguages is refused with a
                            // notice dialog, and the list stays as it was.
                            if (availableLanguages.isNotEmpty()) {
                                for (interestLang in availableLanguages) {
                                    if (interestLang.id == checkedLanguage.id) {
                                        val desc =
                                            String.format(
                                                app.log.getString(R.string.label_has_the_language),
                                                checkedLanguage.mainName
                                            )
                                        CommonDialog.Builder(this).setTitle(desc).setOnlyNotice(true)
                                            .create().show()
                                        return
                                    }
                                }
                            }
                            // an already chosen language only takes the new practised value
                            languageAdapter.data.forEach { language ->
                                if (language.id == checkedLanguage.id) {
                                    language.practised = checkedLanguage.practised
                                    languageAdapter.notifyDataSetChanged()
                                    return
                                }
                            }
                            // Reached only for a language not yet listed. Example: rows [A,
                            // placeholder, placeholder], row 1 tapped and C picked gives [A, C,
                            // placeholder]; picking A again would instead have updated only row
                            // 0's practised value above.
                            languageAdapter.data[selectedPosition] = checkedLanguage
                            languageAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the list to send by dropping placeholder rows, then compares it with
     * originalLanguages position by position on id and practised. Any difference, including a new
     * order, sends the list to the presenter; otherwise the screen finishes without a request.
     * Example: original [A, B] and current [B, A] differ at index 0, so the save is sent.
     */
    private fun submitLanguages() {
        val languageList = mutableListOf<LanguageInfo>()
        languageAdapter.data.forEach {
            if (it.id != -1) {
                languageList.add(it)
            }
        }

        var isEqual = originalLanguages.size == languageList.size
        if (isEqual) {
            languageList.forEachIndexed { index, language ->
                val originalLanguage = originalLanguages[index]
                if (language.id != originalLanguage.id || language.practised != originalLanguage.practised) {
                    isEqual = false
                }
            }
        }
        if (isEqual) {
            showMessageAndFinish()
        } else {
            mPresenter.updateInterestLang(languageList)
        }
    }
}
