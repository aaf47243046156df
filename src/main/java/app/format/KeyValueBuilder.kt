/*
 * Collects lines of aligned key = value text in a buffer and writes them as one log entry. append
 * returns the builder for chaining, and flush logs the text then clears the buffer so the builder
 * can be reused.
 */
package app.format

import app.log.LogHelper

class KeyValueBuilder(private var keyWidth: Int) {
    private val buffer = StringBuilder()
    private val spaces = "                                                                                                    "

    fun append(key: String = "", value: String): KeyValueBuilder {
        // An empty key writes only the value; shorter keys are padded with spaces up to keyWidth,
        // e.g. width 10 and key id add 8 spaces.
        if (key.isEmpty()) {
            buffer.append("$value \n")
        } else if (key.length < keyWidth) {
            buffer.append(key + spaces.substring(0, keyWidth - key.length) + " = $value \n")
        } else {
            buffer.append("$key = $value \n")
        }
        return this
    }

    fun flush(tag: String) {
        val report = buffer.toString()
        LogHelper.logInfo(tag, report)
        buffer.clear()
    }

    companion object {
        fun create(width: Int = 50) = KeyValueBuilder(width)
    }
}
