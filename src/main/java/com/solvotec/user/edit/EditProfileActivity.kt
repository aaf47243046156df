/*
 * Shows the user's profile fields and routes each tap to an editor screen, a notice dialog or an
 * inline birthday picker. The presenter supplies the data: onResume asks it for the user,
 * onUserInfoLoaded fills every row and then calls refreshPage, and onUnderageStatus may append a
 * note to the birthday row. userInfo is the state that viewClick reads, so taps do nothing until
 * the first load arrives. Picking a birthday formats the date and sends it to the presenter, whose
 * onBirthdayUpdated callback rewrites the row and refreshes again.
 */
package com.solvotec.user.edit

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import binding.ProfileSettingsBinding
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.entity.CountryInfo
import com.solvotec.commonbase.entity.HobbiesInfo
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.media.picker.PickedMediaInfo
import com.solvotec.user.R
import app.dialog.CommonDialog
import app.helper.EmojiManager
import app.helper.RouterHelper
import app.helper.TimeFormatHelper
import app.image.loadAvatar
import app.image.loadSizedUrl
import app.log.AppLangHelper
import common.ResUtils
import app.model.UnderageStatusData
import app.state.LoadConfig
import app.state.StateViewConfig
import app.common.flow.StringUtils
import java.util.Calendar
import java.util.Date

class EditProfileActivity : BaseActivity<EditProfilePresenter>(), EditProfileContract.View2 {

    /**
     * The lazy binding has no locking, so it must only be touched from the main thread, where
     * initUiConfig and the view callbacks read it.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ProfileSettingsBinding.inflate(layoutInflater) }
    private var userInfo: UserInfo? = null
    private var datePicker: TimePickerView? = null
    /**
     * Holds the birthday text without the " 00:00:00" suffix, so onUnderageStatus can append its
     * note to a clean date.
     */
    private var birthday: String? = null
    /**
     * Holds the last status from the presenter; it is read only when the picker layout is first
     * inflated.
     */
    private var underageStatus: UnderageStatusData? = null

    override fun createPresenter(): EditProfilePresenter = EditProfilePresenter()
    override fun supportRTL() = true
    /**
     * Loading and error states cover the scroll view rather than the whole root.
     */
    override fun initUiConfig(): LoadConfig = StateViewConfig(binding.root).apply {
        loadSirTarget = binding.scrollView
    }

    override fun init() {
        addClick(
            binding.ivAvatar,
            binding.ivCamera,
            binding.itemNickname,
            binding.itemLanguage,
            binding.itemGender,
            binding.itemRegion,
            binding.itemBirthday,
            binding.itemCity,
            binding.itemIntroduce,
            binding.itemHobbies,
            binding.itemTravel,
            binding.slHeadUnaudited
        )
    }

