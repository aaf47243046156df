package com.solvotec.user.visitor

import com.solvotec.commonbase.base.BaseView
import visitor.UserVisitorItemState
import visitor.UserVisitorPageState

interface VisitorContract {
    interface View2 : BaseView {
        /**
         * 显示访客列表
         * @param pageState 页面状态
         * @param visitorList 访客列表
         * @param isRefresh 是否刷新
         */
        fun showVisitors(
            pageState: UserVisitorPageState,
            visitorList: List<UserVisitorItemState>,
            isRefresh: Boolean
        )

        /**
         * 完成加载更多
         */
        fun finishLoadMore()

        /**
         * 加载错误处理
         * @param msg 错误消息
         */
        fun onLoadError(msg: String)

        /**
         * 清空访客列表
         */
        fun clearVisitors()

        /**
         * 跳转到VIP充值
         * @param source 来源
         */
        fun toChargeVip(source: String = "19")

        /**
         * 获取可解锁数量
         * @return Int?
         */
        fun getUnlockCount(): Int?

        /**
         * 获取解锁限制
         * @return Int?
         */
        fun getUnlockLimit(): Int?
    }

    /**
     * loadVisitors(true) restarts paging; loadNextPage appends.
     */
    interface Presenter {
        /**
         * 加载访客列表
         * @param isRefresh 是否刷新
         */
        fun loadVisitors(isRefresh: Boolean)

        /**
         * 访客解锁
         * @param userId 用户ID
         */
        fun onVisitorUnlocked(userId: String)

        /**
         * 加载下一页
         */
        fun loadNextPage()
    }
}
