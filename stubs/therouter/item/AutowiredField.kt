// Stand-in: TheRouter field description under another name.
package item

class AutowiredField(type: String, key: String, id: Int, args: String, className: String, fieldName: String, required: Boolean, description: String) :
    autowired.AutowiredField(type, key, id, args, className, fieldName, required, description)
