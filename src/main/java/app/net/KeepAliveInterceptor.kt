package app.net

import java.io.IOException
import okhttp3.n_2
import xl.q_2

/**
 * keep-alive拦截器
 */
class KeepAliveInterceptor : q_2 {

    @Throws(IOException::class)
    override fun intercept(chain: q_2.a_2): n_2 {
        // Each request passed on carries the header pair Connection: Keep-Alive.
        val requestBuilder = chain.U().p()
        requestBuilder.a("Connection", "Keep-Alive")
        return chain.c(requestBuilder.b())
    }
}
