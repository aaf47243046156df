/*
 * Records per-call network timings in NetCostCollectHelper, keyed by each request's request_id
 * header, and logs DNS results. OkHttp calls these hooks as a call starts and as each connection
 * attempt begins, succeeds or fails. getFactory builds a fresh listener for every call, so no
 * state carries between calls.
 */
package app.gzip

import app.helper.NetCostCollectHelper
import app.log.LogHelper
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Protocol

class NetworkListener : EventListener() {
    override fun callStart(call: Call) {
        super.callStart(call)
        // Stores the call-start time through setNetCallEndTime; here the header value may be null,
        // unlike in connectStart.
        NetCostCollectHelper.setNetCallEndTime(call.request().header("request_id"), System.currentTimeMillis())
    }

    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol)
        NetCostCollectHelper.setNetConnectEndTime(call.request().header("request_id"), System.currentTimeMillis())
    }

    override fun connectFailed(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?, ioe: IOException) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe)
        // A failed connection attempt also records a connect end time, so a start time is always
        // followed by an end.
        NetCostCollectHelper.setNetConnectEndTime(call.request().header("request_id"), System.currentTimeMillis())
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        super.connectStart(call, inetSocketAddress, proxy)
        // Skips recording when request_id is missing or empty.
        call.request().header("request_id").orEmpty().takeIf { it.isNotEmpty() }?.let {
            NetCostCollectHelper.setNetConnectStartTime(it, System.currentTimeMillis())
        }
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        super.dnsEnd(call, domainName, inetAddressList)
        LogHelper.logInfo("NetworkListener", "dnsEnd request_id :${call.request().header("request_id")} domainName: $domainName inetAddressList: $inetAddressList")
    }

    companion object {
        /**
         * 创建EventListener.Factory
         */
        fun getFactory(): EventListener.Factory {
            return EventListener.Factory {
                // Each call gets its own NetworkListener instance.
                NetworkListener()
            }
        }
    }
}
