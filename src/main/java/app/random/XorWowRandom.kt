package app.random

import java.io.InvalidObjectException
import java.io.Serializable

class XorWowRandom(
    x: Int,
    y: Int,
    z: Int,
    w: Int,
    v: Int,
    addend: Int
) : RandomGenerator(), Serializable {

    /**
     * seed1 and seed1.inv() can never both be zero, so a state built here always passes the
     * non-zero check.
     */
    constructor(seed1: Int, seed2: Int) : this(
        seed1, seed2, 0, 0, seed1.inv(), seed1 shl 10 xor seed2.ushr(4)
    )

    @JvmField var x = x
    @JvmField var y = y
    @JvmField var z = z
    @JvmField var w = w
    @JvmField var v = v
    @JvmField var addend = addend

    // Validate the seed, then discard the first 64 values
    init { checkNonZeroState(); repeat(64) { nextInt() } }

    /**
     * Returns a 32-bit integer containing [bitCount] of the lowest-order bits coming from
     * the next random number generated.
     *
     * Contract : The return value is random enough, that the caller may consider each and every bit
     * to be random.
     */
    override fun nextBits(bitCount: Int): Int = takeUpperBits(nextInt(), bitCount)

    override fun nextInt(): Int {
        var t = x
        t = t xor t.ushr(2)
        x = y
        y = z
        z = w
        val v0 = v
        w = v0
        v = v0 xor v0.shl(4) xor (t xor t.shl(1))
        // Overflow wraps; adding an odd constant modulo 2^32 cycles through all 2^32 values.
        addend += 362437
        return v + addend
    }

    fun checkNonZeroState() {
        // All-zero x..v would stay zero forever; addend is left out because it never feeds the
        // shift state.
        require(x or y or z or w or v != 0) { "Initial state must have at least one non-zero element." }
    }

    // Rejects a deserialized instance whose state is all zeros
    fun readResolve(): Any =
        try {
            checkNonZeroState()
            this
        } catch (cause: Throwable) {
            throw InvalidObjectException(cause.message).initCause(cause)
        }

    /** The [bitCount] upper bits of this value, as the lowest bits of the result (0 for 0 bits). */
    private fun takeUpperBits(value: Int, bitCount: Int): Int = value.ushr(32 - bitCount) and (-bitCount).shr(31)

    companion object Default {
        const val serialVersionUID: Long = 0L
    }
}
