// Stand-in for TheRouter's description of one routed field: its type, extra key and owner.
package autowired

open class AutowiredField(
    val type: String,
    val key: String,
    val id: Int,
    val args: String,
    val className: String,
    val fieldName: String,
    val required: Boolean,
    val description: String,
)
