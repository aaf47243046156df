/*
 * Pairs an optional CountryInfo with an isAdd flag, which the one-argument constructor sets to
 * false.
 */
package app.model3

import com.solvotec.commonbase.entity.CountryInfo

data class HomepageTravelInfo(var isAdd: Boolean = false, var countryInfo: CountryInfo? = null) {
    constructor(data: CountryInfo?) : this(false, data)
}
