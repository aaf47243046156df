package app.body

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Turns the signed request's JSON (service, interface, data) into the body that is posted.
 */
object HeaderParser {
    fun parse(json: String): RequestBody? = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
}
