/*
 * Attaches exposure tracking to moment list items. convert configures each item's ExposureLayout
 * and gives it a listener bound to that item's moment and to this provider. When an exposure of at
 * least 1500 ms is reported, the listener logs it and reports the moment id with a source label.
 * That label comes from the attached adapter's useOrigin and is read at report time, not at bind
 * time.
 */
package app.moment.provider

import app.helper.EventReporter
import app.log.LogHelper
import app.ui.BaseMsgProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.hebavior.ExposureLayout
import com.solvotec.moment.list.CommonMixMomentAdapter
import com.solvotec.moment.list.MixMoment
import view.exposure.ExposureCallback

abstract class ExposureMomentProvider : BaseMsgProvider<MixMoment>() {

  // 将列表来源映射为曝光上报使用的来源名称
  val exposureOrigin: String?
    get() = when (attachedAdapter?.useOrigin) {
      "Mainland_Moment_Home" -> {
        "国内渠道动态列表"
      }

      "Abroad_Moment_Home" -> {
        "Google渠道动态列表"
      }

      "Room_Homepage" -> {
        "房间内他人主页"
      }

      "Other_Homepage" -> {
        "他人主页"
      }

      "Self_Homepage" -> {
        "个人主页"
      }

      else -> {
        // An unknown or missing useOrigin yields null, including when no CommonMixMomentAdapter is
        // attached, and that null is still passed to the reporter.
        null
      }
    }

  val attachedAdapter: CommonMixMomentAdapter?
    get() = adapter as? CommonMixMomentAdapter

  override fun convert(helper: BaseViewHolder, data: MixMoment) {
    helper.getViewOrNull<ExposureLayout>(R.id.item_root)?.also {
      // These values go to ExposureLayout; the listener separately drops any reported duration
      // under 1500 ms.
      it.showRatio = 0.85f
      it.timeLimit = 1500
      it.exposureCallback = ExposureDurationListener(data, this)
    }
  }

  class ExposureDurationListener(
    private val moment: MixMoment, private val provider: ExposureMomentProvider
  ) : ExposureCallback {

    override fun onExposure(duration: Long?) {
      duration?.takeIf { it >= 1500 }?.let {
        moment.moment?.id?.let { momentId ->
          val exposureOrigin = provider.exposureOrigin
          LogHelper.instance.info(
            "MomentExposureProvider",
            "Exposure $momentId duration:$duration exposureOrigin:$exposureOrigin"
          )
          EventReporter.reportMomentOriginVisit(exposureOrigin, momentId, duration)
        }
      }
    }
  }
}
