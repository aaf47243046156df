package commonbase.fix

import android.content.Context
import android.os.Build
import android.os.Bundle

/**
 * Fragment 状态恢复时类加载修复器：在 Android P 和 Q 上，
 * 为 Bundle 及其 "androidx.lifecycle.BundlableSavedStateRegistry.key" 下的嵌套 Bundle 设置 ClassLoader。
 */
object FragmentStateFixer {
    /**
     * 判断当前 SDK 是否需要修复
     */
    fun isAffectedSdk(): Boolean {
        // Only API 28 and 29 are patched; on every other level fixBundleClassLoader returns before
        // touching the bundle.
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.Q
                || Build.VERSION.SDK_INT == Build.VERSION_CODES.P
    }

    /**
     * 为 Bundle 及其内部的嵌套 Bundle 设置 ClassLoader。
     *
     * @param context 用于获取 ClassLoader
     * @param bundle  原始 Bundle
     */
    fun fixBundleClassLoader(context: Context, bundle: Bundle?) {
        bundle ?: return
        if (!isAffectedSdk()) return

        // 设置顶层 Bundle 的 ClassLoader
        bundle.classLoader = context.javaClass.classLoader

        // 处理嵌套的 BundlableSavedStateRegistry Bundle
        val savedRegistry = bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")

        // Only values that are themselves Bundles get the loader; other values are skipped, and a
        // missing registry bundle makes this a no-op.
        savedRegistry?.keySet()?.forEach { key ->
            val nestedBundle = savedRegistry.get(key) as? Bundle
            nestedBundle?.classLoader = context.javaClass.classLoader
        }
    }
}
