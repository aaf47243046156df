/*
 * RoomMember holds one participant of a room: Gson fills it from JSON by the SerializedName keys,
 * and Android moves it between components as a Parcelable. Most role and ban states are Int flags
 * that count as set only when equal to 1, and paired setters write them from Booleans. Many
 * read-only properties are extra names for the same fields. Name, country and avatar helpers
 * derive display values from the alias, the blocked avatar and mysterious access. writeToParcel
 * and RoomMemberCreator.createFromParcel must handle fields in the same order, with a 0/1 presence
 * int before each nullable complex value. The CREATOR companion hands both Creator calls to a
 * fresh RoomMemberCreator.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.R
import com.solvotec.commonbase.entity.CountryInfo
import com.solvotec.commonbase.entity.LanguageInfo
import app.log.getString
import java.util.LinkedHashMap
import androidx.annotation.Keep

@Keep
data class RoomMember(
    @SerializedName("identity")
    var identity: String,
    @SerializedName("uid") val uid: Int = 0,
    @SerializedName(alternate = ["nickname"], value = "nick_name")
    var nickName: String,
    @SerializedName("head_url")
    var headUrl: String,
    @SerializedName("gender") val gender: Int = 0,
    @SerializedName("in_country") var inCountry: CountryInfo? = null,
    @SerializedName("learn_language") var learnLanguage: List<LanguageInfo>? = null,
    @SerializedName("skilled_language") var skilledLanguage: List<LanguageInfo>? = null,
    @SerializedName("is_vip")
    var isVip: Int = 0,
    @SerializedName("noble_ranking") var nobleLevel: Int = 0,
    @SerializedName("interact_number") var interactIndex: Int = 0,
    @SerializedName("interaction_status") var interactionStatus: Int = 0,
    @SerializedName("is_owner") var isOwner: Int = 0,
    @SerializedName("is_host") var isHost: Int = 0,
    @SerializedName("mike_banned") var mikeStatus: Int = 0,
    @SerializedName("camera_banned") var cameraStatus: Int = 0,
    @SerializedName("gift_head_pic") var giftHeaderPic: String? = null,
    @SerializedName("local_alias") var alisa: String? = null,
    @SerializedName("is_selected") var isSelected: Boolean = false,
    @SerializedName("local_show_noble_exhibit") var showNobleExhibit: Boolean = false,
    @SerializedName("local_is_screen_sharing") var isScreenSharing: Boolean = false,
    @get:JvmName("avatarBoxField")
    @SerializedName("avatar_box") var avatarBox: AvatarBox? = null,
    @SerializedName("show_identity") var showIdentity: String? = null,
    @SerializedName("score") var giftScore: Int? = -1,
    @SerializedName("specially_effects") val connectEffects: List<RoomMemberVoiceConnectEffectInfo>? = null,
    @SerializedName("clan_badge") var familyBadgeInfo: FamilyBadgeInfo? = null,
    @SerializedName("local_blocked_avatar") var blockedAvatar: Int? = null,
    @SerializedName("celeb_medals") var medalsList: List<MedalInfo>? = null,
    @SerializedName("speaking_titles") val speakingTitles: List<Map<String, String>>? = null,
    @SerializedName("show_speaking_titles") var showSpeakingTitles: Boolean = false,
    @SerializedName("interact_post_emoticons") var interactPostEmoticons: String? = null,
    @SerializedName("chat_banned") val chatBanned: Int = 0,
    @SerializedName("mysterious_num") val mysteriousNum: String? = null,
    @SerializedName("voice_code") val voiceChangerCode: String? = null,
    @SerializedName("real_identity") val realIdentity: String? = null,
    @SerializedName("mystery_man_expire_time") val mysteryManExpireTime: String? = null,
    @SerializedName("mystery_man_show_count") val mysteryManShowCount: Int? = null,
    @SerializedName("is_mystery_man_banned") val isMysteryManBanned: Boolean = false,
) : Parcelable {
    // A non-null realIdentity wins even when it is empty; identity is used only when realIdentity
    // is null.
    val effectiveIdentity: String get() = realIdentity ?: identity
    fun hasNobleLevel(): Boolean = nobleLevel > 0
    // Both conditions are needed: a non-empty voiceChangerCode alone gives false unless
    // hasMysteriousAccess() is also true.
    fun hasVoiceCode(): Boolean = hasMysteriousAccess() && !voiceChangerCode.isNullOrEmpty()
    val nickNameField: String get() = nickName
    val nickNameValue: String get() = nickName
    val identityValue: String get() = identity
    // The getter is renamed on the JVM because the plain name getInteractIndexValue would clash
    // with the explicit function on the next line.
    @get:JvmName("interactIndexValueField")
    val interactIndexValue: Int get() = interactIndex
    fun getInteractIndexValue(): Int = interactIndex
    val nickname: String get() = nickName
    val avatar: String get() = headUrl
    val micIndex: Int get() = interactIndex
    /** Local ordering only (gift receivers); not parcelled or serialized. */
    @Transient
    var sortIndex: Int = 0
    // This explicit getter can exist only because the avatarBox property's own getter is renamed
    // to avatarBoxField.
    fun getAvatarBox(): AvatarBox? = avatarBox
    // The displayName getter is renamed to displayNameField, which leaves the JVM name
    // getDisplayName free for this function.
    fun getDisplayName(): String = displayName
    val interactionStatusValue: Int get() = interactionStatus
    val country: CountryInfo? get() = inCountry
    val vipLevel: Int get() = isVip
    // A read-write view over alisa; setting it changes what displayName returns for members
    // without mysterious access.
    var localAlias: String?
        get() = alisa
        set(value) { alisa = value }
    val giftScoreValue: Int? get() = giftScore
    val familyBadge: FamilyBadgeInfo? get() = familyBadgeInfo
    val headUrlValue: String get() = headUrl
    val genderValue: Int get() = gender
    val nameValue: String get() = displayName
    val nobleLevelValue: Int get() = nobleLevel
    // Only the exact value 1 counts as VIP, so a server value of 2 reads as false here.
    val isVipValue: Boolean get() = isVip == 1
    val avatarBoxValue: AvatarBox? get() = avatarBox
    val medalsListValue: List<MedalInfo>? get() = medalsList
    val giftHeaderPicValue: String? get() = giftHeaderPic
    // True only for interaction status 0.
    val isInteractionIdle: Boolean get() = isNotInteracting
    // Applying (1) or invited (2).
    val isInteractionPending: Boolean get() = isInteractionStatusOne() || isInteractionStatusTwo()
    val userId: String get() = identity
    val truncatedDisplayName: String get() = truncatedName
    val nationalFlagValue: String? get() = inCountry?.flagUrl
    val isMysteriousValue: Boolean get() = hasMysteriousAccess()
    // Renamed so that the getter does not clash with the explicit getCountryCode() function.
    @get:JvmName("countryCodeValue")
    val countryCode: String get() = getCountryCode()
    // The result may be a String URL or an Int resource id; see getAvatarOrBlockedId().
    @get:JvmName("avatarOrBlockedIdValue")
    val avatarOrBlockedId: Any? get() = getAvatarOrBlockedId()
    val avatarObject: Any? get() = getAvatarOrBlockedId()
    // Without this rename, the function would clash with the generated getter of the nobleLevel
    // property.
    @JvmName("nobleLevelFun")
    fun getNobleLevel(): Int = nobleLevel
    fun getAvatarUrl(): String = headUrl
    fun getNationFlagValue(): String? = inCountry?.flagUrl
    fun hasMysteriousNum(): Boolean = !mysteriousNum.isNullOrEmpty()
    // The setters are renamed because setShowNobleExhibit is already generated for the
    // showNobleExhibit property; the same holds for the speaking-titles pair below.
    var isShowNobleExhibit: Boolean
        @JvmName("isShowNobleExhibitValue") get() = showNobleExhibit
        @JvmName("setShowNobleExhibitValue") set(value) { showNobleExhibit = value }
    var isShowSpeakingTitles: Boolean
        @JvmName("isShowSpeakingTitlesValue") get() = showSpeakingTitles
        @JvmName("setShowSpeakingTitlesValue") set(value) { showSpeakingTitles = value }
    // Reads true only for status 1. Writing goes through setInteractionApplying, so writing false
    // sets status 0 even if it was 2 or 3.
    var interactionApplying: Boolean
        @JvmName("isInteractionApplyingValue") get() = isInteractionStatusOne()
        @JvmName("setInteractionApplyingValue") set(value) { setInteractionApplying(value) }
    // Flagged: the applying status that setInteractionApplying(true) sets.
    fun isInteractionFlagged(): Boolean = isInteractionStatusOne()
    val isChatBanned: Boolean get() = chatBanned == 1 // 0: 未禁言 1:禁言

    fun isVip(): Boolean = isVip == 1
    // Stores 1 for owner and 0 otherwise; isRoomOwner() compares with 1.
    fun setOwner(ownerOrNot: Boolean) {
        isOwner = if (ownerOrNot) 1 else 0
    }

    // false stores 2, not 0; because isRoomHost() compares with 1, both 0 and 2 read as not host.
    fun setRoomHost(hostOrNot: Boolean) {
        isHost = if (hostOrNot) 1 else 2
    }

    // interactionStatus codes used here are 0 to 3; status 3 is the one isPrivileged() requires.
    fun isInteractionStatusZero(): Boolean = interactionStatus == 0
    fun isInteractionStatusOne(): Boolean = interactionStatus == 1
    fun isInteractionStatusTwo(): Boolean = interactionStatus == 2
    fun isInteractionStatusThree(): Boolean = interactionStatus == 3
    // Only ever writes 1 or 0, so a status of 2 or 3 is overwritten either way.
    fun setInteractionApplying(applyOrNot: Boolean) {
        interactionStatus = if (applyOrNot) 1 else 0
    }

    fun resetInteractionStatus() {
        interactionStatus = 0
    }

    fun isRoomHost(): Boolean = isHost == 1
    fun isRoomOwner(): Boolean = isOwner == 1

    // Callers must handle either a String or an Int. With a voice code the method returns headUrl
    // and ignores blockedAvatar. Otherwise it returns blockedAvatar when set. For example, after
    // applyDefaultDisplay() on an ordinary member, headUrl is "" and the method returns the
    // default icon resource id.
    fun getAvatarOrBlockedId(): Any? {
        return if (hasVoiceCode()) {
            headUrl
        } else {
            blockedAvatar ?: headUrl
        }
    }

    // Banned only when cameraStatus is exactly 1; the setter writes 1 or 0.
    fun isCameraBanned(): Boolean = cameraStatus == 1
    fun setCameraBanned(bannedOrNot: Boolean) {
        cameraStatus = if (bannedOrNot) 1 else 0
    }

    // Same 1/0 encoding as the camera flag, stored in mikeStatus.
    fun isMikeBanned(): Boolean = mikeStatus == 1
    fun setMikeBanned(bannedOrNot: Boolean) {
        mikeStatus = if (bannedOrNot) 1 else 0
    }

    // Keeps the first 2 UTF-16 chars and appends "...": "Alice" becomes "Al...", while "Al" stays
    // as it is.
    val abbreviatedName: String
        get() {
            var name = displayName
            if (name.length > 2) {
                name = name.substring(0, 2) + "..."
            }
            return name
        }

    // Keeps the first 6 UTF-16 chars: "Alexander" becomes "Alexan..."; a name of 6 or fewer chars
    // is returned unchanged.
    val truncatedName: String
        get() {
            var name = displayName
            if (name.length > 6) {
                name = name.substring(0, 6) + "..."
            }
            return name
        }

    // Members with mysterious access return at once and keep their data. For the rest, the method
    // replaces the nickname and alias with a fixed string, clears headUrl and avatarBox, and sets
    // blockedAvatar to the default icon resource. The old values are lost on this instance.
    fun applyDefaultDisplay() {
        if (hasMysteriousAccess()) {
            return
        }
        nickName = "Samplechat小星星"
        headUrl = ""
        alisa = "Samplechat小星星"
        avatarBox = null
        blockedAvatar = R.mipmap.default_room_user_icon
    }

    // True when mysteriousNum is non-empty or the country id equals 1000; a null inCountry gives
    // false for the second check.
    fun hasMysteriousAccess(): Boolean {
        return !mysteriousNum.isNullOrEmpty() || inCountry?.id == 1000
    }

    // Identity "1000" always yields the localized string from getString, before any alias check.
    // Otherwise, mysterious members show nickName and ignore the alias. Others show a non-empty
    // alias, for example alias "Bob" and nick "Robert" gives "Bob", and an empty alias gives
    // "Robert". The final ?: never returns "", because the branch above handles a null alias.
    @get:JvmName("displayNameField")
    val displayName: String
        get() {
            if (identity == "1000") {
                return getString(R.string.female_empty_nickname)
            }
            return when {
                hasMysteriousAccess() -> nickName
                alisa.isNullOrEmpty() -> nickName
                else -> alisa ?: ""
            }
        }

    // Returns "" for identity "1000", and also when inCountry or its code is null.
    fun getCountryCode(): String {
        if (identity == "1000") {
            return ""
        }
        return inCountry?.code ?: ""
    }

    // Host or owner alone is not enough; interaction status must also be 3.
    fun isPrivileged(): Boolean {
        return (isRoomHost() || isRoomOwner()) && isInteractionStatusThree()
    }

    // Owner is checked first, so a member who is both owner and host gets 2; neither gives 1.
    val roleLevel: Int
        get() = when {
            this.isRoomOwner() -> 2
            this.isRoomHost() -> 3
            else -> 1
        }

    val isNotInteracting: Boolean get() = isInteractionStatusZero()

    override fun describeContents(): Int = 0

    // createFromParcel reads fields back strictly in this order. Each nullable list or object is
    // preceded by 0 (absent) or 1 (present), and each list then writes its size before its
    // elements. Booleans go out as 1/0 ints. sortIndex is not written.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.identity)
        parcel.writeInt(this.uid)
        parcel.writeString(this.nickName)
        parcel.writeString(this.headUrl)
        parcel.writeInt(this.gender)
        // writeParcelable records null itself, so inCountry needs no separate presence int;
        // readParcelable reads it back.
        parcel.writeParcelable(this.inCountry, flags)
        if (this.learnLanguage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written first so that the reader knows how many elements to read.
            parcel.writeInt(learnLanguage!!.size)
            learnLanguage?.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        if (this.skilledLanguage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(skilledLanguage!!.size)
            skilledLanguage?.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        parcel.writeInt(this.isVip)
        parcel.writeInt(this.nobleLevel)
        parcel.writeInt(this.interactIndex)
        parcel.writeInt(this.interactionStatus)
        parcel.writeInt(this.isOwner)
        parcel.writeInt(this.isHost)
        parcel.writeInt(this.mikeStatus)
        parcel.writeInt(this.cameraStatus)
        parcel.writeString(this.giftHeaderPic)
        parcel.writeString(this.alisa)
        parcel.writeInt(if (this.isSelected) 1 else 0)
        parcel.writeInt(if (this.showNobleExhibit) 1 else 0)
        parcel.writeInt(if (this.isScreenSharing) 1 else 0)

        if (this.avatarBox == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written inline through its own writeToParcel, without a class name, so the reader
            // must call AvatarBox.CREATOR directly after the presence int.
            avatarBox?.writeToParcel(parcel, flags)
        }
        parcel.writeString(showIdentity)
        if (this.giftScore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(giftScore!!)
        }
        if (this.connectEffects == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(connectEffects.size)
            connectEffects.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (this.familyBadgeInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            familyBadgeInfo?.writeToParcel(parcel, flags)
        }
        if (this.blockedAvatar == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(blockedAvatar!!)
        }
        if (this.medalsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(medalsList!!.size)
            medalsList?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // Writes the number of maps, then for each map its size followed by alternating key and
        // value strings.
        if (this.speakingTitles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(speakingTitles.size)
            speakingTitles.forEach { map ->
                parcel.writeInt(map.size)
                map.forEach { mapEntry ->
                    parcel.writeString(mapEntry.key)
                    parcel.writeString(mapEntry.value)
                }
            }
        }
        parcel.writeInt(if (showSpeakingTitles) 1 else 0)
        parcel.writeString(interactPostEmoticons)
        parcel.writeInt(chatBanned)
        parcel.writeString(mysteriousNum)
        parcel.writeString(voiceChangerCode)
        parcel.writeString(realIdentity)
        parcel.writeString(mysteryManExpireTime)
        if (mysteryManShowCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mysteryManShowCount)
        }
        // This is the last field, and createFromParcel reads it last too; any new field must be
        // added at the same position in both methods.
        parcel.writeInt(if (isMysteryManBanned) 1 else 0)
    }

    // Rebuilds a RoomMember by reading the parcel in writeToParcel's order; one misplaced read
    // shifts every later field.
    class RoomMemberCreator : Parcelable.Creator<RoomMember> {
        /**
         * The unchecked casts turn lists built from nullable reads into the non-null element types
         * the constructor takes, without checking each element.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): RoomMember {
            // writeToParcel writes identity as non-null, so the !! read holds for parcels it
            // produced. Gson can leave nickName or headUrl null, so those read back as "".
            return RoomMember(
                identity = parcel.readString()!!,
                uid = parcel.readInt(),
                nickName = parcel.readString() ?: "",
                headUrl = parcel.readString() ?: "",
                gender = parcel.readInt(),
                inCountry = parcel.readParcelable(RoomMember::class.java.classLoader),
                learnLanguage = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Each element is read with readParcelable and RoomMember's class loader; an
                    // element that was written as null is added as null.
                    val size = parcel.readInt()
                    val tempList = ArrayList<LanguageInfo?>(size)
                    for (i in 0 until size) {
                        tempList.add(parcel.readParcelable(RoomMember::class.java.classLoader))
                    }
                    tempList as List<LanguageInfo>
                },
                skilledLanguage = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val tempList = ArrayList<LanguageInfo?>(size)
                    for (i in 0 until size) {
                        tempList.add(parcel.readParcelable(RoomMember::class.java.classLoader))
                    }
                    tempList as List<LanguageInfo>
                },
                isVip = parcel.readInt(),
                nobleLevel = parcel.readInt(),
                interactIndex = parcel.readInt(),
                interactionStatus = parcel.readInt(),
                isOwner = parcel.readInt(),
                isHost = parcel.readInt(),
                mikeStatus = parcel.readInt(),
                cameraStatus = parcel.readInt(),
                giftHeaderPic = parcel.readString(),
                alisa = parcel.readString(),
                isSelected = parcel.readInt() != 0,
                showNobleExhibit = parcel.readInt() != 0,
                isScreenSharing = parcel.readInt() != 0,
                avatarBox = if (parcel.readInt() != 0) {
                    // This branch reads no extra marker, matching the inline write of avatarBox.
                    AvatarBox.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                showIdentity = parcel.readString(),
                giftScore = if (parcel.readInt() == 0) null else parcel.readInt(),
                connectEffects = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Elements are created straight from the CREATOR, matching the inline
                    // writeToParcel calls on the write side.
                    val connectSize = parcel.readInt()
                    val connectList = ArrayList<RoomMemberVoiceConnectEffectInfo>(connectSize)
                    for (i in 0 until connectSize) {
                        connectList.add(RoomMemberVoiceConnectEffectInfo.CREATOR.createFromParcel(parcel))
                    }
                    connectList
                },
                familyBadgeInfo = if (parcel.readInt() == 0) null else FamilyBadgeInfo.CREATOR.createFromParcel(
                    parcel
                ),
                blockedAvatar = if (parcel.readInt() == 0) null else parcel.readInt(),
                medalsList = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<MedalInfo>(size)
                    for (i in 0 until size) {
                        list.add(MedalInfo.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                speakingTitles = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<Map<String, String>>(size)
                    for (i in 0 until size) {
                        val mapSize = parcel.readInt()
                        // The key and value types are nullable because readString may return null;
                        // the map is cast to non-null types when it is added. LinkedHashMap keeps
                        // the pairs in the order they were written.
                        val map = LinkedHashMap<String?, String?>(mapSize)
                        for (i in 0 until mapSize) {
                            map[parcel.readString()] = parcel.readString()
                        }
                        list.add(map as Map<String, String>)
                    }
                    list
                },
                showSpeakingTitles = parcel.readInt() != 0,
                interactPostEmoticons = parcel.readString(),
                chatBanned = parcel.readInt(),
                mysteriousNum = parcel.readString(),
                voiceChangerCode = parcel.readString(),
                realIdentity = parcel.readString(),
                mysteryManExpireTime = parcel.readString(),
                mysteryManShowCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                isMysteryManBanned = parcel.readInt() != 0,
            )
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<RoomMember?> {
            return arrayOfNulls(size)
        }
    }

    // Android looks up a static field named CREATOR; naming the companion object CREATOR provides
    // it. Each call makes a new RoomMemberCreator, which holds no state.
    companion object CREATOR : Parcelable.Creator<RoomMember> {
        override fun createFromParcel(parcel: Parcel): RoomMember {
            return RoomMemberCreator().createFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<RoomMember?> {
            return RoomMemberCreator().newArray(size)
        }

    }
}
