/*
 * Edits a FilterFactor through range bars, switches, gender buttons and links to language and
 * region pickers, then hands it back to the caller as an activity result. Each control writes its
 * value straight into filterFactor, and bindFilterValues pushes filterFactor back into the
 * controls, which is how both start-up and the clear button rebuild the screen. Pickers are opened
 * with request codes, and their answers arrive in onActivityResult, which updates filterFactor and
 * the matching label. VIP status decides whether the upsell view is shown and how unselected
 * gender options look.
 */
package com.solvotec.match.filter

import android.content.Intent
import android.view.View
import app.dialog.CommonDialog
import app.helper.EventReporter
import app.helper.LocationHelper
import app.helper.RouterHelper
import app.log.getColor
import app.log.getDrawable
import log.getString as getResString
import app.permission.PermissionHelper
import app.state.LoadConfig
import app.state.StateViewConfig
import app.binding.SettingsBinding
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.dao.local.FilterFactor
import com.solvotec.commonbase.entity.LanguageInfo
import com.solvotec.commonbase.type.FilterGenderType
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.commonbase.weight.IconTextView
import com.solvotec.match.R
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.jaygoo.widget.SeekBar
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.LazyThreadSafetyMode

/**
 * The presenter reaches back into this screen only through updateVipVisibility.
 */
class MatchFilterSettingActivity : BaseActivity<FilterSettingPresenter>(), FilterSettingContract.View2 {

    companion object {
        /**
         * Request codes matched in onActivityResult; the native and interest language pickers
         * share REQUEST_LANGUAGE.
         */
        const val REQUEST_LANGUAGE = 10001
        const val REQUEST_REGION = 10002
    }

    /**
     * Working copy of the filter choices: control listeners write into it, bindFilterValues reads
     * from it and returnResult sends it back.
     */
    @JvmField
    var filterFactor = FilterFactor()

    /**
     * Inflated on first access without locking, so every use must happen on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        SettingsBinding.inflate(layoutInflater)
    }

    override fun updateVipVisibility() {
        binding.fgVipFilter.visibility = if (UserInfoManager.isVip) View.GONE else View.VISIBLE
    }

    override fun createPresenter() = FilterSettingPresenter()

    override fun init() {
        EventReporter.reportVipFiltersShow()
        // isFromUser is ignored, so any change to the bar, whether dragged or set in code, is
        // copied into filterFactor and relabels both thumbs.
        binding.secondRangeBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar, leftValue: Float,
                rightValue: Float, isFromUser: Boolean
            ) {
                filterFactor.interestLangMin = leftValue
                filterFactor.interestLangMax = rightValue
                updateSeekBarLabel(binding.secondRangeBar.leftSeekBar, leftValue)
                updateSeekBarLabel(binding.secondRangeBar.rightSeekBar, rightValue)
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
            }

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
            }
        })
        binding.firstRangeBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                // Stored as the raw floats the bar reports; only the indicator text below is
                // rounded.
                filterFactor.ageMin = leftValue
                filterFactor.ageMax = rightValue
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {}
            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {}
        })
        // Switch changes made in code also reach these listeners, which keeps isOnlineFirst and
        // isNearby in step when bindFilterValues or updateNearby set isChecked.
        binding.secondSwitch.setOnCheckedChangeListener { _, isChecked -> filterFactor.isOnlineFirst = isChecked }
        binding.firstSwitch.setOnCheckedChangeListener { _, isChecked -> filterFactor.isNearby = isChecked }
        // Pattern "0" shows whole numbers only, so an age of 24.6 is shown as 25.
        binding.firstRangeBar.setIndicatorTextDecimalFormat("0")
        // US symbols keep indicator digits the same whatever the device locale; they are applied
        // to each thumb's format after the pattern is set.
        val decimalFormatSymbols = DecimalFormatSymbols(Locale.US)
        binding.firstRangeBar.leftSeekBar?.indicatorTextDecimalFormat?.decimalFormatSymbols = decimalFormatSymbols
        binding.firstRangeBar.rightSeekBar?.indicatorTextDecimalFormat?.decimalFormatSymbols = decimalFormatSymbols
        // The request is asynchronous, so the next line uses the cached VIP flag and the presenter
        // calls updateVipVisibility again once fresh info is stored.
        mPresenter.refreshUserInfo()
        updateVipVisibility()
        bindFilterValues()

        // Each view listed here is routed to viewClick by its id; a view left off this list gets
        // no handling there.
        addClick(
            binding.itvNative, binding.itvInterest, binding.itvRegion,
            binding.tvGenderAll, binding.bgGenderMale, binding.fgVipFilter, binding.bgGenderFemale,
            binding.tvSearch, binding.fgNearby, binding.itvSearch
        )
        // The toolbar's confirm action clears the filters; handing them back is done by tvSearch.
        binding.toolbar.setConfirmClickListener {
            resetFilters()
        }
        // settings_002d leaves the confirm hidden and disabled (the chat settings page shares it).
        binding.toolbar.setConfirmVisible(true)
        binding.toolbar.setConfirmEnabled(true)
        binding.toolbar.setConfirmDesc(R.string.clear_btn)
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(binding.root).apply {
            animateLayout = true
        }
    }

    /**
     * Paints all three gender options as unselected, with background, text color and icons chosen
     * by VIP status; selectGender then overrides the chosen one.
     */
    private fun updateGenderStyles() {
        val hasVip = UserInfoManager.isVip
        val selectBg = if (hasVip) R.drawable.bg_fcf8fd_c_8ba else R.drawable.bg_fafafa_c_f
        val selectTxtColor = if (hasVip) com.solvotec.commonbase.R.color.color_403341_plum else com.solvotec.commonbase.R.color.color_403341
        val maleIcon = if (hasVip) R.drawable.ic_filter_gender_male_vip_off else R.drawable.ic_filter_gender_male_off
        val femaleIcon = if (hasVip) R.drawable.ic_filter_gender_female_vip_off else R.drawable.ic_filter_gender_female_off
        binding.tvGenderAll.background = getDrawable(this, selectBg)
        binding.tvGenderAll.setTextColor(getColor(this, selectTxtColor))
        applyGenderStyle(binding.bgGenderMale, binding.itvGenderMale, selectBg, selectTxtColor, maleIcon)
        applyGenderStyle(binding.bgGenderFemale, binding.itvGenderFemale, selectBg, selectTxtColor, femaleIcon)
    }

