// Stand-in for the Xiaomi push SDK's serializer (not served): a stats batch as UTF-8 JSON.
package com.xiaomi.push

import app.subscribe.StatsBatch
import org.json.JSONArray
import org.json.JSONObject

object p_2 {
    @JvmStatic
    fun f(batch: StatsBatch): ByteArray {
        val events = JSONArray()
        for (e in batch.events) {
            events.put(JSONObject().put("module", e.module.toInt()).put("type", e.type).put("value", e.value)
                .put("subValue", e.subValue).put("host", e.host).put("description", e.description).put("time", e.time))
        }
        return JSONObject().put("events", events).toString().toByteArray(Charsets.UTF_8)
    }
}
