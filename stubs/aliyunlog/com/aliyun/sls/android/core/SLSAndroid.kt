// Stand-in for the Aliyun SLS SDK entry (the log service is not rebuilt): keeps settings and user info locally.
package com.aliyun.sls.android.core

import android.content.Context
import com.aliyun.sls.android.core.configuration.Configuration
import com.aliyun.sls.android.core.configuration.Credentials
import com.aliyun.sls.android.core.configuration.UserInfo
import com.aliyun.sls.android.producer.LogProducerResult

object SLSAndroid {
    var configuration: Configuration = Configuration()
        private set
    private var currentCredentials: Credentials? = null
    private var currentUserInfo: UserInfo? = null
    val credentials: Credentials? get() = currentCredentials
    val userInfo: UserInfo? get() = currentUserInfo
    var utdid: String? = null
        private set
    private var credentialsCallback: ((String?, LogProducerResult?) -> Unit)? = null

    @JvmStatic
    fun preInit(context: Context, credentials: Credentials, optionConfiguration: (Configuration?) -> Unit) {
        currentCredentials = credentials
        optionConfiguration(configuration)
    }

    @JvmStatic
    fun initialize(context: Context, credentials: Credentials, optionConfiguration: (Configuration?) -> Unit) {
        currentCredentials = credentials
        optionConfiguration(configuration)
    }

    /**
     * The callback is kept but never called here. The real SDK calls it on a credentials error
     * while sending, so a refresh done there never runs.
     */
    @JvmStatic
    fun registerCredentialsCallback(callback: (String?, LogProducerResult?) -> Unit) {
        credentialsCallback = callback
    }

    @JvmStatic
    fun setCredentials(credentials: Credentials) {
        currentCredentials = credentials
    }

    @JvmStatic
    fun setUtdid(context: Context, id: String?) {
        utdid = id
    }

    @JvmStatic
    fun setUserInfo(info: UserInfo) {
        currentUserInfo = info
    }
}
