/*
 * Declares one callback receiving an integer guide type and a list of HighLightViewInfo entries.
 */
package app.version.callback

import app.highlight.HighLightViewInfo

interface GuideCallback {
    fun onGuideShown(guideType: Int, highLightInfoList: List<HighLightViewInfo>)
}
