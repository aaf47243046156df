/*
 * Wraps the JSON ads array; adList is null when the key is absent.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class OperationAdData(@SerializedName("ads") private val data: List<OperationAdInfo>?) {
    val adList: List<OperationAdInfo>? get() = data
}
