// Stand-in: TheRouter field injector under another name (the same injector as parser.AutowiredInjector).
package injector

interface AutowiredInjector : parser.AutowiredInjector {
    /** The names other injector classes call [parse] by. */
    fun getValue(type: String, target: Any?, field: autowired.AutowiredField): Any? = parse(type, target, field)
    fun getFieldValue(type: String, target: Any?, field: autowired.AutowiredField): Any? = parse(type, target, field)
}
