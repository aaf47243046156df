/*
 * Subclass of ULongRangeBase that adds no members of its own.
 */
package app.ulong.range

class ULongRangeAlias : ULongRangeBase() {

}
