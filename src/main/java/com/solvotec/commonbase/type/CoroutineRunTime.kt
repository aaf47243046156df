package com.solvotec.commonbase.type

/** The lifecycle state a screen coroutine waits for before it runs. */
enum class CoroutineRunTime { Created, Started, Resumed }
