/*
 * Pairs an operate id with its last show time, both zero by default.
 */
package app.model3

data class OperateDialogShowTime(
        var operateId: Int = 0,
        var lastShowTime: Long = 0
)
