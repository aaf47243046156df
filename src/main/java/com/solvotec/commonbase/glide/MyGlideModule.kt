/*
 * Configures Glide with an internal-storage disk cache and routes every GlideUrl download through
 * one OkHttp client built here. Two SpHelper flags decide whether that client logs full bodies and
 * uses GlideOkHttpDnsImpl for DNS. Both flags are read only when Glide calls registerComponents
 * during initialization. Manifest module parsing is switched off, so only this module's settings
 * apply.
 */
package com.solvotec.commonbase.glide

import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory as GlideHttpComponent
import com.bumptech.glide.load.model.GlideUrl as GlideUrlModel
import android.content.Context
import app.helper.SpHelper
import app.log.LogHelper
import app.glide.GlideOkHttpDnsImpl
import app.glide.OkHttpLoaderFactory
import app.glide.ProgressInterceptor
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.AppGlideModule as BaseGlideModule
import okhttp3.logging.HttpLoggingInterceptor
import androidx.annotation.Keep as KeepAnnotation
import okhttp3.OkHttpClient as HttpClient
import java.io.InputStream

/**
 * Glide图形缓存加载
 */
@KeepAnnotation
class MyGlideModule : BaseGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)
        //设置三方子组件注册
        builder.setDiskCache(GlideHttpComponent(
            context
        ))
    }

    override fun isManifestParsingEnabled(): Boolean {
        return false
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val okHttpBuilder = HttpClient.Builder()
        val nativeStatus = SpHelper.isGlideOkhttpLog
        val lifecycleStatus = SpHelper.isGlideOkhttpCustomDns
        LogHelper.logInfo(TAG, "glideOKHttpLog $nativeStatus glideOKHttpCustomDNS:$lifecycleStatus")
        if (nativeStatus) {
            // BODY level logs headers and full bodies, so each image download is written out
            // through logOkHttpMessage under the GlideOKHttpLog tag.
            val loggingInterceptor = HttpLoggingInterceptor { message: String -> logOkHttpMessage(message) }
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            okHttpBuilder.addInterceptor(loggingInterceptor)
        }
        if (lifecycleStatus) {
            okHttpBuilder.dns(GlideOkHttpDnsImpl())
        }
        // ProgressInterceptor is added whatever the flags are, and it goes after the optional
        // logging interceptor in the chain.
        okHttpBuilder.addInterceptor(ProgressInterceptor())
        // replace removes the existing GlideUrl-to-InputStream loaders, so every such load uses
        // the client built above.
        registry.replace(
            GlideUrlModel::class.java,
            InputStream::class.java,
            OkHttpLoaderFactory(okHttpBuilder.build())
        )
    }

    companion object {
        private const val TAG = "MyGlideModule"
        private fun logOkHttpMessage(content: String) {
            LogHelper.logInfo("GlideOKHttpLog", content)
        }
    }
}