    /**
     * Copies every filterFactor field into the screen: language labels, both range bars, both
     * switches, the region label and the gender choice.
     */
    private fun bindFilterValues() {
        updateLanguageLabels()
        binding.secondRangeBar.setProgress(filterFactor.interestLangMin, filterFactor.interestLangMax)
        binding.secondSwitch.isChecked = filterFactor.isOnlineFirst

        updateRegionLabel()
        selectGender(filterFactor.genderType)

        binding.firstRangeBar.setProgress(filterFactor.ageMin, filterFactor.ageMax)
        binding.firstSwitch.isChecked = filterFactor.isNearby
    }

    /**
     * All options are reset first, then the type is stored and highlighted, so the old choice
     * loses its highlight; for example, choosing Male after Female repaints Female as unselected
     * before Male turns white.
     */
    private fun selectGender(type: FilterGenderType = FilterGenderType.All) {
        updateGenderStyles()
        filterFactor.genderType = type
        val selectBg = R.drawable.bk_m000_c_f
        val selectTxtColor = com.solvotec.commonbase.R.color.white
        when (filterFactor.genderType) {
            FilterGenderType.All -> {
                binding.tvGenderAll.setTextColor(getColor(this, selectTxtColor))
                binding.tvGenderAll.background = getDrawable(this, selectBg)
            }
            FilterGenderType.Male -> {
                applyGenderStyle(binding.bgGenderMale, binding.itvGenderMale, selectBg, selectTxtColor, R.drawable.ic_filter_gender_male_on)
            }
            FilterGenderType.Female -> {
                applyGenderStyle(binding.bgGenderFemale, binding.itvGenderFemale, selectBg, selectTxtColor, R.drawable.ic_filter_gender_female_on)
            }
        }
    }

