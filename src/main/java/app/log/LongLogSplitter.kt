/*
 * Turns one Log into one or more serialized records for the write callback, keeping records within
 * byte limits. A message of at most 14336 UTF-8 bytes goes out as one record, with its tag trimmed
 * by truncateLog if the record exceeds 15360 bytes. A longer message gets a random id and is cut
 * into parts, each prefixed with a "[long_log id=… part=i/n]" header. A first pass counts the
 * parts so the header can show the total. findUtf8Boundary makes every cut, so code points are not
 * split.
 */
package app.log

import com.solvotec.yeetalk.proto.LogProtos
import java.util.UUID

object LongLogSplitter {
    /**
     * GLogUtils.writeLog also rejects records above this size (15360 bytes).
     */
    const val MAX_LOG_BYTES = 15 * 1024
    private const val MAX_PART_BYTES = 14 * 1024

    fun splitLog(
        log: LogProtos.Log,
        nextSequence: () -> Long,
        write: (ByteArray) -> Unit,
    ) {
        val originalMsg = log.msg
        val findUtf8Boundary1 = findUtf8Boundary(originalMsg, 0, MAX_PART_BYTES)
        val originalMsgSize = originalMsg.length
        // The boundary equals the string length only when the whole message fits in 14336 bytes.
        if (findUtf8Boundary1 == originalMsgSize) {
            write(truncateLog(log).toByteArray())
            return
        }

        val logId = UUID.randomUUID().toString()
        // Int.MAX_VALUE gives the widest possible numbers, so no real header is longer: 13 +
        // 36-character UUID + 6 + 21 + 2 = 78 bytes, leaving 14336 - 78 = 14258 message bytes per
        // part.
        val placeholderHeader = buildHeader(logId, Int.MAX_VALUE, Int.MAX_VALUE)
        val headerPlaceholderSize = placeholderHeader.toByteArray(Charsets.UTF_8).size
        val msgPerPartLimit = MAX_PART_BYTES - headerPlaceholderSize
        var countOffset = 0
        var totalParts = 0
        // Uses the same limit as the writing loop, so the cuts match; 30000 ASCII chars cut at
        // 14258, 28516 and 30000, giving 3 parts.
        while (countOffset < originalMsgSize) {
            countOffset = findUtf8Boundary(originalMsg, countOffset, msgPerPartLimit)
            totalParts++
        }

        val originalTag = log.tag
        // Long.MIN_VALUE gives the sequence its longest encoding, so the tag budget still holds
        // for any real sequence.
        val emptyProto = log.toBuilder().clearMsg().clearTag().setSequence(Long.MIN_VALUE).build()
        val maxTagBytes = (1018 - emptyProto.serializedSize).coerceAtLeast(0)
        val tagCut = findUtf8Boundary(originalTag, 0, maxTagBytes)
        // One builder is reused; each part overwrites the previous part's msg and sequence.
        val baseBuilder = log.toBuilder().setTag(originalTag.substring(0, tagCut))

        var offset = 0
        var part = 1
        while (offset < originalMsgSize) {
            val msgCut = findUtf8Boundary(originalMsg, offset, msgPerPartLimit)
            val content = buildHeader(logId, part, totalParts) + originalMsg.substring(offset, msgCut)
            val partLog = baseBuilder.setMsg(content)
                .setSequence(if (part == 1) log.sequence else nextSequence())
                .build()
            write(partLog.toByteArray())
            offset = msgCut
            part++
        }
    }

    fun truncateLog(log: LogProtos.Log): LogProtos.Log {
        // A record that is too large only has its tag shortened; msg is left whole.
        if (log.serializedSize <= MAX_LOG_BYTES) return log
        val builder = log.toBuilder().clearTag()
        val maxLen = (MAX_LOG_BYTES - 3 - builder.build().serializedSize).coerceAtLeast(0)
        return builder.setTag(log.tag.substring(0, findUtf8Boundary(log.tag, 0, maxLen))).build()
    }

    private fun buildHeader(logId: String, index: Int, total: Int): String =
        "[long_log id=$logId part=$index/$total]\n"

    // Returns the end offset of the longest run from [start] whose UTF-8 size fits in [maxBytes];
    // lone surrogates count as one byte.
    private fun findUtf8Boundary(value: String, start: Int, maxBytes: Int): Int {
        var byteCount = 0
        var offset = start
        while (offset < value.length) {
            val cp = value.codePointAt(offset)
            byteCount += when {
                cp <= 0x7F -> 1
                cp <= 0x7FF -> 2
                cp in 0xD800..0xDFFF -> 1
                cp <= 0xFFFF -> 3
                else -> 4
            }
            // Stops before the code point that would overflow, so it is left out: "aé" with
            // maxBytes 2 counts 1, then 3, and returns offset 1.
            if (byteCount > maxBytes) break
            offset += Character.charCount(cp)
        }
        return offset
    }
}
