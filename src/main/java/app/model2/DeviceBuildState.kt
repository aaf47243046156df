/*
 * Describes a device's build and hardware details as a Gson-mapped object, with each snake_case
 * JSON key bound to a camelCase property through @SerializedName. Gson fills fields by reflection,
 * so a key missing from the JSON can leave even a non-null-typed field null.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * The nullable fields (the SoC, SKU and four device_* values) are the ones allowed to be absent.
 * cpuABIS holds the supported ABI names as a list.
 */
data class DeviceBuildState(
    @SerializedName("id")
    val id: String,
    @SerializedName("display")
    val display: String,
    @SerializedName("product")
    val product: String,
    @SerializedName("device")
    val device: String,
    @SerializedName("board")
    val board: String,
    @SerializedName("manufacturer")
    val manufacturer: String,
    @SerializedName("brand")
    val brand: String,
    @SerializedName("model")
    val model: String,
    @SerializedName("soc_manufacturer")
    val socManufacturer: String?,
    @SerializedName("soc_model")
    val socModel: String?,
    @SerializedName("bootloader")
    val bootloader: String,
    @SerializedName("hardware")
    val hardware: String,
    @SerializedName("sku")
    val sku: String?,
    @SerializedName("odm_sku")
    val odmSku: String?,
    @SerializedName("cpu_abis")
    val cpuABIS: List<String>,

    @SerializedName("device_mark_name")
    val deviceMarkName: String?,
    @SerializedName("device_brand_name")
    val deviceBrandName: String?,
    @SerializedName("device_os_name")
    val deviceOsName: String?,
    @SerializedName("device_os_version")
    val deviceOsVersion: String?,

)