    override fun supportRTL(): Boolean {
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled pickers or results without data leave filterFactor untouched.
        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                REQUEST_LANGUAGE -> {
                    val langInfo = data.getParcelableExtra<LanguageInfo>("selected_lang")

                    // A language result without the extra is ignored, and the labels stay as they
                    // are.
                    if (langInfo != null) {
                        // The shared request code cannot tell the two pickers apart, so this extra
                        // picks the target field; if it is missing, the interest language is set.
                        val isNative = data.getBooleanExtra("is_native_lang", false)

                        if (isNative) {
                            filterFactor.nativeLang = langInfo
                        } else {
                            filterFactor.interestLang = langInfo
                        }
                        updateLanguageLabels()
                    }
                }

                REQUEST_REGION -> {
                    // Assigned even when the extra is absent, so a null result clears the region
                    // and the label falls back to not_limit.
                    filterFactor.region = data.getParcelableExtra("selected_region")
                    updateRegionLabel()
                }
            }
        }
    }

    private fun resetFilters() {
        // The model is reset first so that the rebind below shows the reset values in every
        // control.
        filterFactor.reset()
        bindFilterValues()
    }

    private fun returnResult() {
        val intent = Intent()
        // The caller reads the edited filters from the match_filter_factor extra.
        intent.putExtra("match_filter_factor", filterFactor)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun updateLanguageLabels() {
        // nativeLang may be null and interestLang's subName may be null; either case shows
        // not_limit.
        binding.titleSix.text = filterFactor.nativeLang?.subName ?: getResString(com.solvotec.commonbase.R.string.not_limit)
        binding.titleFour.text = filterFactor.interestLang.subName ?: getResString(com.solvotec.commonbase.R.string.not_limit)
    }

    /**
     * Only the exact values 1 through 5 get a level label; any other value, such as 2.5 or 0,
     * takes the else branch.
     */
    fun updateSeekBarLabel(seekbar: SeekBar, value: Float) {
        when (value) {
            1F -> seekbar.setIndicatorText(getResString(com.solvotec.commonbase.R.string.str_language_level_simple))
            2F -> seekbar.setIndicatorText(getResString(com.solvotec.commonbase.R.string.str_language_level_basic))
            3F -> seekbar.setIndicatorText(getResString(com.solvotec.commonbase.R.string.str_language_level_good))
            4F -> seekbar.setIndicatorText(getResString(com.solvotec.commonbase.R.string.str_language_level_skilled))
            5F -> seekbar.setIndicatorText(getResString(com.solvotec.commonbase.R.string.str_language_level_native))
            else -> seekbar.q0(false)
        }
    }

    private fun updateRegionLabel() {
        binding.itvRegion.text =
            if (filterFactor.region?.id ?: 0 == 0) {
                getResString(com.solvotec.commonbase.R.string.not_limit)
            } else {
                filterFactor.region?.name ?: getResString(com.solvotec.commonbase.R.string.not_limit)
            }
    }

    /**
     * Shared by the unselected and selected paths, which differ only in the resources they pass.
     */
    private fun applyGenderStyle(
        bgView: View,
        genderView: IconTextView,
        bgRes: Int,
        txtColorRes: Int,
        iconRes: Int,
    ) {
        bgView.background = getDrawable(this, bgRes)
        genderView.setTextColor(getColor(this, txtColorRes))
        genderView.setStartIcon(iconRes)
    }

    /**
     * Works as a toggle: turning nearby off needs no permission and returns at once, while turning
     * it on waits for the permission result.
     */
    private fun updateNearby() {
        if (binding.firstSwitch.isChecked) {
            binding.firstSwitch.isChecked = false
            return
        }
        runOnCoroutine {
            val result = PermissionHelper.requestPermission(this@MatchFilterSettingActivity, 17)

            if (result.isSuccess) {
                // 权限申请成功回调
                LocationHelper.updateCityBackground()
                binding.firstSwitch.isChecked = true
            } else {
                // Any denial leaves nearby off, and only when isNever is exactly true does a
                // dialog offer the system settings; a null isNever shows nothing.
                binding.firstSwitch.isChecked = false
                if (result.isNever == true) {
                    CommonDialog.Builder(this@MatchFilterSettingActivity)
                        .setTitle(getResString(com.solvotec.commonbase.R.string.location_permission))
                        .setContent(
                            getResString(com.solvotec.commonbase.R.string.str_location_permission_hint)
                        )
                        .setNegativeButton(getResString(com.solvotec.commonbase.R.string.cancel)) {
                            it.dismiss()
                        }
                        .setOnlyNotice(false)
                        .setPositiveButton(getResString(com.solvotec.commonbase.R.string.go_to_settings)) {
                            it.dismiss()
                            PermissionHelper.openPermissionSettings()
                        }
                        .create()
                        .show()
                }
            }
        }
    }

    /**
     * The ids come from the views registered with addClick in init.
     */
    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.tvGenderAll -> selectGender(FilterGenderType.All)
            R.id.bgGenderMale -> selectGender(FilterGenderType.Male)
            R.id.bgGenderFemale -> selectGender(FilterGenderType.Female)
            R.id.fgVipFilter -> {
                RouterHelper.openBuyVip(this, "2")
            }

            R.id.itvNative -> {
                // The flag tells the picker which language is being edited, and the current id is
                // passed along, or 0 when no native language is set.
                RouterHelper.openLangFilter(this, REQUEST_LANGUAGE, true, filterFactor.nativeLang?.id ?: 0)
            }

            R.id.itvInterest -> {
                RouterHelper.openLangFilter(this, REQUEST_LANGUAGE, false, filterFactor.interestLang.id)
            }

            R.id.itvRegion -> {
                // 0 stands for no region here, the same value updateRegionLabel shows as
                // not_limit.
                RouterHelper.openMatchFilterRegion(this, REQUEST_REGION, filterFactor.region?.id ?: 0)
            }

            R.id.tvSearch -> {
                // Only this click returns filterFactor to the caller.
                returnResult()
            }

            R.id.fgNearby -> {
                updateNearby()
            }

            R.id.itvSearch -> {
                RouterHelper.openMatchSearch(this)
            }
        }
    }
}
