/*
 * Type-use annotation the compiler drops, so only source tooling sees it.
 */
package app.parcel

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class TypeUseSourceOnly
