/*
 * Type-use annotation kept in class files but hidden from reflection.
 */
package app.parcel

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.BINARY)
annotation class TypeUseRetained
