/*
 * Declares the MVP contract for the moment detail page. MomentPresenter takes the activity's
 * requests (load, comment paging, like, follow, delete, comment and reply), and MomentView
 * receives the results to render.
 */
package com.solvotec.moment.moment

import com.solvotec.commonbase.base.BaseView
import com.solvotec.commonbase.base.MvpPresenter
import com.solvotec.commonbase.entity.CommentInfo
import com.solvotec.commonbase.entity.MomentInfo
import com.solvotec.commonbase.entity.UserInfo
import moment.comment.CommentTarget

interface MomentContract {
    interface MomentView : BaseView {
        fun showMomentInfo(momentInfo: MomentInfo?)
        fun updateLikeState(isLike: Boolean)
        fun showEmptyComments()
        /**
         * A null rootId means top-level rows to append. A value means replies for that root,
         * placed after lastCommentId, or after the root when it is 0. notMore defaults to null,
         * which leaves paging open.
         */
        fun showCommentData(
            rootId: Int?,
            lastCommentId: Int,
            data: List<CommentInfo>,
            notMore: Boolean? = null
        )

        fun insertComment(commentInfo: CommentInfo, pos: Int?, targetIsRoot: Boolean)
        fun showEmptyView()
        fun hideEmptyView()
        fun updateFollowState(isFollow: Boolean)
        fun finishRefresh()
        fun updateCommentLikeCount(commendId: Int, pos: Int, isRoot: Boolean, count: Int)
        fun showTranslation(translatedText: String)
    }

    interface MomentPresenter : MvpPresenter<MomentView> {
        fun loadMoment(momentId: Int)

        /**
         * lastCommentId 0 asks for the first page; rootId and specifyCommentId default to null, so
         * a plain call pages top-level comments.
         */
        fun getComment(
            momentId: Int,
            lastCommentId: Int,
            rootId: Int? = null,
            specifyCommentId: Int? = null,
        )

        fun likeMoment(momentId: Int?, liked: Boolean?)
        fun followUser(identity: String?, isFollow: Boolean, origin: Int)
        fun deleteMoment(momentId: Int)
        fun sendComment(momentId: Int, content: String, userId: String?)
        fun sendReply(momentId: Int?, publisher: UserInfo?, target: CommentTarget?, content: String)
        fun likeComment(commendId: Int, pos: Int, isRoot: Boolean)
        fun collectMoment(momentId: Int)
    }
}
