// Stand-in: TheRouter field injector under another name.
package parser

interface AutowiredInjector {
    fun parse(type: String, target: Any?, field: autowired.AutowiredField): Any?

    /** The name other injector classes call [parse] by. */
    fun resolve(type: String, target: Any?, field: autowired.AutowiredField): Any? = parse(type, target, field)
}
