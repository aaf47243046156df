/*
 * Wraps the relationship description list taken from the "descs" JSON key.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RelationshipData(
    @SerializedName("descs")
    val descList: List<RelationshipDesc>
)
