/*
 * Holds two string signals, skip and end, plus an annotation kept at runtime for parameters and
 * fields that carry one of them.
 */
package app.status

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Suppress("unused", "ClassName")
class StreamSignal {
  companion object {

    const val SKIP = "skip"
    const val END = "end"
  }

  @MustBeDocumented
  @Retention(AnnotationRetention.RUNTIME)
  @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
  annotation class StreamSignalTag
}
