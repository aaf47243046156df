package com.solvotec.commonbase.manage.ad

/**
 * How an operate-ad request treats cached ads: NORMAL uses the cache while it is valid, LAZY shows
 * the cache and then fetches, FORCE always fetches.
 */
enum class AdRefreshType {
    NORMAL,
    LAZY,
    FORCE
}
