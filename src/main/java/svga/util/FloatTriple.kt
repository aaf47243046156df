/*
 * Immutable holder for an x, y position and a float value.
 */
package svga.util

class FloatTriple(val x: Float,val y:Float,val value:Float) {

}
