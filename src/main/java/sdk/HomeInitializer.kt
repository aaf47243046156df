package sdk

import app.helper.AppInitHelper

/** Starts what the home screen needs once it opens. */
object HomeInitializer {

    /** Applies the stored server-time offset and calibrates it against the server. */
    fun init() {
        AppInitHelper.initNetworkState()
    }
}
