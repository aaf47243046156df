// Stand-in for Aliyun SLS's access settings.
package com.aliyun.sls.android.core.configuration

class Credentials {
    var endpoint: String? = null
    var project: String? = null
    var accessKeyId: String? = null
    var accessKeySecret: String? = null
    var securityToken: String? = null
    val networkDiagnosisCredentials = NetworkDiagnosisCredentials()

    class NetworkDiagnosisCredentials {
        var secretKey: String? = null
    }
}

class UserInfo {
    var uid: String? = null
    var channel: String? = null
}

class Configuration {
    var enableNetworkDiagnosis = false
}
