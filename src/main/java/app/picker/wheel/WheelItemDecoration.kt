/*
 * Renders RecyclerView rows as if printed on a rotating drum. onDraw walks the visible positions,
 * skips the padding rows at each end, and sends each row to the vertical or horizontal draw
 * method. That method derives an angle from the row's distance to the centre, fades it with
 * alphaForAngle, tilts it through a Camera into the shared Matrix and calls the subclass's
 * drawItem. Each pass also records the centre row in centerItemPosition.
 */
package app.picker.wheel

import android.graphics.Camera
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class WheelItemDecoration(
    itemCount: Int,
    itemSize: Int,
    gravity: Int
) : RecyclerView.ItemDecoration() {
    private val sideScale = 0.75f
    private val unsetPosition: Int = -1
    var halfSize = 0f
    var anglePerItem = 0f
    var radius = 0f
    var camera: Camera? = null
    var matrix: Matrix? = null
    /**
     * Data position of the first row drawn within halfSize of the centre in the last onDraw, or -1
     * if there was none.
     */
    var centerItemPosition = -1
    var centerFound = false

    var itemCount = 0
    var itemSize = 0
    var gravity = 0

    companion object {
        const val GRAVITY_START = 1
        const val GRAVITY_CENTER = 2
        const val GRAVITY_END = 3
    }

    /**
     * Linear fade by absolute angle: 0° gives 255, 45° gives 127, and 90° or more gives 0, which
     * makes both draw methods skip the row.
     */
    open fun alphaForAngle(degree: Float): Int {
        val deg = Math.abs(degree)
        if (deg >= 90f) return 0
        return (255 * ((90 - deg) / 90)).toInt()
    }

    abstract fun drawItem(
        canvas: Canvas?, rect: Rect?, position: Int, alpha: Int,
        isCenterItem: Boolean, isVertical: Boolean
    )

    fun drawOverlay(canvas: Canvas?, rect: Rect?, isVertical: Boolean) { }

    open fun drawHorizontalItem(
        canvas: Canvas, rect: Rect, position: Int,
        parentCenterX: Float, parentCenterY: Float
    ) {
        // Same steps as drawVerticalItem along X, except the rotation is about Y with the opposite
        // sign.
        val truePosition = position - itemCount
        val centerX = rect.exactCenterX()
        val offset = centerX - parentCenterX
        val angle = anglePerItem * offset / itemSize
        val alpha = alphaForAngle(angle)
        if (alpha <= 0) return
        val angleRad = Math.toRadians(angle.toDouble())
        val transX = offset - radius * Math.sin(angleRad).toFloat()
        var isCenterItem = false
        if (!centerFound) {
            isCenterItem = offset <= halfSize && offset >= -halfSize
            if (isCenterItem) {
                centerItemPosition = truePosition
                centerFound = true
            }
        }
        canvas.save()
        canvas.translate(-transX, 0f)
        camera!!.save()
        camera!!.translate(0f, 0f, (radius * (1 - Math.abs(Math.cos(angleRad)))).toFloat())
        camera!!.rotateY(angle)
        camera!!.getMatrix(matrix)
        camera!!.restore()
        matrix!!.preTranslate(-centerX, -parentCenterY)
        matrix!!.postTranslate(centerX, parentCenterY)
        canvas.concat(matrix)
        drawItem(canvas, rect, truePosition, alpha, isCenterItem, false)
        canvas.restore()
    }

    open fun drawVerticalItem(
        canvas: Canvas, rect: Rect, position: Int,
        parentCenterX: Float, parentCenterY: Float
    ) {
        val truePosition = position - itemCount
        val centerY = rect.exactCenterY()
        val offset = centerY - parentCenterY
        // Example with itemCount 3 and itemSize 100: anglePerItem is about 9.47, so a row 200 px
        // below centre is at about 18.9° and gets alpha 201.
        val angle = anglePerItem * offset / itemSize
        val alpha = alphaForAngle(angle)
        if (alpha <= 0) return
        val angleRad = Math.toRadians(angle.toDouble())
        // With radius about 604.8, sin 18.9° projects that row about 196 px from centre, so the
        // canvas moves it 4 px back toward the middle.
        val transY = offset - radius * Math.sin(angleRad).toFloat()
        var isCenterItem = false
        if (!centerFound) {
            isCenterItem = offset <= halfSize && offset >= -halfSize
            if (isCenterItem) {
                centerItemPosition = truePosition
                centerFound = true
            }
        }
        canvas.save()
        canvas.translate(0f, -transY)
        camera!!.save()
        // Pushing the row back by radius * (1 - cos), about 33 px here, shrinks rows as they turn
        // away.
        camera!!.translate(0f, 0f, (radius * (1 - Math.abs(Math.cos(angleRad)))).toFloat())
        camera!!.rotateX(-angle)
        camera!!.getMatrix(matrix)
        camera!!.restore()
        // This makes the rotation pivot on the row's centre instead of the canvas origin.
        matrix!!.preTranslate(-parentCenterX, -centerY)
        matrix!!.postTranslate(parentCenterX, centerY)
        canvas.concat(matrix)
        drawItem(canvas, rect, truePosition, alpha, isCenterItem, true)
        canvas.restore()
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        centerItemPosition = unsetPosition
        if (parent.layoutManager !is LinearLayoutManager) {
            return
        }
        val layoutManager: LinearLayoutManager = parent.layoutManager as LinearLayoutManager
        val isVertical =
            layoutManager.orientation == LinearLayoutManager.VERTICAL
        val parentBounds = Rect(
            parent.left, parent.top, parent.right, parent.bottom
        )
        var startPos = layoutManager.findFirstVisibleItemPosition()
        if (startPos < 0) {
            return
        }
        val endPos = layoutManager.findLastVisibleItemPosition()
        centerFound = false
        if (startPos <= endPos) {
            while (true) {
                // The first and last itemCount positions are not drawn
                if (startPos >= itemCount) {
                    // Example: with itemCount 3 and 16 adapter rows, only positions 3 to 12 are
                    // drawn.
                    if (startPos >= layoutManager.itemCount - itemCount) {
                        break
                    }
                    val view = layoutManager.findViewByPosition(startPos)!!
                    val itemRect = Rect(view.left, view.top, view.right, view.bottom)
                    if (isVertical) {
                        drawVerticalItem(
                            canvas, itemRect, startPos, getScaledCenterX(parentBounds),
                            parentBounds.exactCenterY()
                        )
                    } else {
                        drawHorizontalItem(
                            canvas, itemRect, startPos, parentBounds.exactCenterX(),
                            parentBounds.exactCenterY()
                        )
                    }
                }
                if (startPos == endPos) {
                    break
                }
                startPos++
            }
        }
        drawOverlay(canvas, parentBounds, isVertical)
    }

    /**
     * With a parent centre X of 200, start gravity gives 350, end gives 50, and any other value
     * returns 200.
     */
    open fun getScaledCenterX(parentBounds: Rect): Float {
        val centerX = parentBounds.exactCenterX()
        val wrapScale: Float = when (gravity) {
            GRAVITY_START -> 1 + sideScale
            GRAVITY_END -> 1 - sideScale
            else -> return centerX
        }
        return centerX * wrapScale
    }

    init {
        // With itemCount 3 this is 180 / 19, about 9.47° per row.
        anglePerItem = 180f / (itemCount * 6 + 1)
        // Radius of the wheel so that one item spans anglePerItem degrees
        radius = (180 * itemSize / (anglePerItem * Math.PI)).toFloat()
        camera = Camera()
        matrix = Matrix()
        halfSize = itemSize.toFloat() / 2

        // Inside init the constructor parameters shadow these properties, so the lines above never
        // read the 0 defaults.
        this.itemCount = itemCount
        this.itemSize = itemSize
        this.gravity = gravity
    }
}
