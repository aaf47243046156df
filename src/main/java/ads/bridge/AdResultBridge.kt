/*
 * Implements TranslateRewardAdService by passing each result and its source unchanged to the
 * matching TranslateRewardAdManager method. The tool report takes an Int source; the other two
 * take a String.
 */
package ads.bridge

import ad.reward.TranslateRewardAdManager
import ads.service.TranslateRewardAdService
import app.common.flow.ApiResult
import app.model.TextInfo

class AdResultBridge : TranslateRewardAdService {
    override fun reportToolResult(result: ApiResult<TextInfo>, source: Int) {
        TranslateRewardAdManager.reportToolResult(result, source)
    }

    override fun reportCommonResult(result: ApiResult<TextInfo>, source: String) {
        TranslateRewardAdManager.reportCommonResult(result, source)
    }

    override fun reportAssistantResult(result: ApiResult<TextInfo>, source: String) {
        TranslateRewardAdManager.reportAssistantResult(result, source)
    }
}
