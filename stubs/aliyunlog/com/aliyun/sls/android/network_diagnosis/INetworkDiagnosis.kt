// Stand-in for Aliyun SLS's network probe requests and answers.
package com.aliyun.sls.android.network_diagnosis

interface INetworkDiagnosis {
    open class Request {
        var domain: String? = null
        var extension: Map<String, String>? = null
    }

    class MtrRequest : Request() {
        enum class Protocol { ALL, ICMP, UDP }
        var protocol: Protocol = Protocol.ICMP
    }

    class DnsRequest : Request()

    class HttpRequest : Request()

    enum class Type(val value: String) { MTR("mtr"), DNS("dns"), HTTP("http") }

    class Response(val type: Type, val content: String?, val error: String?)

    fun interface Callback {
        fun onComplete(response: Response?)
    }
}
