package helper

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

// Helpers known in this package under these names; each is the app.helper / app.log one.

typealias EventBusHelper = app.log.EventBusUtils
typealias ResourceHelper = app.log.ResUtils
typealias ResHelper = app.log.ResUtils
typealias DensityUtils = app.helper.SizeHelper
typealias DensityHelper = app.helper.SizeHelper
typealias DpUtil = app.helper.SizeHelper
typealias ServerTimeHelper = app.helper.TimeFormatHelper
typealias ServerClock = app.helper.TimeFormatHelper
typealias TimeHelper = app.helper.TimeFormatHelper

suspend fun <T> withCommonContext(context: CoroutineContext? = null, block: suspend CoroutineScope.() -> T): T =
    app.helper.withCommonContext(context, block)
