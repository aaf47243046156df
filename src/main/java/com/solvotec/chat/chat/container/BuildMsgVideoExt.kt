package com.solvotec.chat.chat.container

import app.message.MsgVideoExt
import app.util2.ImageHelper
import com.tencent.imsdk.v2.V2TIMVideoElem

/**
 * 构建视频消息消息的扩展信息.
 */
internal fun ChatContainerPresenter.buildMsgVideoExt(videoElem: V2TIMVideoElem): MsgVideoExt {
    /* 视频截图信息 */
    return MsgVideoExt(
        width = ImageHelper.getImageSizeFromPath(videoElem.snapshotPath)[0],
        height = ImageHelper.getImageSizeFromPath(videoElem.snapshotPath)[1],
    )
}
