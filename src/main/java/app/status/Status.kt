/*
 * Holds the integer status values -1, 0, 1 and 2, plus a source-only annotation for tagging
 * parameters, fields or functions that take one of them.
 */
package app.status

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Suppress("CanSealedSubClassBeObject", "unused", "ClassName")
class Status {

  companion object {

    const val NONE = -1
    const val ZERO = 0
    const val ONE = 1
    const val TWO = 2
  }

  @MustBeDocumented
  @Retention(AnnotationRetention.SOURCE)
  @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
  annotation class StatusTag
}
