// Stand-in for Tencent MMKV's recovery choice on a damaged file.
package com.tencent.mmkv

enum class MMKVRecoverStrategic { OnErrorDiscard, OnErrorRecover }
