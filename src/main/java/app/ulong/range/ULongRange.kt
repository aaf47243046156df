/*
 * A closed range of ULong values with step 1, built on ULongProgression, whose first and last it
 * exposes as start and endInclusive. Membership, emptiness, equality and hashing all compare first
 * and last in unsigned order. Every empty range equals every other empty range and hashes to -1.
 */
package app.ulong.range

/**
 * A range of values of type `ULong`.
 */
@SinceKotlin("1.5")
public class ULongRange(
    start: ULong,
    endInclusive: ULong
) : ULongProgression(start, endInclusive, 1), UnsignedClosedRange<ULong>, UnsignedOpenRange<ULong> {

    public override val start: ULong
        get() {
            return this.first
        }

    public override val endInclusive: ULong
        get() {
            return this.last
        }

    @Deprecated(
        message = "Can throw an exception when it's impossible to represent the value with ULong type, " + "for example, when the range includes MAX_VALUE. " + "It's recommended to use 'endInclusive' property that doesn't throw.",
    )
    @SinceKotlin(version = "1.9")
    @WasExperimental(kotlin.b_2::class)
    public override val endExclusive: ULong
        get() {
            // Adding 1 to MAX_VALUE would wrap to 0 and give a wrong bound, so the getter throws
            // instead.
            if (this.last == ULong.MAX_VALUE) {
                throw IllegalStateException("Cannot return the exclusive upper bound of a range that includes MAX_VALUE.")
            }
            return last + 1u
        }

    public override fun contains(value: ULong): Boolean {
        return this.first <= value && value <= this.last
    }

    public override fun isEmpty(): Boolean {
        // For example, EMPTY has first MAX_VALUE and last 0, so it is empty.
        return this.first > this.last
    }

    public override fun toString(): String {
        return "$first..$last"
    }

    public override fun equals(other: Any?): Boolean {
        if (other is ULongRange) {
            // For example, 5..1 equals 9..2 because both are empty, even though their bounds
            // differ.
            return this.isEmpty() && other.isEmpty() || this.first == other.first && this.last == other.last
        }
        return false
    }

    public override fun hashCode(): Int {
        if (this.isEmpty()) {
            return -1
        }
        // The ULong shr is logical, so this XOR folds the high 32 bits into the low 32 bits before
        // truncating to Int.
        val first: Int = (this.first xor (this.first shr 32)).toInt()
        val last: Int = (this.last xor (this.last shr 32)).toInt()
        return first * 31 + last
    }

    public companion object {
        /**
         * An empty range of monotonically decreasing ULong values [ULong.MAX_VALUE] .. [ULong.MIN_VALUE].
         */
        public val EMPTY: ULongRange = ULongRange(ULong.MAX_VALUE, ULong.MIN_VALUE)
    }
}
