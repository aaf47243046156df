/*
 * Fetches admin reason lists and submits account restrictions, passing results to the attached
 * view. Shortcut lists are cached per type in a map and reset options in a single list, and a
 * cache hit skips the network for as long as this presenter lives. Every request runs through
 * runOnCoroutine. Each restriction call shows loading, hides it on the reply, toasts the outcome
 * and, only on success, calls showOperationSuccess.
 */
package com.solvotec.user.homepage

import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.user.R
import com.solvotec.user.homepage.AdminUserManageContract.AdminUserPresenterApi
import com.solvotec.user.homepage.AdminUserManageContract.AdminUserView
import app.common.flow.ApiResult
import netdata.NetData

class AdminUserManagePresenter : BasePresenterImp<AdminUserView>(),
                                 AdminUserPresenterApi {

  /**
   * Filled only by successful fetches; a stored empty list counts as a miss, so that type is
   * fetched again when requested.
   */
  private val shortcutsMap = mutableMapOf<Int, List<String>>()
  /**
   * Stays null until a fetch returns a non-null option list; once it is set, getResetOptions never
   * fetches again.
   */
  private var resetOptionList: List<String>? = null

  override fun loadAllShortcuts() {
    // Preloads types 16, 18 and 1 silently, so a later non-init getShortcuts call for them can
    // answer without a request.
    mutableListOf(16, 18, 1).forEach {
      getShortcuts(it, isInit = true)
    }
  }

  // An init load only fills the cache: no loading indicator, toast or view callback.
  override fun getShortcuts(type: Int, isInit: Boolean) {
    if (!isInit) {
      val cachedValue = shortcutsMap[type]
      if (!cachedValue.isNullOrEmpty()) {
        mView?.showShortcuts(type, cachedValue)
        return
      }
      showLoading()
    }

    runOnCoroutine {
      when (val result = NetData.Admin.getBriefReasonDetail(type)) {
        is ApiResult.Success -> {
          // Runs for init loads too, even though they never called showLoading.
          hidLoading()

          val list = result.data.reasonList
          shortcutsMap[type] = list
          if (!isInit) {
            mView?.showShortcuts(type, list)
          }
        }
        is ApiResult.Failure -> {
          hidLoading()
          if (!isInit) {
            showToast(result.exception.message ?: "")
          }
        }
      }
    }
  }

  // Without a resetType the options are only fetched and cached.
  override fun getResetOptions(resetType: Int?) {
    // A second call made before the first reply arrives still fetches, because the cache is set
    // only on success.
    if (resetOptionList != null) {
      if (resetType != null) {
        mView?.showResetOptions(resetType, resetOptionList ?: emptyList())
      }
      return
    }

    runOnCoroutine {
      // A failure leaves the cache null, so the next call retries.
      when (val result = NetData.Admin.getBriefReason(2)) {
        is ApiResult.Success -> {
          val resetOptionData = result.data.optionList
          resetOptionList = resetOptionData
          if (resetType != null) {
            mView?.showResetOptions(resetType, resetOptionData ?: emptyList())
          }
        }
        is ApiResult.Failure -> {
          if (resetType != null) {
            showToast(result.exception.message ?: "")
          }
        }
      }
    }
  }

  override fun getDefaultResetOptions() {
    // Passing no type means this only warms the reset option cache.
    getResetOptions()
  }

  override fun banAccount(
      userId: String,
      content: String,
      day: Int,
      sendAlert: Boolean
  ) {
    runOnCoroutine {
      // Loading is shown inside the coroutine here, while getShortcuts shows it before launching.
      showLoading()
      when (val result = NetData.Admin.banAccount(
          userId, content, day, sendAlert
      )) {
        is ApiResult.Success -> {
          hidLoading()

          showToast(R.string.im_operation_result_suc)
          mView?.showOperationSuccess()
        }
        is ApiResult.Failure -> {
          hidLoading()

          showToast(result.exception.message ?: "")
        }
      }
    }
  }

  override fun forbidEnterRoom(userId: String, content: String, day: Int) {
    runOnCoroutine {
      showLoading()
      when (val result = NetData.Admin.forbidEnterRoom(userId, content, day)) {
        is ApiResult.Success -> {
          hidLoading()

          showToast(R.string.im_operation_result_suc)
          mView?.showOperationSuccess()
        }
        is ApiResult.Failure -> {
          hidLoading()

          showToast(result.exception.message ?: "")
        }
      }
    }
  }

  override fun forbidGreet(userId: String, content: String, day: Int) {
    runOnCoroutine {
      showLoading()
      when (val result = NetData.Admin.forbidSayHi(userId, content, day)) {
        is ApiResult.Success -> {
          hidLoading()

          showToast(R.string.im_operation_result_suc)
          mView?.showOperationSuccess()
        }
        is ApiResult.Failure -> {
          hidLoading()

          showToast(result.exception.message ?: "")
        }
      }
    }
  }
}
