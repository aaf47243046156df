package app.ui.text

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView

/** 页面提供 statusBar inset 占位 View */
interface StatusBarInsetProvider {
    /** statusBar inset 占位 View */
    val windowInsetStatusBar: WindowInsetPlaceView
}
