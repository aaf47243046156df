// Stand-in: TheRouter field injector under another name.
package injector

interface AutowiredInjector {
    fun parse(type: String, target: Any?, field: autowired.AutowiredField): Any?
}
