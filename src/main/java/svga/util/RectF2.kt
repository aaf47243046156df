/*
 * Immutable double-precision rectangle: origin x, y plus width and height.
 */
package svga.util

class RectF2(val x: Double, val y: Double, val width: Double, val height: Double) {
}
