package app.state

import android.view.View
import edge.insets.EdgeToEdgeConfig
import loading.BaseLoadingItem

// The Java-style setters screens call on their configs; each sets the property of that name.
// (errorStateEnabled is errorEnabled and visibilityPolicy is typePolicy.)

fun LoadConfig.setLoadingEnabled(enabled: Boolean) { loadingEnabled = enabled }

fun LoadConfig.setAnimateLayout(animate: Boolean) { animateLayout = animate }

fun LoadConfig.setTypePolicy(policy: VisibilityPolicy) { typePolicy = policy }

fun LoadConfig.setVisibilityPolicy(policy: VisibilityPolicy) { typePolicy = policy }

fun LoadConfig.setTransition(config: EdgeToEdgeConfig) { transition = config }

fun LoadConfig.setErrorEnabled(enabled: Boolean) { errorEnabled = enabled }

fun LoadConfig.setErrorStateEnabled(enabled: Boolean) { errorEnabled = enabled }

fun LoadConfig.setContentVisible(visible: Boolean) { contentVisible = visible }

fun LoadConfig.setEmptyEnabled(enabled: Boolean) { emptyEnabled = enabled }

fun LoadConfig.setSwipeEnabled(enabled: Boolean) { swipeEnabled = enabled }

fun LoadConfig.setRetainState(retain: Boolean) { retainState = retain }

fun LoadConfig.setErrorImageRes(res: Int?) { errorImageRes = res }

fun AcConfig.setRootView(view: View?) { rootView = view }

fun AcConfig.setLoadSirTarget(view: View?) { loadSirTarget = view }

fun AcConfig.setErrorCallback(item: BaseLoadingItem?) { errorCallback = item }

fun AcConfig.setLoadingCallback(item: BaseLoadingItem?) { loadingCallback = item }

fun AcConfig.setEmptyCallback(item: BaseLoadingItem?) { emptyCallback = item }

/** A screen config over [rootView] (an AcConfig with that root), as some screens build it. */
fun LoadConfig(rootView: View?): AcConfig = AcConfig(rootView)
