// Stand-in for Aliyun SLS's network probes: DNS lookup and HTTP request done for real on a background thread;
// route tracing (mtr) needs raw sockets and answers with an error.
package com.aliyun.sls.android.network_diagnosis

import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import kotlin.concurrent.thread

class NetworkDiagnosis private constructor() {

    /**
     * No route is traced: the callback gets an error at once, on the calling thread, before mtr
     * returns. The real SDK reports the hops it traced.
     */
    fun mtr(request: INetworkDiagnosis.MtrRequest, callback: INetworkDiagnosis.Callback) {
        callback.onComplete(INetworkDiagnosis.Response(INetworkDiagnosis.Type.MTR, null, "mtr not supported"))
    }

    fun dns(request: INetworkDiagnosis.DnsRequest, callback: INetworkDiagnosis.Callback) {
        thread(name = "sls-dns", isDaemon = true) {
            val response = try {
                val addresses = InetAddress.getAllByName(request.domain).joinToString(",") { it.hostAddress ?: "" }
                INetworkDiagnosis.Response(INetworkDiagnosis.Type.DNS, addresses, null)
            } catch (e: Exception) {
                INetworkDiagnosis.Response(INetworkDiagnosis.Type.DNS, null, e.toString())
            }
            callback.onComplete(response)
        }
    }

    fun http(request: INetworkDiagnosis.HttpRequest, callback: INetworkDiagnosis.Callback) {
        thread(name = "sls-http", isDaemon = true) {
            val response = try {
                val start = System.currentTimeMillis()
                val conn = URL(request.domain).openConnection() as HttpURLConnection
                conn.connectTimeout = 5000
                conn.readTimeout = 5000
                val code = conn.responseCode
                conn.disconnect()
                INetworkDiagnosis.Response(INetworkDiagnosis.Type.HTTP, "code=$code time=${System.currentTimeMillis() - start}ms", null)
            } catch (e: Exception) {
                INetworkDiagnosis.Response(INetworkDiagnosis.Type.HTTP, null, e.toString())
            }
            callback.onComplete(response)
        }
    }

    companion object {
        private val instance = NetworkDiagnosis()

        @JvmStatic
        fun getInstance(): NetworkDiagnosis = instance
    }
}
