/*
 * Interest-selection screen that loads hobbies into a wrapping flex grid and lets the user check
 * up to 10 of them. selectedHobbies, keyed by hobby id, mirrors the checked flags on the adapter
 * items, and confirm is enabled only while it is non-empty. Confirm hands the selection to the
 * presenter, while skip and back go straight to toHome. toHome reports an event based on its
 * completion flag, then opens bind-phone for some types when no phone number is stored, or clears
 * the stack and opens home. A successful bind-phone result calls toHome again, skipping that step.
 */
package com.solvotec.login.hobbies

import app.util2.ActivityUtils
import android.content.Intent
import androidx.activity.addCallback
import app.ui.binding4.ShadowListBinding
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.entity.HobbiesInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.login.R
import app.helper.EventReporter
import app.helper.RouterHelper
import hobbies.HobbiesAdapter
import res.getResString
import app.state.LoadConfig
import app.state.StateViewConfig

class SelectHobbiesActivity : BaseActivity<SelectHobbiesPresenter>(),
        HobbiesContract.View2 {
    private val binding by lazy {
        ShadowListBinding.inflate(layoutInflater)
    }
    private val adapter = HobbiesAdapter()
    /**
     * Defaults to -1, which never triggers the bind-phone step. The same value is passed to both
     * event reports.
     */
    @JvmField
    var hobbiesType = -1
    private var selectedHobbies: MutableMap<Int, HobbiesInfo> = mutableMapOf()

    private fun requestHobbies() {
        mPresenter.loadHobbies()
    }

    override fun showHobbies(hobbiesData: ArrayList<HobbiesInfo>?) {
        adapter.setList(hobbiesData)
    }

    override fun createPresenter(): SelectHobbiesPresenter {
        return SelectHobbiesPresenter()
    }

    override fun init() {
        binding.slConfirm.isEnabled = false
        binding.listView.layoutManager = FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP)
        binding.listView.adapter = adapter
        binding.listView.isNestedScrollingEnabled = false
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            val status = item.checked.not()
            if (status) {
                // At most 10 hobbies can be checked. With 10 already chosen, another tap only
                // shows a toast and leaves that item unchecked.
                if (selectedHobbies.size < 10) {
                    selectedHobbies[item.id] = item
                    adapter.data[position].checked = true
                } else {
                    showToast(getResString(R.string.string_hobbies_out_rand))
                }
            } else {
                selectedHobbies.remove(item.id)
                adapter.data[position].checked = status
            }
            // Redraws the whole list so the checked states show. Confirm is re-evaluated after
            // every tap.
            adapter.notifyDataSetChanged()
            binding.slConfirm.isEnabled = selectedHobbies.isNotEmpty()
        }

        addClick(binding.tvSkip, binding.slConfirm)
        requestHobbies()
        // Back goes through toHome with no completion flag, so no event is reported but the
        // bind-phone or home routing still runs.
        onBackPressedDispatcher.addCallback {
            toHome()
        }
    }

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(
                binding.root,
                binding.listView
        )
    }

    override fun onReload() {
        requestHobbies()
    }

    override fun supportRTL(): Boolean {
        return true
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.tv_skip ->
                toHome(hobbiesCompleted = false)
            R.id.sl_confirm ->
                mPresenter.saveHobbies(selectedHobbies)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful bind-phone result continues. Passing skipBindPhone as true keeps
        // bind-phone from reopening, so home opens.
        if(requestCode == REQUEST_CODE_BIND_PHONE && resultCode == RESULT_OK) {
            toHome(null,true)
        }
    }

    override fun toHome(hobbiesCompleted: Boolean?, skipBindPhone: Boolean) {
        when (hobbiesCompleted) {
            true -> {
                EventReporter.reportLoginSignupInterestDone(hobbiesType)
            }
            false -> {
                EventReporter.reportLoginSignupInterestSkip(hobbiesType)
            }
            else -> {}
        }
        // Bind-phone opens only for types 2 and 9 when the stored phone number is null or empty.
        if(skipBindPhone.not() && (hobbiesType == 2 || hobbiesType == 9) && UserInfoManager.getPhoneNumber().isNullOrEmpty()) {
            RouterHelper.openBindPhone(this,REQUEST_CODE_BIND_PHONE)
        } else {
            // Other activities are finished before home opens, and then this one finishes too.
            ActivityUtils.finishOtherActivities(SelectHobbiesActivity::class.java)
            RouterHelper.openHomeIndex(this)
            finish()
        }
    }

    companion object {
        /**
         * Tags the bind-phone request so that onActivityResult can recognise its reply.
         */
        const val REQUEST_CODE_BIND_PHONE = 10002
    }

}
