/*
 * Maps three ConvType values to fixed label strings, and every other value yields null.
 */
package app.codes

import com.solvotec.commonbase.type.ConvType

/**
 * 统一的ConvType标签获取
 */
fun ConvType.conversationTypeLabel(): String? {
    return when (this) {
        ConvType.C2C -> "C2C"
        ConvType.Group -> "Group"
        // Community yields "Family" rather than its own name.
        ConvType.Community -> "Family"
        else -> null
    }
}
