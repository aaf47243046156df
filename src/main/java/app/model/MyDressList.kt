/*
 * Holds a user's dress list from JSON and filters it by use.
 */
package app.model

import com.google.gson.annotations.SerializedName

class MyDressList(
        @SerializedName("list")
        val userDressList: List<DressInfo>
) {
    /**
     * Builds a new list of only the dresses whose isUsed() is true, keeping order; an empty source
     * gives an empty list.
     */
    fun getAvailableDressList(): List<DressInfo> {
        val availableList = ArrayList<DressInfo>()
        for (dress in userDressList) {
            if (dress.isUsed()) {
                availableList.add(dress)
            }
        }
        return availableList
    }
}
