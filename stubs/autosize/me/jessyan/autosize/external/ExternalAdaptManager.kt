// Stand-in for AndroidAutoSize's list of screens left unadapted.
package me.jessyan.autosize.external

class ExternalAdaptManager {
    private val cancelled = HashSet<String>()

    fun addCancelAdaptOfActivity(clazz: Class<*>) = apply { cancelled.add(clazz.name) }

    fun isCancelAdapt(clazz: Class<*>): Boolean = clazz.name in cancelled
}
