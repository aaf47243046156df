/*
 * Builds an OkHttpModelLoader for Glide, using the one OkHttpClient given to this factory.
 * teardown has nothing to release.
 */
package app.glide

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream
import okhttp3.OkHttpClient

class OkHttpLoaderFactory(private val client: OkHttpClient) :
  ModelLoaderFactory<GlideUrl, InputStream?> {

  override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream?> {
    return OkHttpModelLoader(client)
  }

  override fun teardown() {}
}