    /**
     * Reloads on every resume, so changes saved in the editor screens show up when the user comes
     * back.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.getUserInfo()
    }

    override fun viewClick(viewId: Int) {
        // Taps are ignored until onUserInfoLoaded has stored a user.
        val data = userInfo ?: return
        when (viewId) {
            R.id.ivAvatar, R.id.ivCamera, R.id.slHeadUnaudited -> {
                RouterHelper.openUpdateAvatar(this, data.getHeadUrl() ?: "")
            }
            R.id.itemNickname -> {
                RouterHelper.openEditNickname(this, data.nickName ?: "")
            }
            R.id.itemLanguage -> {
                RouterHelper.openUpdateUserLang(this, data.skilledLanguages, data.learnLanguages)
            }
            // Gender and region cannot be edited here; tapping them only shows an explanatory
            // dialog.
            R.id.itemGender -> {
                showNoticeDialog(ResUtils.getString(R.string.gender_tip))
            }
            R.id.itemRegion -> {
                showNoticeDialog(ResUtils.getString(R.string.voice_upload_tips))
            }
            R.id.itemBirthday -> {
                showBirthdayPicker()
            }
            R.id.itemCity -> {
                RouterHelper.openUpdateSite(this)
            }
            R.id.itemIntroduce -> {
                RouterHelper.openUpdateIntroduce(this, data.introduce)
            }
            R.id.itemHobbies -> {
                // The as? cast passes null instead of throwing when the list is not an ArrayList.
                RouterHelper.openUpdateHobbies(this, data.getHobbies() as? ArrayList<HobbiesInfo>)
            }
            R.id.itemTravel -> {
                RouterHelper.openTouristPlace(this, data.countries as? ArrayList<CountryInfo>)
            }
        }
    }

    fun showNoticeDialog(noticeContent: String) {
        CommonDialog.Builder(this)
            .setTitle(noticeContent)
            .create()
            .show()
    }

    private fun showBirthdayPicker() {
        // The picker is built once and cached, so its date range and initial selection come from
        // the first open, and later opens reuse them.
        if (datePicker == null) {
            val currenTimeCalendar: Calendar = Calendar.getInstance()
            val currentYear = currenTimeCalendar.get(Calendar.YEAR)
            val currentMonth = currenTimeCalendar.get(Calendar.MONTH)
            val currentDay = currenTimeCalendar.get(Calendar.DATE)

            // 最小时间，暂定为60岁前的日期
            val minYear = currentYear - 60
            val minCalendar = Calendar.getInstance()
            minCalendar.set(minYear, currentMonth, currentDay)

            // 可选择的最大时间，定为16岁
            val maxYear = currentYear - 16
            val maxCalendar = Calendar.getInstance()
            maxCalendar.set(maxYear, currentMonth, currentDay)

            // The default selection is the latest allowed date, exactly 16 years before today.
            var selectedDate = Calendar.getInstance()
            selectedDate.set(maxYear, currentMonth, currentDay)

            val birthdayString = userInfo?.birthday ?: ""
            if (StringUtils.isNotEmpty(birthdayString)) {
                // A stored birthday replaces the default only when it lies before the 16-year
                // limit, and server time is used if parsing it yields null. currenTimeCalendar is
                // reused here and again as scratch space by updateUnderageHint, after currentYear,
                // currentMonth and currentDay have already been read from it.
                if (TimeFormatHelper.parseDateMillis(birthdayString) < selectedDate.timeInMillis) {
                    val date = TimeFormatHelper.parseDate(birthdayString)
                    currenTimeCalendar.time = date ?: java.sql.Date(TimeFormatHelper.getServerTimeMillis())
                    selectedDate = currenTimeCalendar
                }
            }

            // 展示文字内容
            var unit: String? = " "
            if (AppLangHelper.isChineseLang()) {
                unit = null
            }

            // The layout callback below fills this. The change listener reads the variable at the
            // moment it fires, so it sees the inflated group.
            var underageHint: Group? = null
            datePicker = TimePickerBuilder(this) { date, _ ->
                onBirthdayPicked(date)
            }
                // 滚动选中某一项则提示用户
                .setTimeSelectChangeListener { date ->
                    updateUnderageHint(currenTimeCalendar, underageHint, currentYear, currentMonth, currentDay, date)
                }
                .setRangDate(minCalendar, maxCalendar)
                // 自定义文字内容
                .setLabel(unit, unit, unit, unit, unit, unit)
                .setDate(selectedDate)
                .setLayoutRes(R.layout.layout_birthday_picker_view) { v: View ->
                    val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
                    val tvConfirm = v.findViewById<TextView>(R.id.tv_confirm)
                    underageHint = v.findViewById(R.id.cl_underage_hint)
                    tvCancel?.setOnClickListener {
                        datePicker?.dismiss()
                    }
                    tvConfirm?.setOnClickListener {
                        // returnData fires the builder's select callback, which leads to
                        // onBirthdayPicked.
                        datePicker?.returnData()
                        datePicker?.dismiss()
                    }
                    // The first hint visibility comes from the presenter's status at inflation
                    // time; scrolling then recomputes it locally.
                    if (underageStatus?.isUnderage == true) {
                        underageHint?.visibility = View.VISIBLE
                    } else {
                        underageHint?.visibility = View.GONE
                    }
                }
                .build()
        }

        datePicker?.show()
    }

    private fun updateUnderageHint(
        currenTimeCalendar: Calendar,
        underageHint: Group?,
        currentYear: Int,
        currentMonth: Int,
        currentDay: Int,
        date: Date
    ) {
        currenTimeCalendar.time = date
        // A user counts as adult after 18 full years: a year difference above 18, or exactly 18
        // with the current month past the birth month, or the same month with the current day not
        // before the birth day. For example, with a birth year of the current year minus 18, the
        // same month and a birth day one after today, the day difference is -1, so the user is
        // underage and the hint shows.
        val underage = !(currentYear - currenTimeCalendar.get(Calendar.YEAR) >= 18 &&
            (currentYear - currenTimeCalendar.get(Calendar.YEAR) != 18 || (currentMonth - currenTimeCalendar.get(Calendar.MONTH)) >= 0 &&
                    (currentYear - currenTimeCalendar.get(Calendar.YEAR) != 18 || (currentMonth - currenTimeCalendar.get(Calendar.MONTH) != 0) || (currentDay - currenTimeCalendar.get(Calendar.DAY_OF_MONTH)) >= 0)))
        underageHint?.visibility = if (underage) View.VISIBLE else View.GONE
    }

    private fun onBirthdayPicked(d: Date) {
        // The row does not change here; it changes only when the presenter calls
        // onBirthdayUpdated.
        val str = TimeFormatHelper.formatDate(d)
        mPresenter.updateBirthday(str)
    }

    override fun onUserInfoLoaded(userInfo: UserInfo) {
        this.userInfo = userInfo
        binding.ivAvatar.loadAvatar(userInfo.headUrl, userInfo.gender, borderWidth = 2)
        // A badge shows while the uploaded avatar differs from the audited one.
        binding.slHeadUnaudited.visibility = if (userInfo.auditedHeadUrl == userInfo.headUrl) View.GONE else View.VISIBLE
        // The nickname works the same way: a pending name is shown with the in-review suffix.
        binding.itemNickname.setSubTitle(
            if (userInfo.auditedNickName == userInfo.nickName) {
                userInfo.auditedNickName
            } else {
                "${userInfo.nickName}(" + ResUtils.getString(R.string.nickname_in_review) + ")"
            }
        )
        binding.langInfoView.bindLanguages(userInfo.skilledLanguages, userInfo.learnLanguages)
        binding.langInfoView.visibility = View.VISIBLE

        val gender = when (userInfo.gender) {
            1 -> ResUtils.getString(R.string.mod_pic_sex_man)
            2 -> ResUtils.getString(R.string.mod_pic_sex_woman)
            else -> ""
        }
        binding.itemGender.setSubTitle(gender)
        binding.ivRegion.loadSizedUrl(userInfo.getCountryCode())
        if (StringUtils.isNotEmpty(userInfo.birthday)) {
            var birthday = userInfo.birthday ?: ""
            // The midnight time part is stripped and the shorter string is written back into
            // userInfo, so both the row and the picker's parse see the date alone.
            if (birthday.contains(" 00:00:00")) {
                birthday = birthday.replace(" 00:00:00", "")
                userInfo.birthday = birthday
            }
            this.birthday = birthday
            binding.itemBirthday.setSubTitle(userInfo.birthday)
        }
        binding.itemCity.setSubTitle(userInfo.city)
        binding.itemIntroduce.setSubTitle(EmojiManager.toEmojiText(userInfo.introduce, 20))
        // Non-empty hobby names are joined with "、" and the trailing separator is dropped, so the
        // names A, an empty one and B give "A、B". A null or empty list leaves an empty subtitle.
        var hobbies: String? = ""
        userInfo.hobbies?.let {
            val stringBuilder = StringBuilder()
            if (it.isNotEmpty()) {
                for (i in it.indices) {
                    if (!TextUtils.isEmpty(it[i].name)) {
                        stringBuilder.append(it[i].name).append("、")
                    }
                }
                hobbies = stringBuilder.toString()
                if (hobbies?.contains("、") == true) {
                    hobbies = hobbies?.substring(0, hobbies!!.length - 1)
                }
            }
        }
        binding.itemHobbies.setSubTitle(hobbies)
        var countries: String? = ""
        // Countries are joined the same way, but empty names are not skipped.
        userInfo.countries?.let {
            val stringBuilder = StringBuilder()
            if (it.isNotEmpty()) {
                for (i in it.indices) {
                    stringBuilder.append(it[i].name).append("、")
                }
                countries = stringBuilder.toString()
                if (countries?.contains("、") == true) {
                    countries = countries?.substring(0, countries!!.length - 1)
                }
            }
        }
        binding.itemTravel.setSubTitle(countries)
        // refreshPage runs after every load and after every birthday update.
        mPresenter.refreshPage()
    }

    override fun onMediaSelected(localMedia: PickedMediaInfo) {
        binding.ivAvatar.loadAvatar(localMedia.path, borderWidth = 2)
    }

    override fun onBirthdayUpdated(birthday: String) {
        this.birthday = birthday
        binding.itemBirthday.setSubTitle(birthday)
        mPresenter.refreshPage()
    }

    override fun onUnderageStatus(underageStatusData: UnderageStatusData) {
        this.underageStatus = underageStatusData
        // The birthday_days text is appended only when the user is underage and a birthday is
        // known; otherwise the row keeps the plain date.
        if (underageStatusData.isUnderage && StringUtils.isNotEmpty(birthday)) {
            binding.itemBirthday.setSubTitle(birthday + ResUtils.getString(R.string.birthday_days))
        }
    }
}
