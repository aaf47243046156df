package app.ad.operate

import app.model.OperationAdInfo

/**
 * describe : 运营广告本地缓存信息
 *
 */
internal data class LocalCachedAdInfo(var time: Long, var adData: List<OperationAdInfo>?)
