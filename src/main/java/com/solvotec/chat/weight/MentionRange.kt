/*
 * Holds a span's from and to offsets, serialized under the same JSON keys, and tests or snaps
 * other offsets against that span.
 */
package com.solvotec.chat.weight

import com.google.gson.annotations.SerializedName

data class MentionRange(
    @SerializedName("from") val from: Int,
    @SerializedName("to") val to: Int
) {
    fun overlaps(start: Int, end: Int): Boolean {
        return (start in (from + 1)..<to) || (end in (from + 1)..<to)
    }

    fun contains(start: Int, end: Int): Boolean {
        return from <= start && to >= end
    }

    fun snapToEnd(value: Int): Int {
        val distToStart = value - from
        val distToEnd = to - value
        // Ties go to the end: with from 4 and to 10, value 7 returns 10.
        return if (distToStart - distToEnd >= 0) to else from
    }

    fun matches(start: Int, end: Int): Boolean {
        return (from == start && to == end) || (from == end && to == start)
    }
}
