// Stand-in for FlutterBoost (not rebuilt here): opens its container pages, but no Dart code runs in them.
package com.idlefish.flutterboost.containers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import java.io.Serializable

open class FlutterBoostActivity : FlutterActivity() {
    /** The page's url and its parameters, from the intent. */
    val url: String?
        get() = intent?.getStringExtra(EXTRA_URL)

    @Suppress("UNCHECKED_CAST")
    val urlParams: Map<String, Any?>?
        get() = intent?.getSerializableExtra(EXTRA_URL_PARAM) as? Map<String, Any?>

    /**
     * Only counts the page and attaches no engine or Flutter view, unlike FlutterBoost.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FlutterContainerManager.instance().add()
    }

    override fun onDestroy() {
        FlutterContainerManager.instance().remove()
        super.onDestroy()
    }

    /** Builds the intent that opens a container page. */
    class CachedEngineIntentBuilder(private val activityClass: Class<out FlutterBoostActivity>) {
        private var destroyEngineWithActivity = false
        private var uniqueId: String? = null
        private var backgroundMode = FlutterActivityLaunchConfigs.BackgroundMode.opaque
        private var url: String? = null
        private var urlParams: Map<String, Any?>? = null

        fun destroyEngineWithActivity(destroyEngineWithActivity: Boolean): CachedEngineIntentBuilder = apply { this.destroyEngineWithActivity = destroyEngineWithActivity }
        fun uniqueId(uniqueId: String?): CachedEngineIntentBuilder = apply { this.uniqueId = uniqueId }
        fun backgroundMode(mode: FlutterActivityLaunchConfigs.BackgroundMode): CachedEngineIntentBuilder = apply { backgroundMode = mode }
        fun url(url: String?): CachedEngineIntentBuilder = apply { this.url = url }
        fun urlParams(params: Map<String, Any?>?): CachedEngineIntentBuilder = apply { urlParams = params }

        /**
         * No cached engine id is put in the intent, unlike FlutterBoost, which adds its shared
         * engine's id so the page attaches to that engine.
         */
        fun build(context: Context): Intent = Intent(context, activityClass)
            .putExtra(EXTRA_DESTROY_ENGINE, destroyEngineWithActivity)
            .putExtra(EXTRA_UNIQUE_ID, uniqueId)
            .putExtra(EXTRA_BACKGROUND_MODE, backgroundMode.name)
            .putExtra(EXTRA_URL, url)
            .putExtra(EXTRA_URL_PARAM, urlParams?.let { HashMap(it) } as Serializable?)
    }

    companion object {
        const val EXTRA_DESTROY_ENGINE = "destroy_engine_with_activity"
        const val EXTRA_UNIQUE_ID = "unique_id"
        const val EXTRA_BACKGROUND_MODE = "background_mode"
        const val EXTRA_URL = "url"
        const val EXTRA_URL_PARAM = "url_param"
    }
}
