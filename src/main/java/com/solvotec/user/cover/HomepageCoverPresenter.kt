/*
 * Handles choosing a homepage cover, either from picked media or by restoring the default. For
 * picked media, one coroutine runs a fixed chain: resolve the file off the caller's context, check
 * it, compute its MD5, send the hash to NetData.checkFileMd5, upload the picture with the data
 * that call returns, then select the uploaded picture by its id. Both cover-setting methods show a
 * loading indicator at the start and hide it on every branch. After a successful selection they
 * wait one second and then call loadCoverType(4) to refresh the limit info the view shows.
 */
package com.solvotec.user.cover

import app.common.flow.ApiResult
import app.helper.AppScopeHelper
import app.log.FileHelper
import app.log.LogHelper
import app.model.ModifyUserDataLimit
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.media.picker.PickedMediaInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import netdata.NetData

class HomepageCoverPresenter: BasePresenterImp<HomepageCoverContract.CoverView>(), HomepageCoverContract.CoverPresenter {

    companion object {
        const val TAG = "HomepageCoverPresenter"
    }

    /**
     * Each step's result gates the next one, so a failure stops the chain at that step. For server
     * failures the exception message is toasted, or an empty string when that message is null.
     */
    override fun submitPickedMedia(media: PickedMediaInfo) {
        showLoading()
        doOnCoroutine {
            // 1. get the cover file from its path
            val file = withContext(AppScopeHelper.commonDispatcher) {
                // An empty path gives null without calling FileHelper, and the null case below
                // then reports the file as unavailable.
                if (media.path.isEmpty()) null
                else FileHelper.getFileByPath(media.path)
            }
            LogHelper.logInfo(TAG, "cover path ${file?.path}")

            // 2. check the file is available
            val isFileAvailable = withContext(AppScopeHelper.commonDispatcher) {
                when {
                    file == null -> {
                        LogHelper.logWarn(TAG, "cover file is null")
                        false
                    }
                    // A zero-length file is rejected before any hashing or network call.
                    file.length() == 0L -> {
                        LogHelper.logWarn(TAG, "cover file size is 0")
                        false
                    }
                    else -> FileHelper.isFileOrDirEmpty(file)
                }
            }
            if (!isFileAvailable) {
                LogHelper.logWarn(TAG, "cover file is not available")
                hidLoading()
                return@doOnCoroutine
            }

            // 3. calculate file md5
            val fileMd5 = withContext(AppScopeHelper.commonDispatcher) { FileHelper.getFileMd5(file) }
            // A null or empty digest ends the flow, so checkFileMd5 is only ever called with a
            // non-empty hash.
            if (fileMd5.isNullOrEmpty()) {
                hidLoading()
                LogHelper.logWarn(TAG, "fileMd5 is null")
                return@doOnCoroutine
            }

            // 4. upload picture to server
            when (val keyResult = NetData.checkFileMd5(fileMd5)) {
                is ApiResult.Failure -> {
                    hidLoading()
                    showToast(keyResult.exception.message ?: "")
                    return@doOnCoroutine
                }
                is ApiResult.Success -> {
                    // The data returned by checkFileMd5 is the first argument here, together with
                    // the picked media's width and height. The file is non-null at this point
                    // because the null case already returned.
                    val uploadPicResult = NetData.uploadPicture(keyResult.data, file!!,
                    media.width, media.height)
                    when (uploadPicResult) {
                        is ApiResult.Failure -> {
                            hidLoading()
                            showToast(uploadPicResult.exception.message ?: "")
                            return@doOnCoroutine
                        }
                        is ApiResult.Success -> {
                            val successData = uploadPicResult.data
                            // The id from the upload response selects the cover, and on success
                            // the upload's url is passed to the view.
                            when (val result = NetData.useCover(successData.id)) {
                                is ApiResult.Failure -> {
                                    hidLoading()
                                    showToast(result.exception.message ?: "")
                                    return@doOnCoroutine
                                }
                                is ApiResult.Success -> {
                                    hidLoading()
                                    showToast(R.string.imui_homepage_cover_setting_tips)
                                    // mView is nullable, so the callback is skipped when no view
                                    // is attached.
                                    mView?.onCoverSelected(successData.url)
                                    // wait a moment before refreshing the cover limit
                                    delay(1000)
                                    loadCoverType(4)
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    override fun restoreDefaultCover() {
        showLoading()
        doOnCoroutine {
            // id -1 means restore the default cover
            when (val result = NetData.useCover(-1)) {
                is ApiResult.Failure -> {
                    hidLoading()
                    showToast(result.exception.message ?: "")
                }
                is ApiResult.Success -> {
                    hidLoading()
                    mView?.onDefaultCoverSelected()
                    // wait a moment before refreshing the cover limit
                    delay(1000)
                    loadCoverType(4)
                }
            }
        }
    }

    /**
     * Fetches cover metadata for the given type and, on success, wraps its isEnabled and message
     * in ModifyUserDataLimit for the view. A failure only shows a toast, and this method never
     * touches the loading indicator.
     */
    override fun loadCoverType(type: Int) {
        doOnCoroutine {
            when (val coverInfoRsp = NetData.User.getCoverMetaData(type)) {
                is ApiResult.Failure -> {
                    showToast(coverInfoRsp.exception.message ?: "")
                }
                is ApiResult.Success -> {
                    coverInfoRsp.data.apply {
                        mView?.showCoverInfo(ModifyUserDataLimit(isEnabled, message))
                    }
                }
            }
        }
    }
}
