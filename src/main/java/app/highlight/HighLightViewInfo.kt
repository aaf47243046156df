package app.highlight

import android.graphics.RectF

/**
 * Rects, stroke widths and colors for one highlighted view; type defaults to -1, transparent to
 * false.
 */
data class HighLightViewInfo(
    val rectF: RectF,   //目标view本身的rect
    val outStrokeRectF: RectF,  //外面高亮边框
    val insideStrokeRectF: RectF,  //内部高亮边框
    val radius: Float,   //控制目标点的角
    val insideStrokeWidth: Float,   //内边框宽度
    val outsideColorStrokeWidth:Float,    //外边框宽度
    val insideColor: Int,   //内框颜色
    val outsideColor: Int,   //外框颜色
    val type:Int=-1,  //view类型
    val bgColor: Int,  //背景颜色
    val transparent:Boolean=false  //是否透明
)
