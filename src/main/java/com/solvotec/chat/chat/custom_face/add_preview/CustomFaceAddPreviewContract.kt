/*
 * Declares the save calls the preview presenter offers and the one result callback its view
 * receives.
 */
package com.solvotec.chat.chat.custom_face.add_preview

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

class CustomFaceAddPreviewContract {
    interface Presenter : MvpPresenter<View> {
	    //保存图片
		fun saveCustomFace(srcPath: String)

        //设置自定义表情数量
		fun setCustomFaceCount(count: Int)
    }

    interface View : BaseView {
        /**
         * Receives the outcome of saveCustomFace.
         */
        fun saveCustomFaceResult(isSuccess: Boolean)
    }
}
