/*
 * Pairs an optional HobbiesInfo with an isAdd flag, which the one-argument constructor sets to
 * false.
 */
package app.model3

import com.solvotec.commonbase.entity.HobbiesInfo

data class HomepageHobbiesInfo(var isAdd: Boolean = false, var hobbiesInfo: HobbiesInfo? = null) {
    constructor(data: HobbiesInfo?) : this(false, data)
}
