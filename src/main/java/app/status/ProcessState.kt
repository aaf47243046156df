/*
 * Holds three string values that name how the process was entered, plus a source-only annotation
 * for marking places that expect one of them.
 */
package app.status

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

class ProcessState {
  companion object {
    const val HOT = "hot"
    const val COLD = "cold"
    const val RETURN_FOREGROUND = "return_foreground"
  }

  @MustBeDocumented
  @Retention(AnnotationRetention.SOURCE)
  @Target(AnnotationTarget.CLASS, AnnotationTarget.FILE, AnnotationTarget.VALUE_PARAMETER)
  annotation class ProcessStateTag
}
