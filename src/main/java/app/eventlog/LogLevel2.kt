/*
 * Bit-flag log levels. BASIC is 1, DETAIL 0x10, VERBOSE 0x1000, NETWORK 0x10000 and STORAGE
 * 0x100000. FULL (0x11) combines BASIC and DETAIL, and ALL (0x111111) sets those five bits plus
 * 0x100, which has no named level. `and` and `or` return new instances.
 */
package app.eventlog

/**
 * 日志等级2
 */
open class LogLevel2 {
    /**
     * Only withValue changes it. withValue mutates the receiver and returns the same instance, so
     * calling it on a constant from a getter would change that constant for every caller.
     */
    var value: Int = 0
        private set

    /**
     * For example, FULL and DETAIL gives 0x11 and 0x10 = 0x10.
     */
    infix fun and(other: LogLevel2): LogLevel2 {
        val result = value and other.value
        return LogLevel2().withValue(result)
    }

    /**
     * For example, BASIC or VERBOSE gives 0x1001.
     */
    infix fun or(other: LogLevel2): LogLevel2 {
        val result = value or other.value
        return LogLevel2().withValue(result)
    }

    fun withValue(value: Int): LogLevel2 {
        this.value = value
        return this
    }

    companion object{
        fun getNONE(): LogLevel2 {
            return NONE
        }

        fun getBasic(): LogLevel2 {
            return BASIC
        }

        fun getDetail(): LogLevel2 {
            return DETAIL
        }

        /**
         * Returns FULL (0x11), which is BASIC plus DETAIL.
         */
        fun getPrivate(): LogLevel2 {
            return FULL
        }

        fun getVerbose(): LogLevel2 {
            return VERBOSE
        }

        fun getNetwork(): LogLevel2 {
            return NETWORK
        }

        fun getStorage(): LogLevel2 {
            return STORAGE
        }

        fun getAll(): LogLevel2 {
            return ALL
        }

        private val NONE = LogLevel2().withValue(0)

        private val BASIC = LogLevel2().withValue(1)
        private val DETAIL = LogLevel2().withValue(1.shl(4))
        private val FULL = LogLevel2().withValue(0x11)
        private val VERBOSE = LogLevel2().withValue(1.shl(12))
        private val NETWORK = LogLevel2().withValue(1.shl(16))
        private val STORAGE = LogLevel2().withValue(1.shl(20))
        private val ALL = LogLevel2().withValue(0x111111)


    }
}
