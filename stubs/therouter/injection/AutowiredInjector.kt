// Stand-in: TheRouter field injector.
package injection

interface AutowiredInjector {
    fun inject(type: String, target: Any?, field: autowired.AutowiredField): Any?
}
