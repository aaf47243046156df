/*
 * Defines the MVP contract for previewing a conversation's media messages: the presenter loads
 * messages or saves an image path as a custom face, and reports back through the view's display
 * and save-success callbacks.
 */
package com.solvotec.chat.chat.custom_face.preview

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.type.ConvType
import com.tencent.imsdk.v2.V2TIMMessage

class CustomFacePreviewContract {

    interface View : BaseView {

        /**
         * 显示数据
         */
        fun showMediaMsg(data: List<V2TIMMessage>)

        /**
         * 保存表情成功
         */
        fun saveCustomFaceSuccess()
    }


    interface Presenter : MvpPresenter<View> {

        /**
         * 加载消息
         */
        fun loadMsg(
            convId: String,
            type: ConvType,
            lastMsg: V2TIMMessage?,
            messageId: String? = null
        )

        fun saveAsCustomFace(path: String)

    }
}
