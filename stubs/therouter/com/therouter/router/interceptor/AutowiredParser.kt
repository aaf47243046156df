// Stand-in: TheRouter field injector, as its generated injectors call it.
package com.therouter.router.interceptor

interface AutowiredParser {
    fun parse(type: String, target: Any?, field: autowired.AutowiredField): Any?
}
