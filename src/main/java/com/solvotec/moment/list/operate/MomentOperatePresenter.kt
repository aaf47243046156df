/*
 * Carries out moment-list actions for an OperateContract.View2: toggling follow on a user,
 * blocking a user, deleting or hiding a moment, and removing a room. Each action checks its input
 * first, then runs a User, Moment or Room request inside doOnCoroutine. An ApiResult.Failure shows
 * the exception message as a toast and stops there; otherwise the view is notified. reportMoment
 * only chooses between hideMoment, deleteMoment and blockRoom, and blockMoment and shareMoment run
 * the same block request with different event reports.
 */
package com.solvotec.moment.list.operate

import app.chat.call2.ChatPresenter
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.moment.R
import com.solvotec.moment.list.MixMoment
import app.helper.BlackListHelper
import app.helper.EventReporter
import app.helper.RouterHelper
import netdata.NetData.Moment
import netdata.NetData.Room
import netdata.NetData.User
import app.common.flow.ApiResult

class MomentOperatePresenter: BasePresenterImp<OperateContract.View2>(), OperateContract.Presenter {

    /**
     * Resolved through RouterHelper on first use in blockUser; the result is nullable, so the call
     * on it is skipped when no service is returned.
     */
    private val mConvDataSourceExportHandle by lazy {
        RouterHelper.getService(ChatPresenter::class.java)
    }

    override fun blockUser(userInfo: UserInfo?) {
        val it = userInfo ?: return
        doOnCoroutine {

            // Flips the current follow flag, so a followed user is unfollowed and the other way
            // round. The view hears of the new value only after User.follow succeeds, and only a
            // new follow sets the chat service's current user and opens the report screen.
            val follow = !it.isFollow
            val identity = it.identity
            val userResult = User.follow(identity, follow, 8)
            if (userResult is ApiResult.Failure) {
                showToast(userResult.exception.message)
                return@doOnCoroutine
            }
            mView?.onFollowChanged(follow)
            if (follow) {
                mConvDataSourceExportHandle?.setCurrentUserId(identity)
                mView?.openReport()
            }
        }
    }

    override fun reportMoment(mixMoment: MixMoment?) {
        if (mixMoment == null) {
            return
        }
        // When the author's identity matches either the current identity or the user signature, an
        // attachType 4 moment is hidden instead of deleted. Other content moments are deleted,
        // room moments go to blockRoom, and a MixMoment that is neither does nothing.
        if (mixMoment.isContentMoment()) {
            val momentId = mixMoment.moment?.id ?: return
            // Type 4 moments of the current user go through the love moment endpoint
            if (mixMoment.moment?.attachType == 4) {
                if (mixMoment.userInfo?.identity == UserInfoManager.getIdentity()) {
                    hideMoment(momentId)
                    return
                }

                if (mixMoment.userInfo?.identity == UserInfoManager.userSignature) {
                    hideMoment(momentId)
                    return
                }
            }
            deleteMoment(momentId)
            return
        }

        if (mixMoment.isRoomMoment()) {
            val roomId = mixMoment.room?.roomId ?: return
            blockRoom(roomId)
        }
    }

    override fun blockMoment(mixMoment: MixMoment) {
        val userId = mixMoment.userInfo?.identity
        if (userId.isNullOrEmpty()) {
            return
        }

        // The click event is reported only for a non-zero moment id; a missing moment skips the
        // report, but the block still runs.
        mixMoment.moment?.id?.let {
            if (it != 0) {
                EventReporter.reportMomentTabRemoveBlockClick(userId, it)
            }
        }
        showLoading()
        doOnCoroutine {
            // On success the user id is also passed to BlackListHelper.block before the view is
            // told through onRemoveDone.
            val blockResult = User.blockUser(userId, true)
            hidLoading()
            if (blockResult is ApiResult.Failure) {
                showToast(blockResult.exception.message)
            } else {
                showToast(R.string.remove_success)
                BlackListHelper.block(userId)
                mView?.onRemoveDone()
            }
        }
    }

    override fun shareMoment(mixMoment: MixMoment) {
        val userId = mixMoment.userInfo?.identity
        if (userId.isNullOrEmpty()) {
            return
        }

        // The page id prefers the moment id as text, so moment 42 gives "42"; the room id is used
        // only when there is no moment id, and an empty result skips the event.
        val pageId = mixMoment.moment?.id?.toString() ?: mixMoment.room?.roomId
        if (!pageId.isNullOrEmpty()) {
            EventReporter.reportProfileMomentBlockClick(userId, pageId)
        }
        showLoading()
        doOnCoroutine {
            val blockResult = User.blockUser(userId, true)
            hidLoading()
            if (blockResult is ApiResult.Failure) {
                showToast(blockResult.exception.message)
            } else {
                showToast(R.string.remove_success)
                BlackListHelper.block(userId)
                mView?.onRemoveDone()
            }
        }
    }

    override fun blockRoom(roomId: String?) {
        if (roomId.isNullOrEmpty()) {
            return
        }
        doOnCoroutine {
            val roomResult = Room.deleteRoomFromFlow(roomId)
            if (roomResult is ApiResult.Failure) {
                showToast(roomResult.exception.message)
                return@doOnCoroutine
            }
            mView?.onDeleteDone()
        }
    }

    override fun hideMoment(id: Int) {
        doOnCoroutine {
            // Unlike deleteMoment this calls Moment.deleteLoveMoment, but both end in onDeleteDone
            // on success.
            val blockResult = Moment.deleteLoveMoment(id)
            if (blockResult is ApiResult.Failure) {
                showToast(blockResult.exception.message)
                return@doOnCoroutine
            }
            mView?.onDeleteDone()
        }
    }

    override fun deleteMoment(id: Int) {
        doOnCoroutine {
            val blockResult = Moment.deleteMoment(id)
            if (blockResult is ApiResult.Failure) {
                showToast(blockResult.exception.message)
                return@doOnCoroutine
            }
            mView?.onDeleteDone()
        }
    }

}
