// Stand-in: TheRouter's description of one routed field, as its generated injectors build it.
package com.therouter.router

class AutowiredItem(type: String, key: String, id: Int, args: String, className: String, fieldName: String, required: Boolean, description: String) :
    autowired.AutowiredField(type, key, id, args, className, fieldName, required, description)
