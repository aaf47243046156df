// Stand-in for Tencent MMKV's callback interface.
package com.tencent.mmkv

interface MMKVHandler {
    fun onMMKVCRCCheckFail(mmapID: String): MMKVRecoverStrategic
    fun onMMKVFileLengthError(mmapID: String): MMKVRecoverStrategic
    fun wantLogRedirecting(): Boolean = true
    fun mmkvLog(level: MMKVLogLevel, file: String, line: Int, function: String, message: String)
}
