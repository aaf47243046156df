/*
 * Suspending call that turns reward ad request parameters into a relation result.
 */
package ads.api

import app.ad.result.RewardAdRequestParam
import app.model2.RelationResult

interface AdParamRequester {
    suspend fun request(param: RewardAdRequestParam): RelationResult
}
