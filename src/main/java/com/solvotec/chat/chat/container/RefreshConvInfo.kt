/*
 * Refreshes conversation details by type. C2C refreshes the target from the conversation id, Group
 * refreshes group info from the whole OpenConvInfo, and other types do nothing.
 */
package com.solvotec.chat.chat.container

import com.solvotec.commonbase.entity.OpenConvInfo
import com.solvotec.commonbase.type.ConvType

suspend fun refreshConvInfo(
    openConvInfo: OpenConvInfo,
    presenter: ChatContainerPresenter
) {
    when (openConvInfo.type) {
        ConvType.C2C -> {
            presenter.refreshTargetInfo(openConvInfo.convId)
        }

        ConvType.Group -> {
            presenter.refreshGroupInfo(openConvInfo)
        }

        else -> {

        }
    }
}
