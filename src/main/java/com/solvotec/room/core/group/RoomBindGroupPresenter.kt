/*
 * Binds a room to a group and lists candidate groups, running each network call in the base
 * class's coroutine helpers and reporting results to the view through toasts, loading indicators
 * and setBoundGroup. bindGroup and selectGroup both attach a group to the room, and unbindGroup
 * detaches it. getGroupList sets the shared loadSuccess flag after a successful load, which
 * changes how later failures are shown.
 */
package com.solvotec.room.core.group

import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.dao.resp.SupportBindGroupInfo
import com.solvotec.commonbase.dao.resp.SupportBindGroupMember
import com.solvotec.room.R
import app.common.flow.ApiResult
import netdata.NetData
import app.storage.UserAliasHelper

class RoomBindGroupPresenter : BasePresenterImp<RoomBindGroupContract.View2>(), RoomBindGroupContract.Presenter {

    override fun cancelBinding() {
        doOnCoroutine {
            // The dialog closes only when the check succeeds with status 0; any other status shows
            // a warning and leaves the dialog open.
            when (val createPower = NetData.getCreatePower()) {
                is ApiResult.Failure -> {
                    showToast(createPower.exception.message.orEmpty())
                }
                is ApiResult.Success -> {
                    // Status 0 means the check passed
                    if (createPower.data.status == 0) {
                        mView?.closeDialog()
                    } else {
                        showToast(R.string.room_group_cancel_bind_warn)
                    }
                }
            }
        }
    }

    override fun bindGroup(roomId: String, groupId: String?) {
        // A null or empty group id returns at once, with no loading indicator and no network call.
        if (groupId.isNullOrEmpty()) {
            return
        }
        doOnCoroutine {
            showLoading()

            // Group info is fetched before attaching, so a failed lookup leaves the room
            // unattached. Every failure path hides the loading indicator before returning,
            // otherwise it would stay visible.
            val (groupDetailInfo, memberRole) = when (val gr = NetData.Group.getGroupInfo(groupId)) {
                is ApiResult.Failure -> {
                    hidLoading()
                    showToast(gr.exception.message.orEmpty())
                    return@doOnCoroutine
                }
                is ApiResult.Success -> {
                    gr.data.infoValue to gr.data.memberRoleValue
                }
            }

            // Only a Failure stops the flow; any other result continues, and the attach response
            // body is not used.
            when (val attach = NetData.Room.attachGroup(roomId, groupId)) {
                is ApiResult.Failure -> {
                    hidLoading()
                    showToast(attach.exception.message.orEmpty())
                    return@doOnCoroutine
                }
                else -> {
                }
            }

            val members = mutableListOf<SupportBindGroupMember>()
            val identities = arrayListOf<String>()
            // Entries without userInfo are skipped, so the list can be shorter than memberCount.
            // For example, 5 entries with one null userInfo give 4 members while currentMember
            // stays as reported.
            groupDetailInfo.memberList?.forEach {
                val user = it.userInfo ?: return@forEach
                identities.add(user.identity)
                members.add(
                    SupportBindGroupMember(
                        identity = user.identity,
                        nickname = user.nickName.orEmpty(),
                        avatar = user.headUrl,
                        alisa = null
                    )
                )
            }
            // Fill in the locally stored aliases of the members
            val aliases = UserAliasHelper.getAliases(identities)
            // Aliases come from one batch lookup keyed by identity; if the lookup returns null,
            // every alias stays null.
            members.forEach {
                it.alisa = aliases?.get(it.getIdentityValue())
            }

            val group = SupportBindGroupInfo(
                groupNumber = groupId,
                memberCount = groupDetailInfo.currentMember,
                name = groupDetailInfo.name,
                memberList = members,
                selfRole = memberRole,
                inviteId = null
            )

            hidLoading()
            showToast(R.string.room_group_bind_success)
            mView?.setBoundGroup(group)
        }
    }

    override fun getGroupList(roomId: String, groupIdList: List<String>?) {
        doOnCoroutine {
            val list = when (val groupList = NetData.Room.getGroupList(roomId, groupIdList ?: emptyList())) {
                is ApiResult.Failure -> {
                    showToast(groupList.exception.message.orEmpty())
                    // A toast is shown in both cases. Before any successful load, the failure is
                    // shown as a page-level load failure; after one, only the view's onLoadError
                    // is called.
                    if (loadSuccess) {
                        mView?.onLoadError()
                    } else {
                        showLoadFailure(groupList.exception.message.orEmpty())
                    }
                    return@doOnCoroutine
                }
                is ApiResult.Success -> {
                    groupList.data
                }
            }
            loadSuccess = true

            // The second argument is true only when the caller passed no id filter.
            mView?.showGroupList(
                list.groupList ?: emptyList(),
                groupIdList == null,
                list.isLastPage()
            )
            showLoadSuccess()
        }
    }

    override fun unbindGroup(roomId: String) {
        if (roomId.isEmpty()) {
            return
        }
        // The loading indicator is shown before the coroutine starts and hidden after detachGroup
        // returns, whatever its outcome.
        showLoading()
        runOnCoroutine {
            val detach = NetData.Room.detachGroup(roomId)
            hidLoading()
            if (detach is ApiResult.Failure) {
                showToast(detach.exception.message.orEmpty())
                return@runOnCoroutine
            }
            showToast(R.string.room_group_unbind_success)
            mView?.setBoundGroup(null)
        }
    }

    /**
     * Unlike bindGroup, this fetches no group info and shows no loading indicator. It attaches by
     * the caller-supplied groupNumberText and passes the given groupInfo to the view unchanged.
     */
    override fun selectGroup(roomId: String, groupInfo: SupportBindGroupInfo) {
        runOnCoroutine {
            when (val attach = NetData.Room.attachGroup(roomId, groupInfo.groupNumberText)) {
                is ApiResult.Failure -> {
                    showToast(attach.exception.message.orEmpty())
                    return@runOnCoroutine
                }
                else -> Unit
            }
            showToast(R.string.room_room_bind_success)
            mView?.setBoundGroup(groupInfo)
        }
    }
}
