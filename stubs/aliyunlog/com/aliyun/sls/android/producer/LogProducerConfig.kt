// Stand-in for Aliyun SLS's producer settings; only the store name and the local file are used.
package com.aliyun.sls.android.producer

import android.content.Context

class LogProducerConfig @Throws(LogProducerException::class) constructor(context: Context) {
    private var endpointValue: String? = null
    private var projectValue: String? = null
    private var logstoreValue: String? = null
    private var topicValue: String? = null
    private var filePath: String = context.filesDir.absolutePath + "/sls_logs.dat"
    val logstore: String? get() = logstoreValue
    val persistentFilePath: String get() = filePath
    val tags = LinkedHashMap<String, String>()
    private var accessKeyId: String? = null

    fun setEndpoint(v: String?) { endpointValue = v }
    fun setProject(v: String?) { projectValue = v }
    fun setLogstore(v: String?) { logstoreValue = v }
    fun setTopic(v: String?) { topicValue = v }
    fun addTag(key: String, value: String) { tags[key] = value }
    /**
     * These settings are ignored here, unlike the real producer, which batches, buffers and sends
     * by these limits. The client stub appends each record to one file that never rotates.
     */
    fun setPacketLogBytes(v: Int) {}
    fun setPacketLogCount(v: Int) {}
    fun setPacketTimeout(v: Int) {}
    fun setMaxBufferLimit(v: Int) {}
    fun setSendThreadCount(v: Int) {}
    fun setPersistent(v: Int) {}
    fun setPersistentFilePath(v: String) { filePath = v }
    fun setPersistentForceFlush(v: Int) {}
    fun setPersistentMaxFileCount(v: Int) {}
    fun setPersistentMaxFileSize(v: Int) {}
    fun setPersistentMaxLogCount(v: Int) {}
    fun resetSecurityToken(accessKeyId: String?, accessKeySecret: String?, securityToken: String?) {
        this.accessKeyId = accessKeyId
    }
}
