/*
 * Defines the media preview contract: the view asks loadMsg for a batch of messages around an
 * anchor message. Results come back through onMessagesLoaded, whose flags tell the view whether to
 * replace, append to or prepend to its list.
 */
package com.solvotec.chat.media

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.type.ConvType
import com.tencent.imsdk.v2.V2TIMMessage

class MediaPreviewContract {
    interface Presenter: MvpPresenter<View2> {
        fun loadMsg(convId: String, type: ConvType, lastMsg: V2TIMMessage? = null, getLocalNewMsg: Boolean, loadCurrentMsg: Boolean, messageId: String?, isFirstPreLoad: Boolean)
    }
    interface View2: BaseView {
        fun onMessagesLoaded(data: List<V2TIMMessage>, isNoMore: Boolean, getLocalNewMsg: Boolean, loadCurrentMsg: Boolean)
    }
}
