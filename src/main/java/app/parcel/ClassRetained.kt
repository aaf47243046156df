/*
 * Class annotation kept in class files but hidden from reflection.
 */
package app.parcel

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class ClassRetained
