/*
 * Integer codes for follow actions, plus a source-only annotation of the same name for marking
 * parameters, fields and functions that carry them.
 */
package com.solvotec.chat.chat

class FollowActionType {
    companion object {
        const val NORMAL = 0
        const val FOLLOW_BY_CALL_MSG = 1
    }

    @Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION
    )
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class FollowActionType
}
