/*
 * Lazily builds one shared OkHttpClient and hands out Retrofit proxies, caching one Retrofit per
 * API host plus service class name. Every call goes through that client: a 100 MB disk cache, no
 * connection retry, system DNS, and the encrypt/log and keep-alive interceptors. clearConnections
 * drops pooled connections when a stored preference allows it.
 */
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
import okhttp3.Cache
import okhttp3.Dns
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

object NetHelper {

    const val TAG = "NetHelper"

    /**
     * All Retrofits built by getRetrofit share this client and its connection pool.
     */
    private val client: OkHttpClient by lazy { buildClient() }

    private fun buildClient():OkHttpClient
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
        
        // Interceptors run in the order added, so EncryptAndLogInterceptor sees each request
        // before the keep-alive header is added.
        return OkHttpClient.Builder()
            .cache(Cache(PathHelper.appCacheFile, 1024 * 1024 * 100L))
            .retryOnConnectionFailure(false)
            .dns(object : Dns { override fun lookup(hostname: String) = lookupHosts(hostname) })
            .eventListenerFactory(NetworkListener.getFactory())
            .addInterceptor(EncryptAndLogInterceptor())
            .addInterceptor(KeepAliveInterceptor())
            .build()
    }

    /**
     * Any lookup failure becomes an empty address list rather than an exception from this method.
     */
    private fun lookupHosts(hostname:String):List<InetAddress>
    {
        return try {
            Dns.SYSTEM.lookup(hostname)
        }catch (e: Exception)
        {
            emptyList()
        }
    }

    fun clearConnections()
    {

        LogHelper.logInfo(TAG, "clearConnection")

        val connectionCount = client.connectionPool.connectionCount()

        LogHelper.logInfo(TAG, "clearConnection connectionCount = $connectionCount idleConnectionCount = ${client.connectionPool.idleConnectionCount()}")

        val cleanNetConnectionPoolInLaunch = SpHelper.isCleanNetConnectionPoolInLaunch()

        // Eviction runs later in the app scope, and only when the preference is set and the pool
        // held at least one connection at the time of the count.
        if(cleanNetConnectionPoolInLaunch && connectionCount > 0)
        {
            AppScopeHelper.launch {
                LogHelper.logInfo(TAG, "clearConnection evictAll connect")
                client.connectionPool.evictAll()
            }
        }else
        {
            LogHelper.logInfo(TAG, "clearConnection evictAll connect is empty or cleanNetConnectionPoolInLaunch:${cleanNetConnectionPoolInLaunch}")
        }
    }

    /**
     * Read and written only inside the synchronized getRetrofit; entries for an old host stay
     * after the host changes.
     */
    private val services: HashMap<String, Retrofit> = HashMap()

    @Synchronized
    private fun getRetrofit(serviceName: String): Retrofit {
        // With host H and class app.net.ApiService the key is H followed by the class name, so
        // each host gets its own Retrofit.
        val key = AppConfig.getApiHostUrl() + serviceName
        var service = services[key]
        if (service == null) {
            service = Retrofit.Builder()
                .baseUrl(AppConfig.getApiHostUrl())
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
            services[key] = service
        }
        return service
    }

    fun <T : Any> create(service: Class<T>): T = getRetrofit(service.name).create(service)

}
