// Stand-in for one Aliyun SLS log record: named fields.
package com.aliyun.sls.android.producer

class Log {
    val content = LinkedHashMap<String, String>()

    fun putContent(key: String, value: String?) {
        content[key] = value ?: ""
    }
}
