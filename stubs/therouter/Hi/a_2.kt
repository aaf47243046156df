// Stand-in: TheRouter field injector under its short name.
package Hi

interface a_2 {
    fun a(type: String, target: Any?, field: autowired.AutowiredField): Any?
}
