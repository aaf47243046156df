/*
 * Holds one relationship record decoded from JSON by its Gson key names, and flattens it into an
 * Android Parcel and back. writeToParcel and RelationDetailCreator.createFromParcel must stay in
 * lockstep. Every field is written and read in the same order. Each nullable value is preceded by
 * a 0/1 presence int, and the styles list carries its size before its items. The companion CREATOR
 * exposes the creator so a Parcel can rebuild the object.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class RelationDetail(
    @SerializedName("id") val id: Int,
    @SerializedName("relationship_id") val relationId: Int,
    @SerializedName("title_id") val tagId: Int,
    @SerializedName("user") val user: RelationUser?,
    @SerializedName("related_user") val relatedUser: RelationUser,
    @SerializedName("related_title_id") val relatedTagId: Int,
    @SerializedName("build_time") val buildTime: Int,
    @SerializedName("ranking_value") val rankingValue: Int?,
    @SerializedName("upgrade_value") val upgradeValue: Int?,
    @SerializedName("ranking") val ranking: Int,
    @SerializedName("gift") val mostExpensiveGift: RelationshipGift,
    @SerializedName("gift_count") val giftCount: Int,
    @SerializedName("status") val status: Int?,
    @SerializedName("apply") val applyInfo: RelationApplyInfo?,
    @SerializedName("ring") val ring: String = "",
    @SerializedName("styles") val styles: List<RelationDecorate>?,
    @SerializedName("able_open_manor") val canOpenLoveManor: Boolean
) : Parcelable {
    /**
     * Delegates to isUpgradeMaxed, so both always agree.
     */
    val isMaxLevel: Boolean get() = isUpgradeMaxed()

    /**
     * These getters only expose constructor properties under other names and hold no state of
     * their own.
     */
    val detailId: Int get() = id
    val titleId: Int get() = tagId
    val relatedTitleId: Int get() = relatedTagId
    val relationshipId: Int get() = relationId
    val ableOpenManor: Boolean get() = canOpenLoveManor


    /**
     * Only an upgradeValue of exactly -1 counts as maxed. For example, -1 gives true, while null,
     * 0 or 120 give false.
     */
    fun isUpgradeMaxed(): Boolean = upgradeValue != null && upgradeValue == -1

    override fun describeContents(): Int = 0

    /**
     * The order of writes here is the wire format. Any added, removed or reordered write must be
     * mirrored at the same position in createFromParcel, or every later read shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(relationId)
        dest.writeInt(tagId)
        // When user is absent, a lone 0 is written. Otherwise a 1 is written, followed by the
        // user's own fields, and the reader checks that int to choose.
        if (user == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            user.writeToParcel(dest, flags)
        }
        // relatedUser is non-null, so it is written with no presence flag.
        relatedUser.writeToParcel(dest, flags)
        dest.writeInt(relatedTagId)
        dest.writeInt(buildTime)
        // rankingValue, upgradeValue and status share one flag scheme. For example, an
        // upgradeValue of -1 writes the ints 1, -1, while null writes only 0.
        if (rankingValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rankingValue)
        }
        if (upgradeValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(upgradeValue)
        }
        dest.writeInt(ranking)
        mostExpensiveGift.writeToParcel(dest, flags)
        dest.writeInt(giftCount)
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(status)
        }
        if (applyInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            applyInfo.writeToParcel(dest, flags)
        }
        // ring is a non-null String and is written without a flag.
        dest.writeString(ring)
        // Writes a flag, then a count, then each decoration. An empty list writes 1, 0 and reads
        // back as an empty list, not null.
        if (styles == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(styles.size)
            styles.forEach { item ->
                item.writeToParcel(dest, flags)
            }
        }
        // The Boolean is stored as the int 1 or 0.
        dest.writeInt(if (canOpenLoveManor) 1 else 0)
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them.
     */
    class RelationDetailCreator : Parcelable.Creator<RelationDetail> {
        override fun createFromParcel(input: Parcel): RelationDetail {
            val id = input.readInt()
            val relationId = input.readInt()
            val tagId = input.readInt()
            // A 0 flag means the field was null. Any other value means the data follows.
            val user = if (input.readInt() == 0) {
                null
            } else {
                parcelCreator<RelationUser>().createFromParcel(input)
            }
            val relatedUser = parcelCreator<RelationUser>().createFromParcel(input)
            val relatedTagId = input.readInt()
            val buildTime = input.readInt()
            val rankingValue = if (input.readInt() == 0) {
                null
            } else {
                input.readInt()
            }
            val upgradeValue = if (input.readInt() == 0) {
                null
            } else {
                input.readInt()
            }
            val ranking = input.readInt()
            // The gift is read unconditionally with RelationshipGift.CREATOR, matching its
            // flagless write.
            val mostExpensiveGift = RelationshipGift.CREATOR.createFromParcel(input)
            val giftCount = input.readInt()
            val status = if (input.readInt() == 0) {
                null
            } else {
                input.readInt()
            }
            val applyInfo = if (input.readInt() == 0) {
                null
            } else {
                parcelCreator<RelationApplyInfo>().createFromParcel(input)
            }
            // The !! throws NullPointerException if a null string sits at this position.
            val ring = input.readString()!!
            val styles = if (input.readInt() == 0) {
                null
            } else {
                val size = input.readInt()
                // The list is presized with the written count, and repeat consumes exactly that
                // many items.
                val list = ArrayList<RelationDecorate>(size)
                repeat(size) {
                    list.add(parcelCreator<RelationDecorate>().createFromParcel(input))
                }
                list
            }
            // Any nonzero int reads back as true.
            val canOpenLoveManor = input.readInt() != 0
            return RelationDetail(
                id,
                relationId,
                tagId,
                user,
                relatedUser,
                relatedTagId,
                buildTime,
                rankingValue,
                upgradeValue,
                ranking,
                mostExpensiveGift,
                giftCount,
                status,
                applyInfo,
                ring,
                styles,
                canOpenLoveManor
            )
        }

        /**
         * Returns an array of nulls of the requested size for the Parcel to fill.
         */
        override fun newArray(size: Int): Array<RelationDetail?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RelationDetail> = RelationDetailCreator()
    }
}
