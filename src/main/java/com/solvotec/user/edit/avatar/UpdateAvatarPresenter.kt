/*
 * Runs the avatar screen's network work: it uploads a picked image as the new avatar, switches to
 * an avatar from the history list, loads that history and fetches the modify limit. Each method
 * runs in doOnCoroutine and calls NetData. On Failure it shows the exception message as a toast
 * and returns. On success it reports to mView, which may be null. An upload passes through fixed
 * steps: resolve the file, check it, compute its MD5, get a key from checkFileMd5, upload the
 * picture, then set the returned id as head_id.
 */
package com.solvotec.user.edit.avatar

import android.net.Uri
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.media.picker.PickedMediaInfo
import app.common.flow.ApiResult.Failure
import app.helper.AppScopeHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import netdata.NetData
import app.log.FileHelper
import app.log.LogHelper

class UpdateAvatarPresenter : BasePresenterImp<AvatarContract2.AvatarView>(), AvatarContract2.AvatarPresenter {
    /**
     * showLoading runs before the coroutine starts, so every early return below calls hidLoading
     * first to clear it.
     */
    override fun uploadMedia(media: PickedMediaInfo) {
        showLoading()
        doOnCoroutine {
            LogHelper.logInfo(TAG, "getFileKey media $media")

            val avatar = withContext(AppScopeHelper.commonDispatcher) {
                val path = media.path
                LogHelper.logInfo(TAG, "getFileKey path $path")
                if (path.isEmpty()) {
                    return@withContext null
                } else if (path.startsWith("content://media/")) {
                    // Media store content URI, resolve it to a file first
                    FileHelper.uriToFile(Uri.parse(path))
                } else {
                    FileHelper.getFileByPath(path)
                }
            }

            LogHelper.logInfo(TAG, "avatar path " + avatar?.path)
            // A null file, a zero-length file or a failed isFileValid check all give false and end
            // the upload with the same toast.
            val fileAvailable = withContext(AppScopeHelper.commonDispatcher) {
                if (avatar == null) {
                    LogHelper.logWarn(TAG, "avatar file is null")
                    false
                } else if (avatar.length() == 0L) {
                    LogHelper.logWarn(TAG, "avatar file size is 0")
                    false
                } else {
                     FileHelper.isFileValid(avatar.absolutePath)
                }
            }

            if (!fileAvailable) {
                LogHelper.logWarn(TAG, "avatar file is not available")
                hidLoading()
                showToast(R.string.alert_image_not_available)
                return@doOnCoroutine
            }

            // avatar is non-null here, because a null avatar already made fileAvailable false and
            // returned.
            val md5 = withContext(AppScopeHelper.commonDispatcher) {
                FileHelper.getFileMd5(avatar)
            }
            // An empty MD5 is handled like a null one, so checkFileMd5 never receives an empty
            // hash.
            if (md5 == null || md5.isEmpty()) {
                LogHelper.logWarn(TAG, "avatar file md5 is null")
                hidLoading()
                showToast(R.string.alert_image_not_available)
                return@doOnCoroutine
            }

            // The key returned for the MD5 is passed straight into uploadPicture.
            val networkResult = NetData.checkFileMd5(md5)
            if (networkResult is Failure) {
                hidLoading()
                showToast(networkResult.exception.message)
                return@doOnCoroutine
            }
            val key = networkResult.data

            // The `!!` cannot throw, because a null avatar already returned above.
            val picNetworkResult = NetData.uploadPicture(key, avatar!!, media.width, media.height)

            if (picNetworkResult is Failure) {
                hidLoading()
                showToast(picNetworkResult.exception.message)
                return@doOnCoroutine
            }

            val photoInfo = picNetworkResult.data
            val params = mapOf("head_id" to photoInfo.id)

            val userInfoResult = NetData.updateInfo(params)
            // Loading is hidden before the result check, so it clears on both success and failure.
            hidLoading()
            if (userInfoResult is Failure) {
                showToast(userInfoResult.exception.message)
                return@doOnCoroutine
            }

            showToast(R.string.text_update_success)

            mView?.showAvatarUpdated(photoInfo.url)
            // After a one-second wait, the limit and the history list are both fetched again.
            delay(1_000)
            openGallery() // reloads the modify limit (getModifyUserDataLimit(1) -> showUploadResult)
            loadHistoryAvatars()
        }
    }

    override fun saveAvatar(avatar: String) {
        doOnCoroutine {
            // Unlike uploadMedia, loading is shown inside the coroutine.
            showLoading()
            val networkResult = NetData.User.updateHeadByHistory(avatar)
            hidLoading()
            if (networkResult is Failure) {
                showToast(networkResult.exception.message)
                return@doOnCoroutine
            }

            showToast(R.string.text_update_success)
            mView?.onAvatarChanged(avatar)
            delay(1_000)
            loadHistoryAvatars()
        }
    }

    override fun loadHistoryAvatars() {
        doOnCoroutine {
            // No loading indicator is shown while the history is fetched.
            val networkResult = NetData.User.getHistoryHeadList()
            if (networkResult is Failure) {
                showToast(networkResult.exception.message)
                return@doOnCoroutine
            }

            mView?.showHistoryAvatars(networkResult.data)
        }
    }

    override fun openGallery() {
        doOnCoroutine {
            // Despite the method's name, this only fetches the limit and hands it to
            // showUploadResult.
            val networkResult = NetData.User.getModifyUserDataLimit(1)

            if (networkResult is Failure) {
                showToast(networkResult.exception.message)
                return@doOnCoroutine
            }

            mView?.showUploadResult(networkResult.data)
        }
    }

    companion object {
        const val TAG = "UpdateAvatarPresenter"
    }
}
