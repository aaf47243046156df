/*
 * Takes MMKV's callbacks: it sends MMKV's native log output to LogHelper and picks recovery when a
 * file fails its checks.
 */
package app.base

import app.log.LogHelper
import com.tencent.mmkv.MMKVHandler
import com.tencent.mmkv.MMKVLogLevel
import com.tencent.mmkv.MMKVRecoverStrategic

class MmkvLogHandler : MMKVHandler {
    /**
     * Returning true makes MMKV hand its logs to mmkvLog.
     */
    override fun wantLogRedirecting(): Boolean {
        return true
    }

    override fun mmkvLog(
        level: MMKVLogLevel,
        file: String,
        line: Int,
        function: String,
        message: String
    ) {
        // Every level is logged at info and the level is not shown. File, line and function prefix
        // the message.
        LogHelper.i(
            SdkApplication.mmkvTag,
            "<$file:$line::$function> $message"
        )
    }

    /**
     * On a CRC or file length error, MMKV is told to try to recover the file.
     */
    override fun onMMKVCRCCheckFail(mmapID: String): MMKVRecoverStrategic {
        return MMKVRecoverStrategic.OnErrorRecover
    }

    override fun onMMKVFileLengthError(mmapID: String): MMKVRecoverStrategic {
        return MMKVRecoverStrategic.OnErrorRecover
    }
}
