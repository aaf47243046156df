package pagerindicator

/** Ties an indicator to a ViewPager2 (indicator.PagerIndicatorHelper). */
typealias MagicIndicatorHelper = indicator.PagerIndicatorHelper
