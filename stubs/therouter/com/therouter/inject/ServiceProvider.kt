// Stand-in for TheRouter's @ServiceProvider: marks a class that the generated providers hand out.
package com.therouter.inject

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class ServiceProvider(val returnType: kotlin.reflect.KClass<*> = Any::class, val params: Array<kotlin.reflect.KClass<*>> = [])
