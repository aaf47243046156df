// Stand-in for the Xiaomi push SDK (not served): this device has no Xiaomi push service.
package com.xiaomi.mipush.sdk

import android.os.Bundle
import java.io.Serializable

class MiPushMessage : Serializable {
    var messageId: String? = null
    var content: String? = null
    var extra: Map<String, String>? = null

    override fun toString(): String = "MiPushMessage(messageId=$messageId, content=$content, extra=$extra)"

    companion object {
        /** Reads a message put in a bundle under "key_message"; null when there is none. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): MiPushMessage? = bundle.getSerializable("key_message") as? MiPushMessage
    }
}
