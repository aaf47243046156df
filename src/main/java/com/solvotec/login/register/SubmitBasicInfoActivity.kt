/*
 * Collects a new account's profile (nickname, birthday, gender and avatar) and hands it to
 * SubmitUserInfoPresenter; when the presenter reports onRegisterDone, it opens the language-info
 * screen and closes. Every input change funnels into updateNextButtonState, which keeps the next
 * button disabled until nickname, gender and the avatar rule are met. The birthday is checked only
 * at submit time. Avatar picking first checks media permission, then requests it through
 * PermissionHelper if needed. On start it clears cached avatar files on a background dispatcher.
 */
package com.solvotec.login.register

import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.login.R
import com.solvotec.login.login.LoginActivity
import com.solvotec.login.register.RegisterContract.RegisterView
import com.solvotec.media.picker.MediaPickerHelper
import com.solvotec.media.picker.PickedMediaInfo
import app.ui.binding4.ProfileEditBinding2
import app.dialog.CommonNoticeDialogParams
import app.dialog.NoticeDialogUtil
import f3.b_2
import app.helper.AppScopeHelper
import app.helper.EventReporter
import app.helper.PathHelper
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.helper.SpHelper
import app.helper.TimeFormatHelper
import image.loadUrl
import j3.c_2
import java.io.File
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.withContext
import app.log.AppLangHelper
import app.log.FileHelper
import app.log.LogHelper
import log.getResString
import app.permission.PermissionHelper
import app.state.LoadConfig
import app.state.StateViewConfig
import app.state.VisibilityPolicy
import app.util2.ActivityUtils

class SubmitBasicInfoActivity : BaseActivity<SubmitUserInfoPresenter>(), RegisterView {
    /**
     * Built once, on the first showBirthdayPicker call, then reused, so later opens keep the last
     * scroll position.
     */
    private var datePicker: c_2? = null
    /**
     * Stays null until the picker returns a file; submitBasicInfo passes it to the presenter as
     * is.
     */
    private var avatarInfo: PickedMediaInfo? = null

    @JvmField
    var source = -1

