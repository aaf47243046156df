/*
 * Property marker that only source-level tools such as annotation processors see.
 */
package app.parcel

@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
annotation class ParcelIgnore
