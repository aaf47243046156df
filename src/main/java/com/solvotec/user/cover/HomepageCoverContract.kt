package com.solvotec.user.cover

import app.model.ModifyUserDataLimit
import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.media.picker.PickedMediaInfo

/**
 * 首页封面
 */
class HomepageCoverContract {

    /**
     * The view calls loadCoverType on start, then submitPickedMedia or restoreDefaultCover.
     * Results come back through CoverView.
     */
    interface CoverPresenter : MvpPresenter<CoverView> {

        /**
         * 加载封面模块信息
         */
        fun loadCoverType(type: Int)

        /**
         * Submits the media the user picked as the new cover.
         * @param media the media picked from the media picker
         */
        fun submitPickedMedia(media: PickedMediaInfo)

        /**
         * restore default Cover Wall
         */
        fun restoreDefaultCover()
    }

    /**
     * showCoverInfo decides whether the album entry is enabled. Each of the two select callbacks
     * closes the dialog.
     */
    interface CoverView : BaseView {
        /**
         * 展示封面信息
         * @param successData 模块信息
         */
        fun showCoverInfo(successData: ModifyUserDataLimit)

        /**
         * Refresh homepage cover with the user-picked cover url
         */
        fun onCoverSelected(coverUrl: String)

        /**
         * Refresh homepage cover with the default cover
         */
        fun onDefaultCoverSelected()
    }
}
