package com.solvotec.commonbase.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The countries and regions the server offers, in letter groups, with the one the user is in.
 */
data class RegionData(
    @SerializedName("list") val regions: List<RegionLetter> = emptyList(),
    @SerializedName("selected_region") val selectedRegion: RegionLetter.Region? = null,
) {
    val letters: List<RegionLetter> get() = regions

    /** One letter group: its key ("A", "#"), its title and its regions. */
    data class RegionLetter(
        @SerializedName("key") val key: String = "",
        @SerializedName("title") val title: String = "",
        @SerializedName("list") val list: List<Region> = emptyList(),
    ) {
        val letter: String get() = key
        val name: String get() = title
        val regions: List<Region> get() = list

        /** One region; the group fields and selected are set by the screens that list it. */
        @Parcelize
        data class Region(
            @SerializedName("id") var id: Int = 0,
            @SerializedName("name") var name: String = "",
            @SerializedName("code") var code: String? = null,
            @SerializedName("flag") var flag: String? = null,
            var selected: Boolean = false,
            var letterKey: String = "",
            var letterName: String = "",
        ) : Parcelable {
            val avatarUrl: String? get() = flag

            var groupLetter: String
                get() = letterKey
                set(value) { letterKey = value }

            var groupTitle: String
                get() = letterName
                set(value) { letterName = value }
        }
    }
}
