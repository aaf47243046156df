package com.solvotec.chat.call.invite.followed

import chat.callinvite.CallInviteItemState
import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter

/**
 * The view answers friend and checked queries so the presenter can set each row's starting state.
 * The presenter then pushes pages into the view.
 */
interface MutualFollowsContract {

    /**
     * 关注者页面协议
     */
    interface FollowsView : BaseView {

        /**
         * 显示关注者信息
         * @param uiStates 用户信息
         * @param refresh 是否刷新操作
         * @param noMore 是否无更多数据
         */
        fun showUiStates(uiStates: List<CallInviteItemState>, refresh: Boolean, noMore: Boolean)

        /**
         * 用户是否是朋友
         * @param userId 用户id
         */
        fun isUserFriend(userId: String): Boolean

        /**
         * 用户当前是否被选中
         * @param userId 用户id
         */
        fun isUserChecked(userId: String): Boolean
    }

    /**
     * 关注者页面代理协议
     */
    interface FollowsPresenter : MvpPresenter<FollowsView> {
        /**
         * 分页拉取关注者接口
         * @param isRefresh 是否刷新
         */
        fun fetchData(isRefresh: Boolean)
    }
}
