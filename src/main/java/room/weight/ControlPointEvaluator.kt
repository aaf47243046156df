/*
 * Evaluates points on a quadratic Bézier curve from start to end through one fixed control point,
 * for an Android property animator, and stores the curve's heading in degrees in each point.
 */
package room.weight

import android.animation.TypeEvaluator
import app.room.RoomPkMeteorPoint
import kotlin.math.atan2

/**
 * 通过一个控制点画抛物线
 * @param controlPoint [RoomPkMeteorPoint] 控制点
 * @return [RoomPkMeteorPoint] 通过该控制点画出的点的轨迹
 */
class ControlPointEvaluator(private val controlPoint: RoomPkMeteorPoint) :
    TypeEvaluator<RoomPkMeteorPoint> {

    /**
     * Example: at t = 0.5 with start (0,0), control (100,200) and end (200,0), x = 100 and y =
     * 100. The derivatives are 200 and 0, so the angle is 0°. Coordinates are truncated by toInt.
     */
    override fun evaluate(t: Float, startValue: RoomPkMeteorPoint, endValue: RoomPkMeteorPoint): RoomPkMeteorPoint {
        // 等同于求一元二次方程
        val x =
            (((1 - t) * (1 - t) * startValue.x) + (2 * t * (1 - t) * controlPoint.x) + (t * t * endValue.x)).toInt()
        val y =
            (((1 - t) * (1 - t) * startValue.y) + (2 * t * (1 - t) * controlPoint.y) + (t * t * endValue.y)).toInt()
        // 求B'(t), 此函数的导数是一个一元一次方程
        // 当前点斜率
        val topK = 2 * (1 - t) * (controlPoint.x - startValue.x) + 2 * t * (endValue.x - controlPoint.x)
        val bottomK =
            2 * (1 - t) * (controlPoint.y - startValue.y) + 2 * t * (endValue.y - controlPoint.y)

        // 根据斜率，求出此刻抛物线的角度
        return RoomPkMeteorPoint(x, y, Math.toDegrees(atan2(bottomK.toDouble(), topK.toDouble())))
    }
}
