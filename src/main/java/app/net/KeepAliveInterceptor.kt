/*
 * An OkHttp interceptor that adds a Connection: Keep-Alive header to every outgoing request before
 * passing it on.
 */
package app.net

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * keep-alive拦截器
 */
class KeepAliveInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        requestBuilder.addHeader("Connection", "Keep-Alive")
        return chain.proceed(requestBuilder.build())
    }
}
