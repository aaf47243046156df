/*
 * Implements X509TrustManager by accepting client certificate chains without checks and passing
 * server chains to the platform's default trust manager. That default manager is built anew from
 * TrustManagerFactory on each server check.
 */
package app.net

import android.annotation.SuppressLint
import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * 描述：证书信任管理器（这里需要实现三个方法）
 */
class TrustAllManager : X509TrustManager {
    @SuppressLint("TrustAllX509TrustManager")
    override fun checkClientTrusted(
        chain: Array<X509Certificate>,
        authType: String
    ) {
    }

    @SuppressLint("TrustAllX509TrustManager")
    override fun checkServerTrusted(
        chain: Array<X509Certificate>,
        authType: String
    ) {
        defaultTrustManager().checkServerTrusted(chain, authType)
    }

    private fun defaultTrustManager(): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        // Initialising with a null KeyStore loads the system default trust store; first() throws
        // if the factory yields no X509 manager.
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    override fun getAcceptedIssuers(): Array<X509Certificate?> {
        return arrayOfNulls(0)
    }
}
