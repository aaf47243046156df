/*
 * Repeatable class or property annotation, which the compiler drops after compiling.
 */
package app.parcel

@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
@Repeatable
annotation class OnViewClick
