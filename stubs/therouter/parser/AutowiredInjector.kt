// Stand-in: TheRouter field injector under another name.
package parser

interface AutowiredInjector {
    fun parse(type: String, target: Any?, field: autowired.AutowiredField): Any?
}
