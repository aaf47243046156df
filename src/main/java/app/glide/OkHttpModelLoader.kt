/*
 * Maps each GlideUrl to an OkHttpDataFetcher on the given client and keys the load by the URL
 * itself. handles accepts every model, so no URL is refused.
 */
package app.glide

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey
import java.io.InputStream
import okhttp3.OkHttpClient

class OkHttpModelLoader(private val client: OkHttpClient) :
  ModelLoader<GlideUrl, InputStream?> {

  override fun buildLoadData(
    model: GlideUrl, width: Int, height: Int, options: Options
  ): ModelLoader.LoadData<InputStream?> {
    return ModelLoader.LoadData(ObjectKey(model), OkHttpDataFetcher(client, model))
  }

  override fun handles(model: GlideUrl): Boolean {
    return true
  }
}
