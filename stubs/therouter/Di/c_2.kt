// Stand-in: TheRouter field description under its short name.
package Di

class c_2(type: String, key: String, id: Int, args: String, className: String, fieldName: String, required: Boolean, description: String) :
    autowired.AutowiredField(type, key, id, args, className, fieldName, required, description)
