/*
 * Builds the coroutine body that a SubmitUserInfoPresenter runs to save a new user's profile.
 * Loading the avatar and computing its md5 run on AppScopeHelper.commonDispatcher, while the rest
 * runs in the launching context. The steps run strictly in order: load, validate, md5, upload key,
 * upload, then updateInfo. Each failure returns before the next step.
 */
package com.solvotec.login.register

import app.common.flow.ApiResult
import app.helper.AppScopeHelper
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.media.picker.PickedMediaInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import netdata.NetData
import kotlin.jvm.internal.Ref

/**
 * The registration profile submission. The avatar, picked or else downloaded from the third-party
 * account, is checked and uploaded; then nickname, birthday, gender and the avatar are saved to
 * the profile. Any failure hides loading and shows its message.
 */
internal fun SubmitInfoCoroutine(
    thirdAvatar: String,
    presenter: SubmitUserInfoPresenter,
    loginType: Int,
    nickname: String,
    birthday: String,
    gender: Int,
    media: PickedMediaInfo?,
): suspend CoroutineScope.() -> Unit = {
    with(presenter) {
        // The Ref holders let avatarFileLoader fill in the file path and pixel size; width and
        // height start at 0 and are passed to uploadPicture as the loader left them.
        val filePath = Ref.ObjectRef<String>().apply { element = "" }
        val width = Ref.IntRef()
        val height = Ref.IntRef()
        val avatarFile = withContext(AppScopeHelper.commonDispatcher) {
            // Avatars left from an earlier attempt are cleared first.
            submitInfoCheck()
            avatarFileLoader(media, filePath, width, height, thirdAvatar)
        }
        val invalidReason = avatarFileValidator(avatarFile)
        if (invalidReason != null) {
            hidLoading()
            showToast(invalidReason)
            return@with
        }
        val params = hashMapOf<String, Any>("nickname" to nickname, "birthday" to birthday, "gender" to gender)
        var avatarUrl: String? = null
        // With no avatar file, the profile is saved without head_id and the locally stored avatar
        // URL stays null.
        if (avatarFile != null) {
            val md5 = withContext(AppScopeHelper.commonDispatcher) { avatarFileMd5(avatarFile) }
            // A null md5 is sent as an empty string.
            val keyResult = NetData.checkFileMd5(md5.orEmpty())
            if (keyResult is ApiResult.Failure) {
                hidLoading()
                showToast(keyResult.exception.message)
                return@with
            }
            val uploadResult = NetData.uploadPicture((keyResult as ApiResult.Success).data, avatarFile, width.element, height.element)
            if (uploadResult is ApiResult.Failure) {
                hidLoading()
                showToast(uploadResult.exception.message)
                return@with
            }
            val photoInfo = (uploadResult as ApiResult.Success).data
            params["head_id"] = photoInfo.id
            avatarUrl = photoInfo.url
        }
        // Loading is hidden on both outcomes, and the local basic info is updated only after the
        // server accepts it.
        val result = NetData.updateInfo(params)
        hidLoading()
        when (result) {
            is ApiResult.Failure -> showToast(result.exception.message)
            is ApiResult.Success -> {
                UserInfoManager.putBasicInfo(avatarUrl, nickname, birthday, gender)
                mView?.onRegisterDone()
            }
        }
    }
}
