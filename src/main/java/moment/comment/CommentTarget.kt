package moment.comment

import com.solvotec.commonbase.entity.CommentInfo

/**
 * The comment being replied to: its position in the comment list and the comment itself.
 */
data class CommentTarget(
    val targetId: Int?,
    val comment: CommentInfo?,
)
