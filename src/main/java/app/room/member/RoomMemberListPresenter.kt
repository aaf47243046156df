/*
 * Loads a room's member list in pages and runs member actions (agree to or end an interaction,
 * kick out, invite) through NetData.Room calls inside doOnCoroutine, passing results to the
 * attached view. loadMemberData keeps a page cursor between calls and adds each member's locally
 * stored alias and the picFirst flag before handing the data to showMember. The action methods
 * share one shape: return at once if the room id is null or empty, send the request, toast the
 * outcome, and on success call the view's refreshMemberData. loadMoreMembers fetches the first
 * page without reading or moving the cursor.
 */
package app.room.member

import app.common.flow.ApiResult
import app.helper.EventReporter
import app.storage.UserAliasHelper
import com.solvotec.commonbase.base.BasePresenterImp
import netdata.NetData

/**
 * 群成员列表 Presenter。
 *
 */
class RoomMemberListPresenter :
    BasePresenterImp<RoomCoreMemberContract.View2>(), RoomCoreMemberContract.Presenter {

    /**
     * Page cursor shared by every loadMemberData call; a refresh sets it to 0 and each successful
     * load adds 1, while a failed load leaves it unchanged.
     */
    private var pageIndex: Int = 0

    /**
     * 加载成员列表数据
     *
     * @param isLoadMore 是否加载更多
     * @param isRefresh 是否刷新（重置页码）
     */
    override fun loadMemberData(isLoadMore: Boolean, isRefresh: Boolean) {
        doOnCoroutine {

            if (isRefresh) {
                // The reset happens inside the coroutine, so the cursor is only read and changed
                // from that block.
                pageIndex = 0
            }
            // Cursors 0 and 1 both request server page 0. Example: cursor 0 asks for page 0 with
            // size 20, cursor 1 asks for page 0 with size 40, and cursor 2 asks for page 2 with
            // size 20.
            val pageValue =
                if (pageIndex == 0 || pageIndex == 1) 0 else pageIndex
            // The size-40 request at cursor 1 goes with isLoadMore being passed as false below,
            // even if the caller asked for load-more.
            val pageCount = if (pageIndex == 1) 40 else 20
            val memberResponse =
                NetData.Room.getMemberList(pageIndex = pageValue, size = pageCount)
            when (memberResponse) {
                is ApiResult.Failure -> {
                    // On failure the view's showLoading2 is called and the cursor does not
                    // advance, so the next call requests the same page again.
                    mView?.showLoading2()
                }

                is ApiResult.Success -> {
                    //更新页码
                    pageIndex = pageIndex + 1
                    val members = memberResponse.data

                    // All identity values are collected first so the aliases can be fetched in one
                    // getAliases call, not once per member.
                    val identityValue = ArrayList<String>()
                    members.memberList?.forEach {
                        identityValue.add(it.identityValue)
                    }
                    val remarkMap = UserAliasHelper.getAliases(identityValue)
                    members.memberList?.forEach {
                        it.avatarBox?.picFirst = true
                        // If the alias map is null or lacks an identity, the member's alisa is set
                        // to null.
                        it.alisa = remarkMap?.get(it.identityValue)
                    }

                    mView?.showMember(
                        memberResponse.data,
                        isLoadMore = isLoadMore && pageCount != 40,
                        isRefresh = isRefresh
                    )
                }
            }
        }

    }

    /**
     * 同意用户的上麦申请
     *
     * @param roomId 房间ID
     * @param identity 用户标识
     */
    override fun demoteMember(
        roomId: String?,
        identity: String,
        memberPosition: Int
    ) {

        // A null or empty room id returns before any loading indicator or request.
        if (roomId.isNullOrEmpty()) return
        doOnCoroutine {
            showLoading()
            val response = NetData.Room.agreeInteract(
                roomId = roomId,
                identityValue = identity
            )
            // Loading is hidden before the result is checked, so both failure and success clear
            // it.
            hidLoading()

            when (response) {
                is ApiResult.Failure -> {
                    showToast(response.exception.message)
                }

                is ApiResult.Success -> {
                    // Only success asks the view to refresh; on failure the exception message is
                    // shown as a toast.
                    showToast(R.string.ok)
                    //通知刷新
                    mView?.refreshMemberData()
                }
            }

        }
    }

    /**
     * 结束目标用户的互动
     *
     * @param roomId 房间ID
     * @param targetIdentity 目标用户标识
     */
    override fun transferMember(
        roomId: String?,
        targetIdentity: String,
        position: Int
    ) {
        if (roomId.isNullOrEmpty()) return
        doOnCoroutine {
            showLoading()
            val response = NetData.Room.endInteract(
                roomId = roomId,
                identityValue = targetIdentity
            )
            hidLoading()

            when (response) {
                is ApiResult.Failure -> {
                    showToast(response.exception.message)
                }

                is ApiResult.Success -> {
                    showToast(R.string.ok)
                    // Same as the other actions: the view is refreshed only after endInteract
                    // succeeds.
                    mView?.refreshMemberData()
                }
            }

        }
    }

    /**
     * 踢出用户
     *
     * @param roomId 房间ID
     * @param identity 目标用户标识
     */
    override fun kickOut(
        roomId: String?,
        identity: String
    ) {
        // A missing room id skips the kick-out request entirely, with no toast.
        if (roomId.isNullOrEmpty()) return
        doOnCoroutine {
            showLoading()
            val response = NetData.Room.kickOut(
                roomId = roomId,
                identityValue = identity
            )
            hidLoading()

            when (response) {
                is ApiResult.Failure -> {
                    showToast(response.exception.message)
                }

                is ApiResult.Success -> {
                    showToast(R.string.ok)
                    //通知刷新

                    mView?.refreshMemberData()
                }
            }

        }
    }

    /**
     * 刷新第一页成员数据
     */
    override fun loadMoreMembers() {
        doOnCoroutine {

            // Always requests page 0 with size 20 and never touches the pageIndex cursor.
            val memberResponse =
                NetData.Room.getMemberList(pageIndex = 0, size = 20)
            // hideLoading2 runs before the result is checked, so it is hidden on failure too;
            // failure is otherwise ignored.
            mView?.hideLoading2()
            when (memberResponse) {
                is ApiResult.Failure -> {
                }

                is ApiResult.Success -> {

                    val members = memberResponse.data

                    val identityValue = ArrayList<String>()
                    members.memberList?.forEach {
                        identityValue.add(it.identityValue)
                    }
                    val remarkMap = UserAliasHelper.getAliases(identityValue)
                    members.memberList?.forEach {
                        it.avatarBox?.picFirst = true
                        it.alisa = remarkMap?.get(it.identityValue)
                    }

                    // True is passed positionally as the second argument of showMember.
                    mView?.showMember(
                        memberResponse.data,
                        true
                    )
                }
            }
        }

    }

    /**
     * 邀请用户互动
     *
     * @param roomId 房间ID
     * @param identity 目标用户标识
     */
    override fun promoteMember(
        roomId: String?,
        identity: String,
        memberPosition: Int
    ) {
        if (roomId.isNullOrEmpty()) return

        // The event is reported before the request, so it is recorded even when the room id is
        // valid but the invite fails.
        EventReporter.reportRoomInsideInviteToMic("侧边栏")

        doOnCoroutine {

            // Unlike the other actions there is no loading indicator, and success shows no toast.
            val response = NetData.Room.inviteInteract(
                roomId = roomId,
                identityValue = identity
            )

            when (response) {
                is ApiResult.Failure -> {
                    showToast(response.exception.message)
                }

                is ApiResult.Success -> {
                    //通知刷新
                    mView?.refreshMemberData()
                }
            }

        }
    }

}
