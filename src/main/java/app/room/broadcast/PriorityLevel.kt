/*
 * Defines priority levels 0 through 6 and an IntDef annotation that lets lint check Int
 * parameters, fields and functions against those constants.
 */
package app.room.broadcast

import androidx.annotation.IntDef

/**
 * 优先级等级类
 */
class PriorityLevel {
  @IntDef(
    PriorityLevel.PRIORITY_LEVEL_0,
    PriorityLevel.PRIORITY_LEVEL_1,
    PriorityLevel.PRIORITY_LEVEL_2,
    PriorityLevel.PRIORITY_LEVEL_3,
    PriorityLevel.PRIORITY_LEVEL_4,
    PriorityLevel.PRIORITY_LEVEL_5,
    PriorityLevel.PRIORITY_LEVEL_6,
  )
  /**
   * SOURCE retention keeps the marker for compile-time checks only, leaving nothing in the
   * compiled class.
   */
  @Retention(AnnotationRetention.SOURCE)
  @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
  @MustBeDocumented
  annotation class PriorityLevelMarker

  companion object {
    // 优先级等级0
    const val PRIORITY_LEVEL_0 = 0

    // 优先级等级1
    const val PRIORITY_LEVEL_1 = 1

    // 优先级等级2
    const val PRIORITY_LEVEL_2 = 2

    // 优先级等级3
    const val PRIORITY_LEVEL_3 = 3

    // 优先级等级4
    const val PRIORITY_LEVEL_4 = 4

    // 优先级等级5
    const val PRIORITY_LEVEL_5 = 5

    // 优先级等级6
    const val PRIORITY_LEVEL_6 = 6
  }
}
