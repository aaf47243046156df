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

    // The same reports under the names their callers use: an Int source is the translate tool's,
    // a String source is a scene code.
    fun onTranslateResult(result: ApiResult<TextInfo>, source: Int) = reportToolResult(result, source)
    fun onTranslateResult(result: ApiResult<TextInfo>, source: String) = reportCommonResult(result, source)
    fun reportTranslateResult(result: ApiResult<TextInfo>, source: String) = reportCommonResult(result, source)
    fun reportResult(result: ApiResult<TextInfo>, source: String) = reportCommonResult(result, source)
    fun handleTranslateResult(result: ApiResult<TextInfo>, source: String) = reportCommonResult(result, source)
    fun onResult(result: ApiResult<TextInfo>, source: String) = reportCommonResult(result, source)
}
