/*
 * Shows the active match filters as chips. Assigning factor rebuilds the list into codes 1 to 7,
 * one for each criterion that is not at its default, in a fixed order. convert turns each code
 * into a label, and resetFilter clears the criterion for a code on the same shared factor object
 * and returns it. resetFilter does not rebuild the list, so the result must be assigned to factor
 * again before the chips refresh.
 */
package app.match

import app.chat.adapter.LifecycleQuickAdapter
import app.log.getString
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.commonbase.dao.local.FilterFactor
import com.solvotec.commonbase.type.FilterGenderType
import com.solvotec.match.home.MatchFilterLangInfoVew
import kotlin.math.roundToInt

class FilterAdapter : LifecycleQuickAdapter<Int, BaseViewHolder>(R.layout.item_match_filter) {

    /**
     * The FilterFactor that convert reads when it binds each chip.
     */
    var factor: FilterFactor = FilterFactor()
        set(value) {
            field = value
            val list = ArrayList<Int>()

            // A default factor gives an empty list, so no chips show. With only online-first and a
            // gender set, the list becomes [3, 5].
            if (!value.isDefault()) {
                if (!value.isNativeLangDefault()) {
                    //有筛选母语
                    list.add(1)
                }
                if (!value.isInterestLangDefault()) {
                    //有筛选兴趣语
                    list.add(2)
                }
                if (value.isOnlineFirst) {
                    //有筛选在线优先
                    list.add(3)
                }
                if (!value.isRegionDefault()) {
                    //有筛选营地
                    list.add(4)
                }
                if (!value.isGenderDefault()) {
                    //有筛选性别
                    list.add(5)
                }
                if (!value.isAgeDefault()) {
                    //有筛选年龄
                    list.add(6)
                }
                if (value.isNearby) {
                    //有选择同城
                    list.add(7)
                }
            }

            // setList replaces all adapter data, so chips for criteria that went back to default
            // disappear.
            setList(list)
        }


    override fun convert(holder: BaseViewHolder, item: Int) {

        val title: TextView = holder.getView<AppCompatTextView>(R.id.tv_title)
        val rglLang = holder.getView<MatchFilterLangInfoVew>(R.id.rangeLangView)
        // The range view is hidden first because holders are recycled, and only code 2 shows it
        // again.
        rglLang.isVisible = false
        var label = ""

        when (item) {
            1 -> {
                //母语
                label = factor.nativeLang?.shortName ?: ""
                title.text = label
            }

            2 -> {

                // Falls back to the "all" string when the interest language has no short name.
                label = factor.interestLang.shortName ?: R.string.all.getString()
                title.text = label
                rglLang.isVisible = true
                // toInt truncates, so a stored 2.9 becomes 2 in the range view.
                val start = factor.interestLangMin.toInt()
                val end = factor.interestLangMax.toInt()
                rglLang.setRange(start, end)
            }

            3 -> {
                label = R.string.filter_online_first.getString()
                title.text = label
            }

            4 -> {
                label = factor.region?.name ?: ""
                title.text = label
            }

            5 -> {
                val genderType = factor.genderType
                label = when (genderType) {
                    FilterGenderType.All -> R.string.all.getString()
                    FilterGenderType.Male -> R.string.male.getString()
                    FilterGenderType.Female -> R.string.female.getString()
                }
                title.text = label
            }

            6 -> {
                // Both ages are rounded, so bounds of 17.6 and 30.4 are formatted as 18 and 30.
                label = String.format(
                    R.string.age_range_desc.getString(),
                    factor.ageMin.roundToInt(),
                    factor.ageMax
                        .roundToInt()
                )
                title.text = label
            }

            7 -> {
                label = R.string.country_city_hint.getString()
                title.text = label
            }
        }
    }

    /**
     * filterType uses the same codes as the chip list. An unknown code changes nothing and still
     * returns factor.
     */
    fun resetFilter(filterType: Int): FilterFactor {
        when (filterType) {
            1 -> {
                //母语
                factor.nativeLang = null
            }

            2 -> {
                factor.resetInterestLang()
            }

            3 -> {
                factor.isOnlineFirst = false
            }

            4 -> {
                factor.region = null
            }

            5 -> {
                factor.updateGenderType(FilterGenderType.All)
            }

            6 -> {
                factor.ageMin = 12f
                factor.ageMax = 60f
            }

            7 -> {
                factor.isNearby = false
            }
        }

        return factor
    }


}
