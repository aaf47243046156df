/*
 * Gson maps the JSON "resource" field into this holder, and resourceName returns it unchanged.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class HomepageManorAvatar(@SerializedName("resource") val resource: String) {
    val resourceName: String get() = resource

    override fun toString(): String {
        return "HomepageManorAvatar(resource=$resource)"
    }
}
