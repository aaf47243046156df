/*
 * Backs the picker screen with two network flows. getRegionData fetches the grouped region list
 * and flattens it into one list. Along the way it tags each region with its group and marks
 * regions whose ids the view seeded in the shared map. It then derives the chip list and the
 * letter-bar positions and passes them all to the view. updateTouristPlace turns the chosen
 * regions into CountryInfo entries and saves them, or clears the saved places when nothing is
 * chosen.
 */
package com.solvotec.user.tourist

import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.entity.CountryInfo
import com.solvotec.commonbase.entity.RegionData
import net.NetData
import app.common.flow.ApiResult

class UpdateTouristPlacePresenter : BasePresenterImp<TouristPlaceContract.View2>(),
    TouristPlaceContract.Presenter {

    override fun updateTouristPlace(data: List<RegionData.RegionLetter.Region>) {
        showLoading()

        val country = arrayListOf<CountryInfo>()

        for (region in data) {
            country.add(CountryInfo(region.name, region.id, region.code))
        }

        val map = mapOf("country" to country)

        // A non-empty selection is sent under the single "country" key; an empty one skips the map
        // and calls clearUserInfo instead.
        doOnCoroutine {
            val apiResult =
                if (data.isNotEmpty())
                    NetData.updateInfo(map)
                else
                    NetData.User.clearUserInfo(3)
            hidLoading()
            // On failure only a toast appears and the screen stays open for another try.
            if (apiResult is ApiResult.Failure) showToast(apiResult.exception.message)
            else mView?.onSaveSuccess()
        }
    }

    override fun getRegionData(touristPlaceMap: MutableMap<Int, RegionData.RegionLetter.Region>) {
        doOnCoroutine {

            val apiResult = NetData.Config2.getCountry(1)
            // On failure both the load-failure state and a toast are shown, and nothing reaches
            // the view.
            if (apiResult is ApiResult.Failure) {
                showLoadFailure(apiResult.exception.message)
                showToast(apiResult.exception.message)
                return@doOnCoroutine
            }

            val regionData = (apiResult as ApiResult.Success).data

            val regionList = mutableListOf<RegionData.RegionLetter.Region>()
            val selectedRegionList = mutableListOf<RegionData.RegionLetter.Region>()
            val letters = mutableListOf<String>()
            val letterBarData = mutableMapOf<Int, String>()

            // Null letter groups are skipped; each region is tagged with its group's name and key
            // for the letter-bar step below.
            regionData.regions.forEach { letter ->
                letter ?: return@forEach

                letters.add(letter.key)

                letter.list.forEach { region ->
                    region.letterName = letter.name
                    region.letterKey = letter.key

                    // The map value becomes the fetched region, so the chips built below carry the
                    // server's name and code.
                    if (touristPlaceMap[region.id] != null) {
                        region.selected = true
                        touristPlaceMap[region.id] = region
                    }

                    regionList.add(region)
                }
            }

            // Only values with a nonzero id become chips, in the map's order.
            touristPlaceMap.forEach { (_, content) ->
                if (content.id != 0) {
                    selectedRegionList.add(content)
                }
            }

            // The first position of each letter group is mapped to that letter's name
            if (regionList.isNotEmpty()) letterBarData[0] = regionList[0].letterName
            // Keys A, A, B give {0: name of A, 2: name of B}; groups are compared by key while the
            // stored value is the name.
            regionList.forEachIndexed { index, region ->
                if (index > 0 && regionList[index - 1].letterKey != region.letterKey) {
                    letterBarData[index] = region.letterName
                }
            }

            loadSuccess = true
            mView?.showRegionData(
                regionList,
                selectedRegionList,
                letters,
                letterBarData
            )

            showLoadSuccess()
        }
    }
}
