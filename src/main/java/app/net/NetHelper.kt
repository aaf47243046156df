package app.net

import app.api.AppConfig
import app.gzip.EncryptAndLogInterceptor
import app.gzip.NetworkListener
import app.helper.AppScopeHelper
import app.helper.PathHelper
import app.helper.SpHelper
import app.log.LogHelper
import java.net.InetAddress
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import okhttp3.b_2
import wm.y_2
import xl.n_2
import xl.t_2

object NetHelper {

    const val TAG = "NetHelper"

    /**
     * Built once, on first use, and shared by every service from getRetrofit.
     */
    private val client: t_2 by lazy { buildClient() }

    private fun buildClient():t_2
    {
        // 该SSLContext仅做初始化，未设置到客户端
        val trustManager = TrustAllManager()
        try {
            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
        } catch (e: NoSuchAlgorithmException) {
            LogHelper.logError(TAG, "SSLContext.init failure error = " + e.message)
        } catch (e: KeyManagementException) {
            LogHelper.logError(TAG, "SSLContext.init failure error = " + e.message)
        }
        
        // 1024 * 1024 * 100L = 104,857,600, and the L makes the product a Long.
        return t_2.a_2()
            .g(b_2(PathHelper.appCacheFile, 1024 * 1024 * 100L))
            .t0(false)
            .s{lookupHosts(it)}
            .u(NetworkListener.get())
            .c(EncryptAndLogInterceptor())
            .c(KeepAliveInterceptor())
            .f()
    }

    private fun lookupHosts(hostname:String):List<InetAddress>
    {
        // Any lookup exception becomes an empty list instead of propagating.
        return try {
            n_2.b.a(hostname)
        }catch (e: Exception)
        {
            emptyList()
        }
    }

    fun clearConnections()
    {

        LogHelper.logInfo(TAG, "clearConnection")

        // This single reading decides whether the launch below runs.
        val connectionCount = client.M().a()

        LogHelper.logInfo(TAG, "clearConnection connectionCount = $connectionCount idleConnectionCount = ${client.M().e()}")

        val cleanNetConnectionPoolInLaunch = SpHelper.isCleanNetConnectionPoolInLaunch()

        if(cleanNetConnectionPoolInLaunch && connectionCount > 0)
        {
            // Runs asynchronously, so clearConnections returns before the launched work finishes.
            AppScopeHelper.launch {
                LogHelper.logInfo(TAG, "clearConnection evictAll connect")
                client.M().b()
            }
        }else
        {
            LogHelper.logInfo(TAG, "clearConnection evictAll connect is empty or cleanNetConnectionPoolInLaunch:${cleanNetConnectionPoolInLaunch}")
        }
    }

    private val services: HashMap<String, y_2> = HashMap()

    private fun getRetrofit(serviceName: String): y_2 {
        // The key includes the current host, so a host change builds a new instance while older
        // ones stay in the map.
        val key = AppConfig.getApiHostUrl() + serviceName
        var service = services[key]
        if (service == null) {
            service = y_2.b_2()
                .c(AppConfig.getApiHostUrl())
                .j(client)
                .b(ym.c_2.f())
                .f()
            services[key] = service
        }
        return service
    }

    fun <T : Any> create(service: Class<T>): T = getRetrofit(service.name).g(service)

}
