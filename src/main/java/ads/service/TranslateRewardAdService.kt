package ads.service

import app.common.flow.ApiResult
import app.model.TextInfo

/**
 * Translate results that count toward the translate reward ad.
 */
interface TranslateRewardAdService {
    fun reportToolResult(result: ApiResult<TextInfo>, source: Int)
    fun reportCommonResult(result: ApiResult<TextInfo>, source: String)
    fun reportAssistantResult(result: ApiResult<TextInfo>, source: String)
}
