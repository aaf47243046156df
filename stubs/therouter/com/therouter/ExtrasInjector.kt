// Stand-in for TheRouter's default injector: reads a routed field's value from the target's extras.
package com.therouter

object ExtrasInjector : injection.AutowiredInjector, injector.AutowiredInjector, parser.AutowiredInjector,
    com.therouter.router.interceptor.AutowiredParser {

    override fun inject(type: String, target: Any?, field: autowired.AutowiredField): Any? {
        val extras = TheRouter.extrasOf(target) ?: return null
        @Suppress("DEPRECATION")
        val value = extras.get(field.key) ?: return null
        if (value !is String) return value
        return when (type) {
            "java.lang.Integer", "int" -> value.toIntOrNull()
            "java.lang.Long", "long" -> value.toLongOrNull()
            "java.lang.Boolean", "boolean" -> value.toBooleanStrictOrNull()
            "java.lang.Double", "double" -> value.toDoubleOrNull()
            "java.lang.Float", "float" -> value.toFloatOrNull()
            else -> value
        }
    }

    override fun parse(type: String, target: Any?, field: autowired.AutowiredField): Any? = inject(type, target, field)
}
