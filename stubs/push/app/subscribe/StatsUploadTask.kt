// Stand-in for the Xiaomi push SDK's stats upload (not served): the batch would go over the push channel, which
// this device lacks, so it is taken and logged.
package app.subscribe

import com.xiaomi.push.c_2
import com.xiaomi.push.p_2
import com.xiaomi.push.service.XMPushService
import com.xiaomi.push.service.ay
import logging.Logger

class StatsUploadTask(private val service: XMPushService, private val channel: ay.b_2) {
    fun execute() {
        val batch = c_2.f().c() ?: return
        Logger.log("stats batch of ${p_2.f(batch).size} bytes not sent: no push channel")
    }
}
