/*
 * Fetches group info for the conversation from the network and passes it to the presenter's view
 * when that view implements View2. It then caches a ConvGroupInfo snapshot built from the same
 * result, so the view is updated before the cache.
 */
package com.solvotec.chat.family.container

import com.solvotec.commonbase.entity.OpenConvInfo
import app.conv.ConvAttachInfoHelper
import app.chat.entity.ConvGroupInfo
import netdata.NetData
import app.common.flow.ApiResult

class RefreshConvInfoContinuation(
    private val info: OpenConvInfo, private val presenter: FamilyChatContainerPresenter
) {

    suspend operator fun invoke() {
        val groupInfoResult = NetData.Group2.getGroupInfo(info.convId)
        // On failure the method returns without updating the view or the cache.
        if (groupInfoResult is ApiResult.Failure) {
            return
        }

        val groupInfo = (groupInfoResult as ApiResult.Success).data
        (presenter.mView as? FamilyChatContainerContract.View2)?.refreshConvInfo2(groupInfo)

        val infoValue = groupInfo.info
        val extendValue = groupInfo.extendInfo
        // A null name is stored as an empty string, and the rank fields stay null when extendInfo
        // is absent. The snapshot is stamped with the current time.
        val newConvGroup = ConvGroupInfo(
            infoValue.groupNumber,
            infoValue.name ?: "",
            infoValue.getMemberNameList(),
            System.currentTimeMillis(),
            infoValue.faceUrl,
            extendValue?.rank,
            extendValue?.rankPicUrl
        )

        ConvAttachInfoHelper.cacheConvGroup(newConvGroup)
    }

}
