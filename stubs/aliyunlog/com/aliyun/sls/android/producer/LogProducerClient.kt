// Stand-in for Aliyun SLS's producer: keeps each record as a line in the local persistent file instead of sending it.
package com.aliyun.sls.android.producer

import java.io.File

class LogProducerClient @Throws(LogProducerException::class) constructor(private val config: LogProducerConfig) {

    @Synchronized
    fun addLog(log: Log, flush: Int = 0): LogProducerResult = try {
        val line = (config.tags + log.content).entries.joinToString("\t") { "${it.key}=${it.value.replace('\n', ' ')}" }
        val file = File(config.persistentFilePath)
        file.parentFile?.mkdirs()
        file.appendText("${config.logstore}\t$line\n")
        LogProducerResult.LOG_PRODUCER_OK
    } catch (e: Exception) {
        LogProducerResult.LOG_PRODUCER_WRITE_ERROR
    }

    // The file is written per record, so a client holds nothing to free.
    fun destroyLogProducer() {}
}
