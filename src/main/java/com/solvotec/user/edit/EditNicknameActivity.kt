/*
 * Lets the user edit their nickname and shows hints about it. A text watcher keeps the clear icon
 * and the confirm button in step with the input. Confirm trims the text and rejects it if it is
 * blank or all punctuation. It then either shows the bind-phone tip or passes the nickname to the
 * presenter. Presenter results arrive in onSuccessResult, which styles the tip and sets
 * nicknameAvailable. updateConfirmButton combines that flag with the current input, so the button
 * depends on both.
 */
package com.solvotec.user.edit

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.binding4.SearchToolbarBinding
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.user.R
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.helper.UserVerifyHelper
import app.model.ModifyUserDataLimit
import resource.getColor as getResColor
import resource.getString as getResString
import app.state.LoadConfig
import app.state.StateViewConfig
import app.ui.text.InputWidthFilter
import app.util2.ClickHelper
import app.util2.KeyboardHelper

class EditNicknameActivity : BaseActivity<UpdateUserInfoPresenter>(), EditProfileContract2.ProfileEditCallback {
    /**
     * Starts false, so confirm stays disabled until onSuccessResult reports isEnabled true,
     * whatever the user types.
     */
    private var nicknameAvailable = false

    /**
     * Exposed as a plain Java field and read once in init to prefill the input; null is treated as
     * an empty string there.
     */
    @JvmField
    var nickname: String? = ""
    val binding by lazy(LazyThreadSafetyMode.NONE) { SearchToolbarBinding.inflate(layoutInflater) }

    override fun onUploadFinished() {
        showToast(R.string.publish_success)
        finish()
    }

    override fun createPresenter() = UpdateUserInfoPresenter()

    /**
     * Confirm tests each character of the trimmed nickname for membership in this string, so "!!"
     * is rejected while "a!" passes.
     */
    private val illegalChars =
        "`~!@#\$%^&*()_\\-+=<>?:\"{}|,.\\/;'\\\\[\\]·~！@#￥%……&*（）——\\-+={}|《》？：“”【】、；‘'，。、"

    override fun init() {
        binding.etNickname.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit, so clearing the text disables confirm even after the
                // presenter has approved a name.
                updateConfirmButton()
                binding.ivDeleteInput.visibility =
                    if (binding.etNickname.text.isNullOrEmpty()) {
                        View.GONE
                    } else View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.ivDeleteInput.setOnClickListener {
            binding.etNickname.setText("")
        }

        binding.toolbar.setConfirmClickListener {
            val text = binding.etNickname.text
            if (!text.isNullOrEmpty()) {
                // Whitespace-only input is ignored silently, with no toast, unlike the
                // punctuation-only case below.
                if (text.trim().isBlank()) return@setConfirmClickListener
                var nickname = binding.etNickname.text.toString().trim()
                // A nickname made up only of punctuation is rejected
                if (nickname.toCharArray().all { illegalChars.contains(it) }) {
                    showToast(R.string.enter_nickname_invalid_warning)
                    return@setConfirmClickListener
                }
                // When isBoundPhone is true, only the tip is shown and the nickname is not sent to
                // the presenter.
                if (UserVerifyHelper.isBoundPhone) {
                    UserVerifyHelper.showBindPhoneTip()
                } else {
                    mPresenter.showNickname(nickname)
                }
            }
        }

        // The filter limits the text to 200dp of rendered width, measured with the EditText's own
        // paint, so wide glyphs allow fewer characters.
        val filter = binding.etNickname.run {
            InputWidthFilter(SizeHelper.dpToPx(200).toFloat(), paint)
        }.apply {
            binding.etNickname.filters = arrayOf(this)
        }
        // The prefilled nickname is cut to the same width, so it cannot exceed what the filter
        // would let the user type.
        binding.etNickname.setText(filter.truncateToWidth(nickname ?: ""))
        // Deferred to the view's message queue so the cursor lands at the end after the text set
        // above has been applied.
        binding.etNickname.post {
            binding.etNickname.setSelection(binding.etNickname.text?.length ?: 0)
        }
        KeyboardHelper.showKeyboard(binding.etNickname)
        mPresenter.showUserType(2)

        val hasActiveStatus = UserInfoManager.hasActiveStatus()
        binding.tvChargeVipBtn.isVisible = !hasActiveStatus

        ClickHelper.applyClickListener(binding.tvChargeVipBtn) {
            RouterHelper.openBuyVip(this, "28")
        }

        // Picks the hint text, banner drawable and banner height together. For example, an account
        // with an active status gets the lock hint on a 37dp bar, and the VIP button is hidden.
        val (textResId, barResId, barHeightDp) =
            if (hasActiveStatus) {
                Triple(
                    R.string.edit_column_nickname_lock_hint,
                    R.drawable.edit_column_nickname_bar_inactive,
                    37
                )
            } else {
                Triple(
                    R.string.edit_column_nickname_unlock_hint,
                    R.drawable.edit_column_nickname_bar_active,
                    60
                )
            }

        binding.thirdText.text = getResString(textResId)
        binding.vVipBannerBg.setBackgroundResource(barResId)
        binding.vVipBannerBg.updateLayoutParams {
            height = SizeHelper.dpToPx(barHeightDp)
        }
    }

    override fun initUiConfig(): LoadConfig {
        val config: LoadConfig = StateViewConfig(binding.root)
        // The content is shown at once rather than starting in a loading state.
        config.contentVisible = true
        return config
    }

    override fun onSuccessResult(successData: ModifyUserDataLimit) {
        // Uses let rather than ?.let, so the block also runs for a null or empty message and then
        // clears and hides the tip.
        successData.message?.takeIf { it.isNotEmpty() }.let { text ->
            binding.tvTip.text = text ?: ""
            binding.tvTip.isVisible = !text.isNullOrEmpty()
        }
        binding.tvTip.setTextColor(
            getResColor(
                if (successData.isEnabled) R.color.recolor_06CEAA
                else R.color.recolor_F93B68
            )
        )
        binding.tvTip.setBackgroundColor(
            getResColor(
                if (successData.isEnabled) R.color.recolor_00FFD6
                else R.color.text_is_abused
            )
        )
        // Stored before updateConfirmButton so the button reflects this result immediately.
        nicknameAvailable = successData.isEnabled
        updateConfirmButton()
    }

    private fun updateConfirmButton() {
        // Enabled only when the presenter has approved the name and the input contains at least
        // one non-whitespace character.
        val isEnabled =
            nicknameAvailable
                    && !binding.etNickname.text.isNullOrEmpty()
                    && !binding.etNickname.text.isNullOrBlank()
        binding.toolbar.setConfirmEnabled(isEnabled)
    }

    override fun supportRTL() = true
}
