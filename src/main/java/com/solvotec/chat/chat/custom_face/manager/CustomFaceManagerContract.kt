/*
 * MVP contract for the custom face manager screen: the presenter deletes, moves and reports counts
 * of faces, and tells the view when a delete or move finishes.
 */
package com.solvotec.chat.chat.custom_face.manager

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import app.chat.entity.CustomFaceInfo

interface CustomFaceManagerContract {
    interface View : BaseView {
        fun deleteCustomFaceComplete()
        fun moveCustomFaceComplete()
    }

    interface Presenter : MvpPresenter<View> {
        fun deleteCustomFace(customFaceList: List<CustomFaceInfo>)
        fun moveCustomFace(customFaceList: List<CustomFaceInfo>)
        fun setCustomFaceCount(count: Int)
    }
}
