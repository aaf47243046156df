package com.solvotec.commonbase.type

/** The home screen tabs, with the tab value passed in links. */
enum class HomeTabType(val tab: Int) {
    Undefined(-1), Rooms(0), Find(1), Moment(2), Chat(3), Mine(4);

    companion object {
        @JvmStatic
        fun getTabType(tab: Int?): HomeTabType = values().firstOrNull { it.tab == tab } ?: Undefined
    }
}
