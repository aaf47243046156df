/*
 * Declares the avatar-editing presenter and view pair: the presenter opens the gallery, loads past
 * avatars, uploads picked media and saves an avatar, and the view receives the history, upload
 * result and change notices.
 */
package com.solvotec.user.edit.avatar

import app.model.HistoryAvatarResult
import app.model.ModifyUserDataLimit
import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.media.picker.PickedMediaInfo

/**
 * 头像契约
 */
interface AvatarContract2 {
    interface AvatarPresenter : MvpPresenter<AvatarView> {
        fun openGallery()
        fun loadHistoryAvatars()
        fun uploadMedia(media: PickedMediaInfo)
        /**
         * Takes the avatar value itself, which the view gets back through onAvatarChanged.
         */
        fun saveAvatar(avatar: String)
    }

    interface AvatarView : BaseView {
        //加载历史头像成功后
        fun showHistoryAvatars(historyAvatarResult: HistoryAvatarResult)

        //保存成功
        fun onAvatarChanged(avatar: String)

        //显示上传文件结果
        fun showUploadResult(successData: ModifyUserDataLimit)

        //头像更新完成
        fun showAvatarUpdated(avatar: String)
    }
}