    private val binding: ProfileEditBinding2 by lazy {
        inflateBinding()
    }
    /**
     * Matched one character at a time by contains(), so the backslashes written as escapes also
     * count as forbidden characters.
     */
    private val forbiddenChars = ("`~!@#\$%^&*()_\\-+=<>?:\"{}|,.\\/;'\\\\[\\]·~！@#￥%……&*（）——\\-+={}|《》？：“”【】、；‘'，。、")
    /**
     * When true, updateNextButtonState no longer requires an avatar.
     */
    private val avatarOptional = SpHelper.isHuaweiChannel()

    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.tv_next -> submitBasicInfo()
            R.id.tv_birthday -> showBirthdayPicker()
            R.id.iv_avatar -> chooseAvatar()
            else -> {}
        }
    }

    /**
     * Loading is disabled and content is shown at once, because this screen has no initial fetch
     * to wait for.
     */
    override fun initUiConfig(): LoadConfig {
        val config = StateViewConfig()
        config.rootView = binding.root
        config.loadingEnabled = false
        config.typePolicy = VisibilityPolicy.BlockAll
        config.contentVisible = true
        return config
    }

    override fun onRegisterDone() {
        // For example, the default source of -1 is forwarded as -2, while a source of 3 is
        // forwarded unchanged.
        RouterHelper.openSubmitLanguageInfo(this, source.takeIf { it != -1 } ?: -2)
        finish()
    }

    override fun createPresenter(): SubmitUserInfoPresenter {
        return SubmitUserInfoPresenter()
    }

    override fun supportRTL(): Boolean {
        return true
    }

    override fun init() {
        EventReporter.reportLoginSignupProfile(source)
        binding.toolbar.setNavigationIcon(R.drawable.icon_black_left_arrow)
        binding.etNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateNextButtonState()
            }
        })
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            onGenderChecked(checkedId)
        }
        addClick(binding.tvBirthday, binding.ivAvatar, binding.tvNext)
        // The avatar view is loaded from the value returned by UserInfoManager.getDisplayName(),
        // with the oval placeholder used both while loading and on error.
        binding.ivAvatar.loadUrl(
            UserInfoManager.getDisplayName(),
            SizeHelper.dpToPx(125),
            SizeHelper.dpToPx(125),
            R.drawable.shape_place_holder_oval,
            R.drawable.shape_place_holder_oval
        )
        val nickname = UserInfoManager.getNickname().trim()
        if (nickname.isNotEmpty() && nickname.isNotBlank()) {
            // A 25-character stored nickname is cut to its first 20 characters, while shorter ones
            // are kept whole.
            val subNick = nickname.substring(0, nickname.length.coerceAtMost(20))
            binding.etNickname.setText(subNick)
            // This is posted so the selection is set after the EditText has taken the new text.
            binding.etNickname.post { moveCursorToEnd() }
        }
        clearCacheAvatar()
        onBackPressedDispatcher.addCallback {
            handleBackPress(this)
        }
    }

    private fun onGenderChecked(checkedId: Int) {
        updateNextButtonState()
    }

    private fun moveCursorToEnd() {
        binding.etNickname.setSelection(binding.etNickname.text?.length ?: 0)
    }

    fun handleBackPress(callback: OnBackPressedCallback) {
        // If no LoginActivity is in the stack, this screen was opened directly, so the partial
        // user info is cleared and home is opened before this screen finishes.
        if (!ActivityUtils.isActivityExists(LoginActivity::class.java)){
            //直接跳过来的
            UserInfoManager.clearUserInfo()
            RouterHelper.openHomeIndex(this)
        }
        finish()
    }

    private fun inflateBinding(): ProfileEditBinding2 {
        return ProfileEditBinding2.inflate(layoutInflater)
    }

    private fun submitBasicInfo() {
        // This is the only place birthday is checked, since the button state ignores it.
        if (binding.etNickname.text.isNullOrEmpty() || binding.tvBirthday.text.isNullOrEmpty()) {
            showToast("nickname or birthday is null")
            return
        }
        val nickname = binding.etNickname.text.toString().trim()
        // A nickname made only of punctuation is rejected
        if (nickname.toCharArray().all { forbiddenChars.contains(it) }) {
            showToast(getResString(R.string.home_content_nickname_is_not_true))
            return
        }
        val birthday = binding.tvBirthday.text.toString()
        // Any checked id other than the female button, including none, maps to 2. In practice, the
        // disabled button blocks the no-gender case.
        val genderId = if (binding.radioGroup.checkedRadioButtonId == R.id.radioButtonFemale) {
            1
        } else {
            2
        }
        mPresenter.submitProfile(source, avatarInfo, nickname, birthday, genderId)
    }

    private fun chooseAvatar() {
        runOnCoroutine {
            val hasPermission = MediaPickerHelper.checkMediaPermission(
                this@SubmitBasicInfoActivity, 34
            )

            // Without permission, a notice dialog is shown first, and its positive button starts
            // the real request in requestChooseAvatarPermission.
            if (!hasPermission) {
                val params = CommonNoticeDialogParams(
                    title = getResString(R.string.permission_denied_never),
                    content = getResString(R.string.storage_phone_media_permission),
                    onPositiveClick = this@SubmitBasicInfoActivity::requestChooseAvatarPermission
                )
                NoticeDialogUtil(this@SubmitBasicInfoActivity)

                    .createDialog(params).show()
            } else {
                selectAvatar()
            }
        }
    }

    private suspend fun selectAvatar() {
        // If the user picks nothing, the method returns before touching avatarInfo, so an earlier
        // choice survives.
        val selectedAvatar = MediaPickerHelper.pickMedia(
            this, MediaPickerHelper.MediaPickScene.Avatar
        ).firstOrNull() ?: return
        avatarInfo = selectedAvatar
        val uri = Uri.fromFile(File(selectedAvatar.path))
        binding.ivAvatar.setImageURI(uri)
        updateNextButtonState()
    }

    private fun clearCacheAvatar() {
        runOnCoroutine {
            // File deletion runs off the main thread, and any exception is only logged, so a
            // failed cleanup never blocks the form.
            withContext(AppScopeHelper.commonDispatcher) {
                try {
                    FileHelper.deleteAllInDir(PathHelper.avatarDir())
                    LogHelper.logInfo(
                        "SubmitBasicInfoActivity", "submit basic info clear cache avatar success"
                    )
                } catch (e: Exception) {
                    LogHelper.logError(
                        "CatchUtils",
                        "submit basic info clear cache avatar failure error = ${e.message}"
                    )
                }
            }
        }
    }

    private fun showBirthdayPicker() {
        if (datePicker == null) {
            val calendar = Calendar.getInstance()
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH]
            val day = calendar[Calendar.DAY_OF_MONTH]
            val startDate = Calendar.getInstance()
            // The allowed range runs from 60 years ago to 16 years ago, on today's month and day.
            // With a current year of Y, that is Y-60 to Y-16.
            startDate[year - 60, month] = day
            val endDate = Calendar.getInstance()
            endDate[year - 16, month] = day
            val defaultData = Calendar.getInstance()
            defaultData[2002, 7] = 8
            // The same value fills all six label slots: null for Chinese, a single space
            // otherwise.
            val arr = if (AppLangHelper.isChineseLang()) {
                null
            } else {
                " "
            }
            // The lambda given here forwards its date and view to applyBirthday.
            datePicker = b_2(
                this
            ) { date: Date?, v: View? -> applyBirthday(date, v) }
                .setRangDate(startDate, endDate)
                .setLabel(arr, arr, arr, arr, arr, arr)
                .setDate(defaultData)
                .setLayoutRes(R.layout.dialog_date_picker) { v ->
                    bindPickerView(v)
                }
                .build()
        }
        datePicker?.show()
    }

    private fun bindPickerView(v: View) {
        // The buttons come from the custom dialog_date_picker layout, and a missing view is
        // skipped through the safe call.
        v.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener { view: View ->
            onPickerCancel(view)
        }
        v.findViewById<TextView>(R.id.tv_confirm)?.setOnClickListener { view: View ->
            onPickerConfirm(
                view
            )
        }
    }

    private fun onPickerCancel(view: View) {
        datePicker?.dismiss()
    }

    private fun onPickerConfirm(view: View) {
        // returnData comes before dismiss so the chosen date reaches applyBirthday while the
        // picker is still set up.
        datePicker?.returnData()
        datePicker?.dismiss()
    }

    private fun applyBirthday(date: Date?, v: View?) {
        // The formatted text is what submitBasicInfo later sends as the birthday.
        binding.tvBirthday.text = TimeFormatHelper.formatDate(date)
        updateNextButtonState()
    }

    private fun updateNextButtonState() {
        // The avatar counts as present if one was picked, if getDisplayName() is non-empty, or if
        // avatarOptional is set.
        val isAvatarEmpty =
            avatarInfo == null && UserInfoManager.getDisplayName().isEmpty() && !avatarOptional
        val isNicknameEmpty =
            binding.etNickname.text.isNullOrEmpty() || binding.etNickname.text.toString().trim().isBlank()
        val isGenderEmpty = binding.radioGroup.checkedRadioButtonId == -1
        // The button is enabled only when all three checks pass. Birthday is left to
        // submitBasicInfo.
        val isNextEnabled = !(isAvatarEmpty || isNicknameEmpty || isGenderEmpty)
        binding.tvNext.isEnabled = isNextEnabled
    }

    private fun requestChooseAvatarPermission() {
        runOnCoroutine {
            val result = PermissionHelper.requestPermission(
                this@SubmitBasicInfoActivity,
                34
            )
            // On refusal, isNever selects a dialog whose button opens the system permission page.
            // Any other refusal only shows a toast.
            if (!result.isSuccess) {
                if (result.isNever == true) {
                    val title = getResString(R.string.permission_denied_never)
                    val content = getResString(R.string.storage_phone_media_permission)
                    val params = CommonNoticeDialogParams(
                        title = title,
                        content = content,
                        onPositiveClick = {
                            PermissionHelper.openPermissionActivity(
                                this@SubmitBasicInfoActivity,
                                34
                            )
                        }
                    )
                    NoticeDialogUtil(this@SubmitBasicInfoActivity)

                        .createDialog(params)
                        .show()
                } else {
                    showToast(getResString(R.string.permission_denied))
                }
                return@runOnCoroutine
            }
            // This is reached only after the permission was granted.
            selectAvatar()
        }
    }
}
