package http2

/**
 * 按 id 存放的一组 Int 值，[presentBits] 记录哪些 id 已设置
 *
 * A set of Int values indexed by id; [presentBits] records which ids have been set
 */
class IndexedValues {

    companion object {

        const val UNSET_VALUE = 0xffff

        const val SLOT_COUNT = 10
        const val SLOT_1 = 1
        const val SLOT_2 = 2
        const val SLOT_4 = 4
        const val SLOT_5 = 5
        const val SLOT_6 = 6
        const val SLOT_7 = 7
    }

    /**
     * Bit n is 1 once id n has been set. SLOT_COUNT is 10, so only bits 0 through 9 are used and
     * one Int holds them all.
     */
    private var presentBits = 0

    private val values = IntArray(SLOT_COUNT)

    fun clear() {
        presentBits = 0
        values.fill(0)
    }

    fun valueAt(id: Int) = values[id]

    fun slot2OrDefault(defaultValue: Boolean): Boolean =
        if ((presentBits and (1 shl SLOT_2)) != 0)
            /**
             * Once the id is set, any stored value other than 1, such as 0 or 2, reads as false.
             */
            values[SLOT_2] == 1
        else
            defaultValue

    val slot1OrMinusOne: Int
        get() = if ((presentBits and (1 shl SLOT_1)) != 0) values[SLOT_1] else -1

    val slot7OrUnset: Int
        get() = if ((presentBits and (1 shl SLOT_7)) != 0) values[SLOT_7] else UNSET_VALUE

    val slot4OrMax: Int
        get() = if ((presentBits and (1 shl SLOT_4)) != 0) values[SLOT_4] else Int.MAX_VALUE

    fun slot5OrDefault(defaultValue: Int): Int =
        if ((presentBits and (1 shl SLOT_5)) != 0) values[SLOT_5] else defaultValue

    fun slot6OrDefault(defaultValue: Int): Int =
        if ((presentBits and (1 shl SLOT_6)) != 0) values[SLOT_6] else defaultValue

    fun isSet(id: Int) = presentBits and (1 shl id) != 0

    /**
     * Merges rather than replaces. Ids unset in other keep their current value here. Set ids go
     * through set, so their bits are marked too.
     */
    fun copyFrom(other: IndexedValues) {

        for (id in 0 until SLOT_COUNT)
            if (other.isSet(id))
                this[id] = other.valueAt(id)
    }

    /**
     * 设置 id 对应的值，id 越界时忽略
     *
     * Sets the value for the id; out-of-range ids are ignored
     */
    operator fun set(id: Int, value: Int): IndexedValues {

        // 仅接受有效范围内的 id
        if (id in 0..<values.size) {

            presentBits = presentBits or (1 shl id)
            values[id] = value
        }

        return this
    }

    /**
     * 已设置的值的个数
     *
     * Number of values that have been set
     */
    fun size(): Int {

        // For example, with ids 1, 4 and 7 set this returns 3.
        return Integer.bitCount(presentBits)
    }
}
