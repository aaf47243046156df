/*
 * Wraps each OkHttp response body so that downloads can report progress. Callers register a
 * ProgressListener under a URL string in the shared registry. The wrapped body looks up its
 * listener by the request URL when it is created.
 */
package app.glide

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Progress listener interceptor, to retrieve the URL, set the listener here.
 */
class ProgressInterceptor : Interceptor {
  companion object ProgressRegistry {
    /**
     * A single map shared by all interceptors; every access is synchronized on it.
     */
    private val listeners: HashMap<String, ProgressListener> = HashMap()

    fun register(url: String, progressListener: ProgressListener) {
      synchronized(listeners) { listeners[url] = progressListener }
    }

    operator fun get(url: String): ProgressListener? {
      return synchronized(listeners) { listeners[url] }
    }

    fun unregister(url: String) {
      synchronized(listeners) { listeners.remove(url) }
    }
  }

  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    val response = chain.proceed(request)
    val note = request.url.toString()
    return response.newBuilder().body(response.body?.let {
      ProgressResponseBody(
        note,
        it
      )
    }).build()
  }
}
