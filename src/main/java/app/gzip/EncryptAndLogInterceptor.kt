/*
 * Signs, rewrites and logs each outgoing OkHttp request, then decrypts the response body and
 * returns a plain-text copy. intercept calls prepareRequest to add device, app and session headers
 * plus an MD5 signature. For POST requests that carry an RpcRequestBody, it also rebuilds the body
 * from a data/interface/service map. After the call, readResponseBody buffers the body and passes
 * it to decryptBody, which streams it through GzipDecryptInputStream and falls back to plain text
 * or a plain GZIP read on failure. StringBuilder and ByteArrayOutputStream objects come from two
 * capped shared pools, and each obtain is paired with a release after the content is copied out.
 */
package app.gzip

import app.api.AppMemoryCache
import app.body.HeaderParser
import app.helper.EventReporter
import app.helper.NetCostCollectHelper
import app.helper.TimeFormatHelper
import app.log.AppLangHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.rpc.RpcRequestBody
import app.util2.EncryptHelper
import com.solvotec.commonbase.constant.OAID
import com.solvotec.commonbase.constant.appModel
import com.solvotec.commonbase.constant.appPackageName
import com.solvotec.commonbase.constant.appVersionCode
import com.solvotec.commonbase.constant.appVersionName
import com.solvotec.commonbase.constant.channel
import com.solvotec.commonbase.constant.deviceID
import com.solvotec.commonbase.constant.isVpn
import com.solvotec.commonbase.constant.sdkVersionName
import com.solvotec.commonbase.constant.simConfig
import com.solvotec.commonbase.utils.UserInfoManager
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.math.BigDecimal
import java.nio.charset.Charset
import java.util.Locale
import java.util.Random
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.zip.GZIPInputStream
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class EncryptAndLogInterceptor : Interceptor {

    companion object {
        private const val TAG = "EncryptAndLogInterceptor"
        private const val OS_TYPE = "android"

        // 缓冲区池配置
        private const val MAX_POOL_SIZE = 100

        // ByteArrayOutputStream池（用于响应解压缩）
        private val streamPool = ConcurrentLinkedQueue<ByteArrayOutputStream>()

        // StringBuilder池（用于字符串构建）
        private val builderPool = ConcurrentLinkedQueue<StringBuilder>()

        /**
         * 获取ByteArrayOutputStream，优先从池中复用
         */
        private fun obtainStream(): ByteArrayOutputStream {
            // Creates a new 1024-byte stream when the pool is empty, so callers never receive
            // null.
            return streamPool.poll() ?: ByteArrayOutputStream(1024) // Initial size for response streams
        }

        /**
         * 获取StringBuilder，优先从池中复用
         */
        private fun obtainBuilder(): StringBuilder {
            return builderPool.poll() ?: StringBuilder(256)
        }

        /**
         * 回收ByteArrayOutputStream到池中
         */
        private fun releaseStream(stream: ByteArrayOutputStream) {
            if (streamPool.size < MAX_POOL_SIZE) {
                try {
                    // 此操作会清空内部缓冲区
                    stream.reset()
                    // 验证重置是否成功
                    if (stream.size() == 0) {
                        // Only a stream that has reset to zero length is pooled, so a later
                        // obtainStream never sees bytes from an earlier response.
                        streamPool.offer(stream)
                    }
                } catch (e: Exception) {
                    LogHelper.logError(TAG, "Failed to reset ByteArrayOutputStream: $e")
                }
            }
        }

        /**
         * 回收StringBuilder到池中
         */
        private fun releaseBuilder(sb: StringBuilder) {
            if (builderPool.size < MAX_POOL_SIZE) {
                // Clears the length but keeps the capacity, so a builder that grew for a long log
                // message stays large in the pool.
                sb.setLength(0) // 清空内容
                builderPool.offer(sb)
            }
        }

        /**
         * 字符串反转
         */
        private fun reverseString(str: String): String {
            return StringBuilder(str).reverse().toString()
        }

        fun generateRequestId(): String {
            // Joins the millisecond clock and a random number in 0..9999 without padding, so the
            // length varies: clock 1000 and random 42 give "100042".
            return "${System.currentTimeMillis()}${Random().nextInt(10000)}"
        }

        fun generateNonce(): String {
            // Uses server time in seconds from TimeFormatHelper rather than the device clock; the
            // result becomes the timestamp header and, reversed, the tail of the signed string.
            return BigDecimal(TimeFormatHelper.getServerTimeSeconds()).toString()
        }
    }

    /**
     * 为请求添加标准头信息
     *
     * @param originalRequest 原始请求
     * @return 添加了头信息的新请求
     */
    private fun prepareRequest(originalRequest: Request): Pair<Request, Map<String, String>?> {
        val builder = originalRequest.newBuilder()
        val headersMap = LinkedHashMap<String, String>()

        // A caller-supplied request_id is reused; it is removed first because the signing loop
        // below adds it again with addHeader, which would otherwise leave two values.
        val requestIdHeader = originalRequest.header("request_id")
        val remove = !requestIdHeader.isNullOrEmpty()
        if (remove) {
            builder.removeHeader("request_id")
        }
        val timestamp = generateNonce()
        val request_id = requestIdHeader ?: generateRequestId()
        headersMap["request_id"] = request_id
        headersMap["app_bundle_id"] = appPackageName
        headersMap["app_device_id"] = deviceID
        headersMap["app_version"] = appVersionName
        headersMap["app_model"] = appModel
        headersMap["app_os_type"] = OS_TYPE
        headersMap["app_os_version"] = sdkVersionName
        headersMap["timestamp"] = timestamp
        // uuid carries the same deviceID value as app_device_id.
        headersMap["uuid"] = deviceID
        headersMap["is_vpn"] = isVpn().toString()
        // 拼接请求头并计算签名
        val buildMap = obtainBuilder()
        try {
            var first = true
            var totalLength = 0
            // Pre-sizes the pooled builder by counting each key, value and two separators per
            // pair.
            for ((key, value) in headersMap) {
                totalLength += key.length + value.length + 2 // 2 for & and =
            }
            buildMap.ensureCapacity(totalLength)
            // The LinkedHashMap's insertion order fixes the order of both the signed string and
            // the added headers, so reordering the entries above changes every signature.
            for ((key, value) in headersMap) {
                if (!first) {
                    buildMap.append("&")
                }
                buildMap.append(key).append("=").append(value)
                builder.addHeader(key, value)
                first = false
            }
            // Appends the reversed timestamp before hashing: with timestamp "123" the hashed input
            // ends in "&is_vpn=false321". toString copies the text before finally returns the
            // builder to the pool.
            var signature = buildMap.toString() + reverseString(timestamp)
            signature = EncryptHelper.encryptMd5ToString(signature).lowercase(Locale.getDefault())
            builder.addHeader("sign", signature)
        } finally {
            releaseBuilder(buildMap)
        }

        //追加登录Identity
        UserInfoManager.getIdentity().let {
            if (it.isNotEmpty()) {
                builder.addHeader("identity", it)
            }
        }
        //追加登录Session
        UserInfoManager.getAccessToken().let {
            if (it.isNotEmpty()) {
                builder.addHeader("access_token", it)
            }
        }
        // APP 本地化
        builder.addHeader("channel", channel)
        builder.addHeader("local", AppLangHelper.currentLang)
        builder.addHeader("app_version_code", appVersionCode.toString())
        builder.addHeader("adolescent_mode", AppMemoryCache.isInTeenMode().toString())
        // sim_config is sent only when simConfig is non-null, while oaid is always sent, as an
        // empty string when OAID is null.
        simConfig?.let { builder.addHeader("sim_config", it.toString()) }
        builder.addHeader("oaid", OAID.orEmpty())
        builder.addHeader("device_lang", AppLangHelper.systemLang)
        val requestBody = originalRequest.body
        if (originalRequest.method == "POST" && requestBody is RpcRequestBody) {
            val bodyApiHeadersMap = LinkedHashMap<String, String>()
            // Serialization errors are caught and logged rather than thrown, so a params object
            // that cannot be serialized still produces a request.
            val jsonBuilder = runCatching { JsonHelper.toJson(requestBody.params) }
            if (jsonBuilder.isFailure) {
                LogHelper.logError(TAG, "Failed to parse request body data: ${requestBody.params} error ${jsonBuilder.exceptionOrNull()}")
            }
            // Falls back to the JSON of an empty map, and to an empty string only if that also
            // fails.
            val params = jsonBuilder.getOrNull()
                ?: runCatching { JsonHelper.toJson(emptyMap<String, Any>()) }.getOrNull()
                ?: ""
            bodyApiHeadersMap["data"] = params
            // The interface and service keys are left out when null or empty; buildLogMessage
            // reads these same keys.
            requestBody.interfaceName?.let { interfaceName ->
                if (interfaceName.isNotEmpty()) {
                    bodyApiHeadersMap["interface"] = interfaceName
                }
            }
            requestBody.serviceName?.let { serviceName ->
                if (serviceName.isNotEmpty()) {
                    bodyApiHeadersMap["service"] = serviceName
                }
            }
            val bodyJson = runCatching { JsonHelper.toJson(bodyApiHeadersMap) }
            if (bodyJson.isFailure) {
                LogHelper.logError(TAG, "Failed to parse request body: ${bodyApiHeadersMap} error${bodyJson.exceptionOrNull()}")
            }
            // If serialization fails or HeaderParser.parse returns null, the original body is kept
            // while the added headers still apply.
            bodyJson.getOrNull()?.takeIf { it.isNotEmpty() }?.let { json ->
                val newBody = HeaderParser.parse(json)
                // 用生成的请求体替换原请求体
                newBody?.let { builder.post(it) }
            }
            // Returns the map too, so the log can show the API names and request data length;
            // non-RPC requests return null instead.
            return builder.build() to bodyApiHeadersMap
        }
        return builder.build() to null
    }

    /**
     * 读取并解析响应体
     *
     * @param response 响应对象
     * @return 解析后的响应内容
     */
    private fun readResponseBody(response: Response): String? {
        try {
            // Non-200 codes are reported, but the body is still read and decrypted.
            if (response.code != 200) {
                EventReporter.reportHttpErrorCode(response.code, response.message)
            }
            // With no content type, no decryption is attempted, and intercept then substitutes an
            // empty body.
            if (response.body!!.contentType() == null) {
                return null
            }
            val source = response.body!!.source()
            // Loads the whole body into the source's buffer; the clone below reads the text
            // without consuming that buffer.
            source.request(Long.MAX_VALUE) // Buffer the entire body.
            val buffer = source.buffer
            var charset: Charset? = Charset.forName("UTF-8")
            val contentType = response.body!!.contentType()
            if (contentType != null) {
                // contentType.charset returns the charset parameter of the Content-Type, or UTF-8
                // when none is given.
                charset = contentType.charset(charset)
            }
            val bodyString = buffer.clone().readString(charset!!)
            return decryptBody(bodyString)
        } catch (e: Exception) {
            LogHelper.logError(TAG, "handleResponse error：$e body: ${response.body} message${response.message}")
            return null
        } finally {
            // The original body is closed on every path, so intercept must build a new body from
            // the returned string.
            response.body?.close()
        }
    }

    @Throws(IOException::class)
    private fun decryptBody(encryptedString: String): String? {
        // Blank input returns null before any pooled stream is taken.
        if (encryptedString.isBlank()) return null

        // Use a pooled ByteArrayOutputStream to hold the decrypted/decompressed data
        val outputStream = obtainStream()
        var gzipInputStream: GzipDecryptInputStream? = null

        try {
            // Create our specialized InputStream
            gzipInputStream = GzipDecryptInputStream(encryptedString, 512)

            // isLarge selects a 256-byte read buffer; otherwise 512 bytes are used.
            val buffer = ByteArray(if (gzipInputStream.isLarge()) 256 else 512)
            var bytesRead: Int

            // Read chunks from our specialized InputStream and write to the output stream
            while (gzipInputStream.read(buffer).also { bytesRead = it } >= 0) {
                outputStream.write(buffer, 0, bytesRead)
            }

            // Convert the accumulated bytes in the output stream to a string
            return outputStream.toString(Charsets.UTF_8.displayName())

        } catch (e: Exception) {
            LogHelper.logError(TAG, "processDecryptGzipStream error: ${e.message}")
            // 在发生错误时，回退处理已解密的原始数据
            val decryptStream = gzipInputStream ?: return null
            val decryptedData = decryptStream.decryptedData ?: return null

            // 检查是否为Gzip数据，如果不是，直接以文本处理
            if (!decryptStream.isGzip()) {
                try {
                    // 直接将原始字节转换为字符串
                    return String(decryptedData, Charsets.UTF_8)
                } catch (ex: Exception) {
                    LogHelper.logError(TAG, "processDecryptGzipStream: failed to treat as plain text: $ex")
                    return null
                }
            }

            // 如果是Gzip数据，尝试以兼容方式解压缩
            var bais: ByteArrayInputStream? = null
            var gzis: GZIPInputStream? = null
            try {
                bais = ByteArrayInputStream(decryptedData)
                gzis = GZIPInputStream(bais)
                // Decompresses the whole decrypted array with the standard GZIPInputStream in one
                // readBytes call.
                return String(gzis.readBytes(), Charsets.UTF_8)
            } catch (ex: Exception) {
                LogHelper.logError(TAG, "processDecryptGzipStream compatible error: $ex") // 记录兼容解压缩错误
                return null
            } finally {
                bais?.close()
                gzis?.close()
            }
        } finally {
            // Ensure the GzipDecryptInputStream is closed properly
            try {
                // Close errors are logged and swallowed, and the inner finally still returns the
                // output stream to the pool.
                gzipInputStream?.close()
            } catch (e: Exception) {
                LogHelper.logError(TAG, "processDecryptGzipStream close error: $e")
            } finally {
                // Release the pooled ByteArrayOutputStream
                releaseStream(outputStream)
            }
        }
    }

    /**
     * 构建日志消息
     */
    private fun buildLogMessage(
        request: Request,
        responseCode: Int?,
        duration: Long,
        bodyApiHeadersMap: Map<String, String>?,
        strResponseBody: String?,
    ): String {
        // Pooled builder; toString copies the message before finally releases it.
        val logBuilder = obtainBuilder()
        try {
            logBuilder.append("|Url: ")
                .append(request.url).append(" |HttpCode: ")
                .append(responseCode).append(" ")
                .append("|Api: ")
                .append(bodyApiHeadersMap?.get("service").orEmpty()).append("  ")
                .append(bodyApiHeadersMap?.get("interface").orEmpty()).append(" |Duration: ")
                .append(duration).append("ms")
                .append("\n|REQ Header: ").append("{")
            for (i in 0 until request.headers.size) {
                if (i != 0) {
                    logBuilder.append(",")
                }
                val headerName = request.headers.name(i)
                // Masks access_token and identity values as *** whatever the name's case; every
                // other header value, including sign and the device id, is logged as sent.
                val headerValue = if (headerName.equals("access_token", true) || headerName.equals("identity", true)) "***" else request.headers.value(i)
                logBuilder.append("\"").append(headerName).append("\"")
                    .append(": ").append("\"").append(headerValue).append("\"")
            }
            logBuilder.append("}")
            // Only body lengths are logged, never their content; a missing data entry shows as
            // "empty".
            logBuilder.append("\n|REQ Body:  ").append(bodyApiHeadersMap?.get("data")?.let { "${it.length} chars" } ?: "empty")
            // intercept passes an empty string instead of null, so a failed read shows "0 chars".
            logBuilder.append("\n|RES Body:  ").append(strResponseBody?.let { "${it.length} chars" })
            return logBuilder.toString()
        } finally {
            releaseBuilder(logBuilder)
        }
    }

    /**
     * 拦截器主方法
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        // 准备请求头信息
        val (originalRequest, bodyApiHeadersMap) = prepareRequest(chain.request())

        // 执行请求并获取响应
        val startTime = System.currentTimeMillis()
        // The measured duration covers only chain.proceed, not request preparation or decryption.
        val response = chain.proceed(originalRequest)
        val endTime = System.currentTimeMillis()

        // Links the request_id header with the response code and the server's Request_chain
        // header.
        NetCostCollectHelper.setNetRemoteChain(
            originalRequest.header("request_id"),
            response.code,
            response.header("Request_chain")
        )
        // Consumes and closes the original response body.
        val strResponseBody = readResponseBody(response)
        // 构建并记录日志消息
        val logMessage = buildLogMessage(originalRequest, response.code, endTime - startTime, bodyApiHeadersMap, strResponseBody ?: "")
        LogHelper.logInfo(TAG, logMessage)
        val body = response.body
        // Replaces the closed body with the decrypted text and keeps the original content type; a
        // failed decryption yields an empty body.
        val newResponse = response.newBuilder().body((strResponseBody ?: "").toResponseBody(body!!.contentType())).build()
        return newResponse
    }
}
