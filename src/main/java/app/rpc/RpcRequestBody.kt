/*
 * Turns an RPC call into an OkHttp JSON request body: the optional service and interface names and
 * the params map go into one object, which is written to the sink as UTF-8 bytes.
 */
package app.rpc

import app.log.JsonHelper
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

class RpcRequestBody(
    val serviceName: String? = null,
    val interfaceName: String? = null,
    val params: Map<*, *>?
) : RequestBody() {
    private var cachedJson: String? = null

    override fun contentType() = JSON_MEDIA_TYPE

    override fun writeTo(sink: BufferedSink) {
        val json = cachedJson ?: run {
            val map = mutableMapOf<String, Any?>()
            // A null name is left out of the object rather than written as a null field.
            if (serviceName != null) {
                map["service"] = serviceName
            }
            if (interfaceName != null) {
                map["interface"] = interfaceName
            }
            // params is converted to JSON first, and that result is stored under data, so it is
            // encoded a second time inside the outer object.
            map["data"] = JsonHelper.toJson(params)
            JsonHelper.toJson(map)
        }
        val bytes = json.toByteArray()
        sink.write(bytes, 0, bytes.size)
    }

    companion object {
        val JSON_MEDIA_TYPE: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
    }

}
