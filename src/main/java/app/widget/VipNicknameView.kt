package app.widget

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import com.solvotec.commonbase.weight.CommonTextView
import kotlin.math.cos
import kotlin.math.sin

/**
 * A nickname that VIPs see painted with a gradient: setGradientColor paints the text from
 * [startColor] to [endColor] along [angle] (degrees, as GradientTextView takes it), and
 * resetVipNickname goes back to the plain text colour.
 */
class VipNicknameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : CommonTextView(context, attrs, defStyle) {

    private var colors: IntArray? = null
    private var angle = 0

    fun setGradientColor(startColor: Int, endColor: Int, angle: Int) {
        colors = intArrayOf(startColor, endColor)
        this.angle = angle
        applyGradient()
    }

    fun resetVipNickname() {
        colors = null
        paint.shader = null
        invalidate()
    }

    private fun applyGradient() {
        val c = colors ?: return
        paint.shader = LinearGradient(
            0f, 0f,
            (sin(Math.toRadians(angle.toDouble())) * width).toFloat(), (cos(Math.toRadians(angle.toDouble())) * height).toFloat(),
            c, null, Shader.TileMode.CLAMP,
        )
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyGradient()
    }
}
