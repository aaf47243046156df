/*
 * Collects the new user's region, native language and interest language during signup, each picked
 * on a separate screen opened for a result. onActivityResult stores each pick, shows it, and
 * recomputes whether submit is enabled. submitLanguage checks that all three are set and
 * different, then hands them to SubmitLangInfoPresenter. onSubmitSuccess marks this identity as
 * registered and moves on to hobby selection. Back clears stored user info and closes the screen.
 */
package com.solvotec.login.register

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.activity.addCallback
import app.helper.EventReporter
import app.helper.RouterHelper
import app.helper.SpHelper
import app.image.loadSizedUrl
import app.state.LoadConfig
import app.state.StateViewConfig
import app.state.VisibilityPolicy
import app.ui.binding4.ProfileLanguageBinding
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.entity.LanguageInfo
import com.solvotec.commonbase.entity.RegionData
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.login.R
import com.solvotec.login.register.SubmitLangContract.SubmitLangView

class SubmitLanguageInfoActivity : BaseActivity<SubmitLangInfoPresenter>(), SubmitLangView {
    private val binding: ProfileLanguageBinding by lazy {
        ProfileLanguageBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Each of these stays null until its picker returns; while any is null, submitLanguage does
     * nothing.
     */
    private var selectedRegion: RegionData.RegionLetter.Region? = null //国家
    private var nativeLang: LanguageInfo? = null //母语
    private var interestLang: LanguageInfo? = null //感兴趣的语言

    @JvmField
    var loginType: Int = -1

    companion object {
        /**
         * These are passed to the pickers and matched in onActivityResult to tell which pick came
         * back.
         */
        const val REQUEST_REGION = 10001
        const val REQUEST_NATIVE_LANG = 10002
        const val REQUEST_INTEREST_LANG = 10003
    }

    override fun createPresenter(): SubmitLangInfoPresenter =
        SubmitLangInfoPresenter()

    private fun updateSubmitButtonState() {
        // Enablement is judged from the displayed texts, not the stored fields; this class fills
        // those texts only in onActivityResult.
        val enabled = binding.tvFrom.text.isNotEmpty() &&
                binding.tvNativeLang.text.isNotEmpty() &&
                binding.tvLearnLang.text.isNotEmpty()
        binding.tvSubmit.isEnabled = enabled
    }

    override fun init() {
        EventReporter.reportLoginSignupLanguage(loginType)
        addClick(binding.tvFrom, binding.tvNativeLang, binding.tvLearnLang, binding.tvSubmit)
        // Back clears UserInfoManager's user info and finishes, instead of the default back
        // handling.
        onBackPressedDispatcher.addCallback {
            UserInfoManager.clearUserInfo()
            finish()
        }
    }

    override fun supportRTL(): Boolean = true

    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.tvFrom -> {
                // 国籍
                RouterHelper.openChooseRegion(this, REQUEST_REGION, (selectedRegion?.id ?: -1))
            }

            // Each picker receives the current id, or -1 when nothing is chosen yet. Both language
            // pickers receive both language ids.
            R.id.tvNativeLang -> {
                // 母语
                RouterHelper.openNativeLang(
                    this,
                    REQUEST_NATIVE_LANG,
                    (nativeLang?.id ?: -1),
                    (interestLang?.id ?: -1),
                )
            }

            R.id.tvLearnLang -> {
                // 感兴趣的语言
                RouterHelper.openInterestLang(
                    this,
                    REQUEST_INTEREST_LANG,
                    (nativeLang?.id ?: -1),
                    (interestLang?.id ?: -1),
                )
            }

            R.id.tvSubmit -> {
                submitLanguage()
            }
        }
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig().also {
            it.rootView = binding.root
            it.loadingEnabled = false
            it.visibilityPolicy = VisibilityPolicy.BlockAll
        }
    }

    override fun onSubmitSuccess() {
        // finish() removes this screen, so going back from hobby selection does not return here.
        SpHelper.setRegisteredLogin(UserInfoManager.getIdentity(), true)
        EventReporter.reportLoginSignupLanguageSuccess(loginType)
        hideLoading()
        RouterHelper.openSelectHobbies(this, loginType)
        finish()
    }

    private fun submitLanguage() {
        // Returns silently when any pick is missing.
        val nativeLang = this.nativeLang ?: return
        val interestLang = this.interestLang ?: return
        val region = this.selectedRegion ?: return
        // 母语和兴趣语言不能相同
        if (nativeLang.id == interestLang.id) {
            showToast(app.log.getString(R.string.language_lang_tips))
            return
        }
        // 提交信息
        mPresenter.submitLangInfo(loginType, region.id, nativeLang, interestLang)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or missing data returns before the button update, leaving the
        // selection and button state unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            REQUEST_REGION -> {
                val region = data.getParcelableExtra<Parcelable>("choose_region") as? RegionData.RegionLetter.Region
                if (region == null) return
                this.selectedRegion = region
                binding.tvFrom.text = region.name
                binding.ivFrom.loadSizedUrl(region.avatarUrl)
            }

            REQUEST_NATIVE_LANG -> {
                // Both language pickers return under the same extra key, so requestCode alone
                // decides which field is set.
                val nativeLang = data.getParcelableExtra<Parcelable>("checked_language_info") as? LanguageInfo
                if (nativeLang == null) return
                this.nativeLang = nativeLang
                binding.tvNativeLang.text = nativeLang.mainName
                binding.roundNativeLangLevel.also {
                    it.setLanguage(nativeLang.shortName, true)
                    it.visibility = View.VISIBLE
                }
            }

            REQUEST_INTEREST_LANG -> {
                val interestLang = data.getParcelableExtra<Parcelable>("checked_language_info") as? LanguageInfo
                if (interestLang == null) return
                this.interestLang = interestLang
                binding.tvLearnLang.text = interestLang.mainName
                binding.roundInterestLangLevel.also {
                    it.setLanguage(interestLang.shortName, false, interestLang.practised)
                    it.visibility = View.VISIBLE
                }
            }
        }
        // This is reached after any OK result with data, including unknown request codes, but not
        // when a known code's extra fails the cast.
        updateSubmitButtonState()
    }
}
