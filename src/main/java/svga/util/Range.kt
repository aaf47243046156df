/*
 * Immutable span given as a start location and a length, both ints.
 */
package svga.util

class Range(val location: Int, val length: Int) {
}
