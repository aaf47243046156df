/*
 * Shows a noble-honor multiplier banner with a once-per-second countdown to its expiry, and hides
 * itself when there is no data or the time runs out. Tapping it fetches fresh status, caches it in
 * AppMemoryCache.pendingRequest, refreshes the banner and opens a centered dialog. The countdown
 * reads that shared cache on each tick rather than the data passed in, so the cache must be filled
 * for time to show.
 */
package com.solvotec.wallet_export

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import api.WalletRepository
import app.api.AppMemoryCache
import com.solvotec.commonbase.utils.UserInfoManager
import databinding.NobleHonorDialogBinding
import databinding.NobleHonorIncreaseInfoBinding
import app.dialog.PopupDialog
import app.common.flow.ApiResult
import flow.startIntervalOperate
import app.common.flow.viewScope
import app.helper.LoadingDialogHelper
import app.helper.TimeFormatHelper
import image.loadImage
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode
import app.model.NobleHonorIncreaseData
import app.log.LogHelper
import util.getString
import util.showToast

class NobleHonorIncreaseInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBinding by lazy(LazyThreadSafetyMode.NONE) { NobleHonorIncreaseInfoBinding.inflate(LayoutInflater.from(context), this, true) }
    private var info: NobleHonorIncreaseData? = null
    private var countdownJob: Job? = null
    /**
     * initView touches mBinding, so the lazy inflation happens during construction.
     */
    init {
        initView()
    }

    fun initView() {
        loadImage(mBinding.ivBg, R.drawable.global_box_bg)

        mBinding.clickArea.setOnClickListener {
            // Fetch the latest data, then show it in a centered dialog
            viewScope().launch {
                LoadingDialogHelper.show()
                val result = WalletRepository.WalletApi.getPropGiftUseStatus(UserInfoManager.getIdentity())
                LoadingDialogHelper.dismiss()
                if (result is ApiResult.Error) {
                    showToast(result.exception.message)
                    return@launch
                }
                val data = (result as ApiResult.Success<NobleHonorIncreaseData>).data
                // Cached before refreshInfo because the countdown ticks read this field, not the
                // local data.
                AppMemoryCache.pendingRequest = data
                refreshInfo(data)
                val dialogBinding = NobleHonorDialogBinding.inflate(LayoutInflater.from(context))
                dialogBinding.tvMultiplier.text = "x" + data.increaseCount
                dialogBinding.tvHonorValue.text = data.useLimit.toString()
                // expireDate is in seconds and is scaled to milliseconds; an expiry 3600 s ahead
                // gives 3,600,000 ms.
                dialogBinding.tvCountdown.text = TimeFormatHelper.formatDurationHms((data.expireDate - TimeFormatHelper.getServerTimeSeconds()) * 1000)
                PopupDialog.Builder(context, dialogBinding.root).setGravity(Gravity.CENTER).create().show()
            }
        }
    }

    fun refreshInfo(info: NobleHonorIncreaseData?) {
        this.info = info
        isVisible = info != null
        // Cancelling first keeps only one timer running per view, and also stops it when info is
        // null.
        countdownJob?.cancel()
        if (info == null) return

        loadImage(mBinding.ivPropsPic, info.propsPic, 200, 200)
        mBinding.tvCount.text = getString(R.string.text_noble_honor) + "x" + info.increaseCount

        countdownJob = viewScope().startIntervalOperate(intervalDelay = 1000) {
            val info = AppMemoryCache.pendingRequest
            // A missing cache entry gives 0, so leftSeconds goes negative and the view hides on
            // the first tick.
            val seconds = info?.expireDate?.toLong() ?: 0L
            val leftSeconds = seconds - TimeFormatHelper.getServerTimeSeconds()
            // For example, 90 s left formats 90,000 ms inside parentheses.
            if (leftSeconds > 0)  mBinding.tvCountdown.text = "(" + TimeFormatHelper.formatDurationHms(leftSeconds * 1000L) + ")"
            else {
                LogHelper.instance.logInfo("NobleHonorIncreaseInfoView", "Noble Honor Increase expired")
                // This cancels the running countdown job and hides the view.
                refreshInfo(null)
            }
        }
    }
}
