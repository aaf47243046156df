/*
 * Runs a profile-editing screen's network requests inside coroutines started by doOnCoroutine,
 * reporting back through mView and the base class's loading, toast and load-state helpers. Avatar
 * upload chains three requests: an MD5 check that returns a key, the picture upload using that
 * key, then updateInfo setting head_id to the new photo's id. A failure at any step stops the
 * chain and shows its message. Birthday and user-info requests each make one call, and successful
 * avatar and user-info results also update UserInfoManager.
 */
package com.solvotec.user.edit

import app.common.flow.ApiResult
import app.helper.AppScopeHelper
import app.log.FileHelper
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.media.picker.PickedMediaInfo
import kotlinx.coroutines.withContext
import netdata.NetData

class EditProfilePresenter : BasePresenterImp<EditProfileContract.View2>(), EditProfileContract.Presenter {

    override fun uploadAvatar(media: PickedMediaInfo) {
        // Loading starts before the coroutine launches, and every exit path below, including the
        // early return, calls hidLoading.
        showLoading()
        val path = media.path
        doOnCoroutine {
            // Both the file lookup and MD5 hashing run on AppScopeHelper.commonDispatcher, keeping
            // disk reads off the coroutine's own dispatcher.
            val file = withContext(AppScopeHelper.commonDispatcher) {
                FileHelper.getFileByPath(path)
            }
            val md5 = withContext(AppScopeHelper.commonDispatcher) {
                FileHelper.getFileMd5(file)
            }
            // A missing file or a null or empty hash ends the upload before any network call is
            // made.
            if (md5.isNullOrEmpty() || file == null) {
                hidLoading()
                showToast("file is null")
                return@doOnCoroutine
            }

            val result0 = NetData.checkFileMd5(md5)
            when (result0) {
                is ApiResult.Success -> {
                    val key = result0.data
                    val result1 = NetData.uploadPicture(key, file, media.width, media.height)
                    when (result1) {
                        is ApiResult.Success -> {
                            val photoInfo = result1.data
                            val result2 = NetData.updateInfo(mapOf("head_id" to photoInfo.id))
                            hidLoading()
                            when (result2) {
                                is ApiResult.Success -> {
                                    // The view and the cached avatar URL change only after the
                                    // head_id update succeeds, not right after the picture upload.
                                    mView?.onMediaSelected(media)
                                    UserInfoManager.updateAvatarUrl(photoInfo.url)
                                }
                                is ApiResult.Failure -> showToast(result2.exception.message)
                            }
                        }
                        is ApiResult.Failure -> {
                            hidLoading()
                            showToast(result1.exception.message)
                        }
                    }
                }
                is ApiResult.Failure -> {
                    hidLoading()
                    showToast(result0.exception.message)
                }
            }
        }
    }

    override fun updateBirthday(birthday: String) {
        doOnCoroutine {
            // Unlike uploadAvatar, loading is shown inside the coroutine here.
            showLoading()
            val result = NetData.updateInfo(mapOf("birthday" to birthday))
            hidLoading()
            when (result) {
                is ApiResult.Success -> mView?.onBirthdayUpdated(birthday)
                is ApiResult.Failure -> showToast(result.exception.message)
            }
        }
    }

    override fun getUserInfo() {
        doOnCoroutine {
            val id = UserInfoManager.getIdentity()
            val result = NetData.User.getUserInfo(id)
            when (result) {
                is ApiResult.Success -> {
                    // loadSuccess is set before the null-user check, so a success without a user
                    // still prevents later failures from showing the failure page.
                    loadSuccess = true
                    showLoadSuccess()
                    val user = result.data.user ?: return@doOnCoroutine
                    // The view receives the user before it is stored in UserInfoManager.
                    mView?.onUserInfoLoaded(user)
                    UserInfoManager.putUserInfo(user)
                }
                is ApiResult.Failure -> {
                    showToast(result.exception.message)
                    // Only switch to the failure page if nothing has been loaded yet
                    if (!loadSuccess) {
                        showLoadFailure(result.exception.message)
                    }
                }
            }
        }
    }

    override fun refreshPage() {
        doOnCoroutine {
            val result = NetData.User.getUnderageStatus()
            when (result) {
                is ApiResult.Success -> {
                    val data = result.data
                    // A successful result whose isUnderage is false neither hides loading nor
                    // notifies the view.
                    if (data.isUnderage) {
                        hidLoading()
                        mView?.onUnderageStatus(data)
                    }
                }
                is ApiResult.Failure -> {
                    hidLoading()
                    showToast(result.exception.message)
                }
            }
        }
    }
}
