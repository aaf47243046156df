/*
 * Holds one user's profile as Gson maps it from JSON keys, and carries it between Android
 * components through a Parcel. The Parcel constructor, readFromParcel and writeToParcel share one
 * fixed field sequence, so the two readers only work on data the writer produced. Read-only
 * helpers derive display names, location text, time zone, identity checks and VIP timing from the
 * raw fields. The VIP helpers treat vipExpire as epoch seconds and compare it with the current
 * clock. The list getters turn a null list into an empty one, and only getCountries and getHobbies
 * store that list back in the field.
 */
package com.solvotec.commonbase.entity;

import app.helper.TimeFormatHelper;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solvotec.commonbase.dao.resp.AvatarBox;
import com.solvotec.commonbase.dao.resp.MedalInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.google.gson.annotations.SerializedName;

public class UserInfo implements Parcelable {
    @SerializedName("area_code")
    public String areaCode;
    @SerializedName("birthday")
    public String birthday;
    @SerializedName("city")
    public String city;
    @SerializedName("fans")
    public int fans = 0;
    @SerializedName("follow")
    public int follow = 0;
    @SerializedName("gender")
    public int gender = -1;
    @SerializedName("head_url")
    public String headUrl;
    @SerializedName("identity")
    public String identity = "";
    @SerializedName("im_account")
    public String imAccount;
    @SerializedName("in_country")
    public CountryInfo inCountry;
    @SerializedName("introduce")
    public String introduce = "";
    @SerializedName("is_black")
    public boolean isBlack;
    @SerializedName("is_fans")
    public boolean isFans;
    @SerializedName("is_follow")
    public boolean isFollow;
    @SerializedName("is_online")
    public boolean isOnline;
    @SerializedName("last_time")
    public int lastTime;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("moments")
    public int moments;
    @SerializedName("nationality")
    public int nationality = -1;
    @SerializedName("nick_name")
    public String nickName;
    @SerializedName("country")
    public List<CountryInfo> countries;
    @SerializedName("hobbes")
    public List<HobbiesInfo> hobbies;

    @SerializedName("room_id")
    public String roomId;
    /**
     * isInactive reads -1 and isBanned reads -2; other values match neither.
     */
    @SerializedName("status")
    public int status;
    @SerializedName("current_time_zone")
    public int currentTimeZone;
    @SerializedName("current_country")
    public String currentCountry;
    @SerializedName("local_tourist_place")
    public List<CountryInfo> localTouristPlaces;
    /**
     * Only 1 counts as hidden, and isOnlineAndVisible and isVipAndVisible both consult it.
     */
    @SerializedName("hide")
    public int hide;
    /**
     * Only 1 counts as active; hasVipExpiry needs any other value.
     */
    @SerializedName("is_vip")
    public int isVip;
    /**
     * Epoch seconds, as the VIP helpers scale it by 1000L before comparing it with
     * System.currentTimeMillis; a value of 0 or less makes hasVipExpiry false.
     */
    @SerializedName("vip_expire")
    public int vipExpire;
    @SerializedName("local_update_time_millis")
    public long localUpdateTimeMillis;
    @SerializedName("talk_status")
    public int talkStatus;
    @SerializedName("talk_recommend_star")
    public int talkRecommendStar;
    @SerializedName("talk_recommend_text")
    public String talkRecommendText;
    /**
     * Together with an empty mobile, this makes hasNoMobile true.
     */
    @SerializedName("cnm")
    public boolean flagCnm;
    @SerializedName("noble_ranking")
    public int nobleRanking;
    @SerializedName("permission")
    public int permission;
    @SerializedName("received_gift_count")
    public int receivedGiftCount;
    /**
     * When non-empty, it wins over nickName in getDisplayName and over auditedNickName in
     * getDisplayAlias.
     */
    @SerializedName("local_alias")
    public String localAlias;
    @SerializedName("local_ip_area")
    public String localIpArea;
    @SerializedName("avatar_box")
    public AvatarBox avatarBox;
    @SerializedName("cover")
    public String cover;
    @SerializedName("show_identity")
    public String showIdentity;
    @SerializedName("email")
    public String email;
    @SerializedName("audited_nick_name")
    public String auditedNickName;
    @SerializedName("audited_head_url")
    public String auditedHeadUrl;
    @SerializedName("lover_identity")
    public String loverIdentity = "";
    @SerializedName("registerTime")
    public String registerTime;
    @SerializedName("skilled_language")
    public List<LanguageInfo> skilledLanguages;
    @SerializedName("learn_language")
    public List<LanguageInfo> learnLanguages;

    @SerializedName("medals")
    public List<MedalInfo> medals;
    @SerializedName("celeb_medals")
    public List<MedalInfo> celebMedals;

    public UserInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, learnLanguages before
     * skilledLanguages included, so each value lands in the right field; values read here replace
     * the field initialisers.
     */
    public UserInfo(Parcel in) {
        areaCode = in.readString();
        birthday = in.readString();
        city = in.readString();
        fans = in.readInt();
        follow = in.readInt();
        gender = in.readInt();
        headUrl = in.readString();
        identity = in.readString();
        imAccount = in.readString();
        // The CountryInfo class loader lets the Parcel instantiate the nested parcelable; a null
        // written by the writer comes back as null.
        inCountry = in.readParcelable(CountryInfo.class.getClassLoader());
        introduce = in.readString();
        // Booleans travel as single bytes, and any non-zero byte reads as true.
        isBlack = in.readByte() != 0;
        isFans = in.readByte() != 0;
        isFollow = in.readByte() != 0;
        isOnline = in.readByte() != 0;
        lastTime = in.readInt();
        mobile = in.readString();
        moments = in.readInt();
        nationality = in.readInt();
        nickName = in.readString();
        countries = in.createTypedArrayList(CountryInfo.CREATOR);
        hobbies = in.createTypedArrayList(HobbiesInfo.CREATOR);
        learnLanguages = in.createTypedArrayList(LanguageInfo.CREATOR);
        skilledLanguages = in.createTypedArrayList(LanguageInfo.CREATOR);
        roomId = in.readString();
        status = in.readInt();
        currentTimeZone = in.readInt();
        currentCountry = in.readString();
        localTouristPlaces = in.createTypedArrayList(CountryInfo.CREATOR);
        hide = in.readInt();
        isVip = in.readInt();
        vipExpire = in.readInt();
        localUpdateTimeMillis = in.readLong();
        talkStatus = in.readInt();
        talkRecommendStar = in.readInt();
        talkRecommendText = in.readString();
        flagCnm = in.readByte() != 0;
        nobleRanking = in.readInt();
        permission = in.readInt();
        receivedGiftCount = in.readInt();
        localAlias = in.readString();
        localIpArea = in.readString();
        avatarBox = in.readParcelable(AvatarBox.class.getClassLoader());
        cover = in.readString();
        showIdentity = in.readString();
        email = in.readString();
        auditedNickName = in.readString();
        auditedHeadUrl = in.readString();
        loverIdentity = in.readString();
        registerTime = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR; createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of nulls.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    // Reserved identities, or a country with id 999
    public boolean isSpecialId() {
        // The || chain short-circuits, so inCountry is read only when identity matches none of the
        // four codes, and it must be set in that case.
        return TextUtils.equals(identity, "7777") || TextUtils.equals(identity, "6666") || TextUtils.equals(identity, "8888") || TextUtils.equals(identity, "2000") || inCountry.id == 999;
    }

    public boolean isSpecialCountry() {
        return inCountry.id == 999;
    }

    public boolean hasNobleRank() {
        return nobleRanking > 0;
    }

    public String getCountryName() {
        // Gives "" only when inCountry itself is missing; a present country returns its name
        // unchanged.
        return inCountry == null ? "" : inCountry.name;
    }

    public int getTimeZone() {
        // && binds tighter than ||, so the country's zone is used when inCountry is set, or when
        // city and currentCountry are both empty. For example, inCountry null with city "Lyon"
        // returns currentTimeZone, and inCountry null with neither set returns 0.
        if (TextUtils.isEmpty(city) && TextUtils.isEmpty(currentCountry) || inCountry != null) {
            return inCountry == null ? 0 : inCountry.timeZone;
        } else {
            return currentTimeZone;
        }
    }

    public String getDisplayName() {
        // TextUtils.isEmpty treats null and "" alike, so either falls back to nickName.
        if (TextUtils.isEmpty(localAlias)) {
            return nickName;
        } else {
            return localAlias;
        }
    }

    public String getDisplayAlias() {
        if (TextUtils.isEmpty(localAlias)) {
            return auditedNickName;
        } else {
            return localAlias;
        }
    }

    public String getDisplayIdentity() {
        // Only null falls back to identity; an empty showIdentity is returned as is.
        if (showIdentity != null) {
            return showIdentity;
        } else {
            return identity;
        }
    }

    public String getHeadUrl() {
        // Never null, and getAvatarUrl and getPortraitUrl both go through this.
        return headUrl == null ? "" : headUrl;
    }

    public String getAvatarUrl() {
        return getHeadUrl();
    }

    public String getPortraitUrl() {
        return getHeadUrl();
    }

    public boolean isNoble() {
        return hasNobleRank();
    }

    public String getIntroduce() {
        return introduce;
    }

    /** Never null; an unset list reads as empty. */
    public List<LanguageInfo> getSkilledLanguage() {
        // The empty list is new on each call and not stored, so items added to it are lost, unlike
        // in getCountries.
        return skilledLanguages == null ? new java.util.ArrayList<>() : skilledLanguages;
    }

    /** Never null; an unset list reads as empty. */
    public List<LanguageInfo> getLearnLanguage() {
        return learnLanguages == null ? new java.util.ArrayList<>() : learnLanguages;
    }

    /** Never null; a reply without medals reads as empty. */
    public List<MedalInfo> getNewMedalList() {
        return medals == null ? new java.util.ArrayList<>() : medals;
    }

    /** Days since the VIP expired, counted like getVipDaysElapsed. */
    public long getVipDaysExpired() {
        return getVipDaysElapsed();
    }

    public boolean isVipActive() {
        return isVip == 1;
    }

    public boolean isVipExpiringSoon() {
        // Multiplying by 1000L widens to long before the product forms; in int, epoch seconds
        // times 1000 would overflow.
        long exp = vipExpire * 1000L;
        long now = System.currentTimeMillis();
        long left = exp - now;
        // True only strictly inside the window: 3 days left gives true, and exactly 10 days gives
        // false, where hasVipRemainingLong turns true instead.
        return left > 0 && left < TimeUnit.DAYS.toMillis(10);
    }

    public long getVipDaysElapsed() {
        long exp = vipExpire * 1000L;
        long now = System.currentTimeMillis();
        // toDays truncates toward zero, and the +1 counts a partial day as a whole one: expired 36
        // hours ago gives 1 + 1 = 2, and 1 hour ago gives 1.
        return TimeUnit.MILLISECONDS.toDays(now - exp) + 1;
    }

    public long getVipDaysRemaining() {
        long exp = vipExpire * 1000L;
        long now = System.currentTimeMillis();
        // Truncated and then raised by one, so 5.5 days left gives 6 and 2 hours left gives 1.
        return TimeUnit.MILLISECONDS.toDays(exp - now) + 1;
    }

    public boolean hasVipExpiry() {
        // Requires a set expiry time while isVip is not 1.
        return vipExpire > 0 && !isVipActive();
    }

    public boolean isVipRecentlyExpired() {
        long exp = vipExpire * 1000L;
        long now = System.currentTimeMillis();
        long ex = now - exp;
        // Together with isVipExpiredLongAgo, this splits an expired membership at 10 days: 3 days
        // past gives this method true, and 12 days past gives the other true; both require
        // hasVipExpiry.
        return hasVipExpiry() && ex > 0 && ex < TimeUnit.DAYS.toMillis(10);
    }

    public boolean isVipExpiredLongAgo() {
        long exp = vipExpire * 1000L;
        long now = System.currentTimeMillis();
        long ex = now - exp;
        return hasVipExpiry() && ex >= TimeUnit.DAYS.toMillis(10);
    }

    public boolean hasVipRemainingLong() {
        // With isVipExpiringSoon, this covers every future expiry: under 10 days left goes to that
        // method, and 10 days or more comes here.
        return vipExpire * 1000L - System.currentTimeMillis() >= TimeUnit.DAYS.toMillis(10);
    }

    public boolean isInactive() {
        return status == -1;
    }

    public boolean isBanned() {
        return status == -2;
    }

    public String getCountryCode() {
        // Identity "1000" or "2000" gives ""; otherwise it gives the country's code, or "" when
        // the country or its code is null.
        return isRegularIdentity() || isGuestIdentity() ? "" : inCountry != null ? inCountry.code != null ? inCountry.code : "" : "";
    }

    public final boolean isGuestIdentity() {
        return TextUtils.equals(identity, "2000");
    }

    public boolean isRegularIdentity() {
        return TextUtils.equals(identity, "1000");
    }

    public boolean hasPermission() {
        return permission == 1;
    }

    public boolean isMale() {
        return gender == 1;
    }

    public boolean isDomesticCountry() {
        return inCountry.id == 1000;
    }

    public boolean hasNoMobile() {
        // True only when the flag is set and mobile is null or empty.
        return flagCnm && TextUtils.isEmpty(mobile);
    }

    public boolean isHidden() {
        return hide == 1;
    }

    public boolean isOnlineAndVisible() {
        // Being hidden overrides being online.
        return !isHidden() && isOnline;
    }

    public List<CountryInfo> getCountries() {
        // Stores the new list in the field, so callers' additions persist and later calls return
        // the same list.
        if (countries == null) {
            countries = new ArrayList<>();
        }
        return countries;
    }

    public List<HobbiesInfo> getHobbies() {
        if (hobbies == null) {
            hobbies = new ArrayList<>();
        }
        return hobbies;
    }


    public String getLocation() {
        // Takes city first, then currentCountry, then getCountryName, whichever is first
        // non-empty.
        String location = "";
        //居住州
        if (!TextUtils.isEmpty(city)) {
            location = city;
        }

        //居住国家
        if (!TextUtils.isEmpty(location)) {
            return location;
        } else {
            if (!TextUtils.isEmpty(currentCountry)) {
                return currentCountry;
            } else {
                return getCountryName();
            }
        }
    }

    public String getLocationText() {
        // Builds "city country time", each part followed by a space when present.
        String currentTime = "";
        String currentCity = "";
        String currentState = "";

        //居住州
        if (!TextUtils.isEmpty(city)) {
            currentCity = city + " ";
        }

        //居住国家
        if (!TextUtils.isEmpty(currentCity)) {
            // The country part appears with a city only when currentCountry is non-empty; without
            // a city it always uses getCountryName plus a space. So city "Lyon" with
            // currentCountry "" gives "Lyon " plus the time, and no city with no country gives " "
            // plus the time.
            if (!TextUtils.isEmpty(currentCountry)) {
                currentState = currentCountry + " ";
            }
        } else {
            currentState = getCountryName() + " ";

        }

        // TimeFormatHelper formats the hour and minute for the zone that getTimeZone picks.
        currentTime = TimeFormatHelper.INSTANCE.formatHourMinute(getTimeZone());

        return currentCity + currentState + currentTime;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract for both readers; a new field must be added at the same
        // position here, in the Parcel constructor and in readFromParcel.
        dest.writeString(areaCode);
        dest.writeString(birthday);
        dest.writeString(city);
        dest.writeInt(fans);
        dest.writeInt(follow);
        dest.writeInt(gender);
        dest.writeString(headUrl);
        dest.writeString(identity);
        dest.writeString(imAccount);
        dest.writeParcelable(inCountry, flags);
        dest.writeString(introduce);
        dest.writeByte(isBlack ? (byte) 1 : (byte) 0);
        dest.writeByte(isFans ? (byte) 1 : (byte) 0);
        dest.writeByte(isFollow ? (byte) 1 : (byte) 0);
        dest.writeByte(isOnline ? (byte) 1 : (byte) 0);
        dest.writeInt(lastTime);
        dest.writeString(mobile);
        dest.writeInt(moments);
        dest.writeInt(nationality);
        dest.writeString(nickName);
        // A null list is written as a marker, and createTypedArrayList returns null for it, so
        // null survives the round trip.
        dest.writeTypedList(countries);
        dest.writeTypedList(hobbies);
        dest.writeTypedList(learnLanguages);
        dest.writeTypedList(skilledLanguages);
        dest.writeString(roomId);
        dest.writeInt(status);
        dest.writeInt(currentTimeZone);
        dest.writeString(currentCountry);
        dest.writeTypedList(localTouristPlaces);
        dest.writeInt(hide);
        dest.writeInt(isVip);
        dest.writeInt(vipExpire);
        dest.writeLong(localUpdateTimeMillis);
        dest.writeInt(talkStatus);
        dest.writeInt(talkRecommendStar);
        dest.writeString(talkRecommendText);
        dest.writeByte(flagCnm ? (byte) 1 : (byte) 0);
        dest.writeInt(nobleRanking);
        dest.writeInt(permission);
        dest.writeInt(receivedGiftCount);
        dest.writeString(localAlias);
        dest.writeString(localIpArea);
        dest.writeParcelable(avatarBox, flags);
        dest.writeString(cover);
        dest.writeString(showIdentity);
        dest.writeString(email);
        dest.writeString(auditedNickName);
        dest.writeString(auditedHeadUrl);
        dest.writeString(loverIdentity);
        dest.writeString(registerTime);
    }

    public void readFromParcel(Parcel in) {
        // Refills this existing instance in the same sequence as the Parcel constructor; the two
        // must stay identical.
        areaCode = in.readString();
        birthday = in.readString();
        city = in.readString();
        fans = in.readInt();
        follow = in.readInt();
        gender = in.readInt();
        headUrl = in.readString();
        identity = in.readString();
        imAccount = in.readString();
        inCountry = in.readParcelable(CountryInfo.class.getClassLoader());
        introduce = in.readString();
        isBlack = in.readByte() != 0;
        isFans = in.readByte() != 0;
        isFollow = in.readByte() != 0;
        isOnline = in.readByte() != 0;
        lastTime = in.readInt();
        mobile = in.readString();
        moments = in.readInt();
        nationality = in.readInt();
        nickName = in.readString();
        countries = in.createTypedArrayList(CountryInfo.CREATOR);
        hobbies = in.createTypedArrayList(HobbiesInfo.CREATOR);
        learnLanguages = in.createTypedArrayList(LanguageInfo.CREATOR);
        skilledLanguages = in.createTypedArrayList(LanguageInfo.CREATOR);
        roomId = in.readString();
        status = in.readInt();
        currentTimeZone = in.readInt();
        currentCountry = in.readString();
        localTouristPlaces = in.createTypedArrayList(CountryInfo.CREATOR);
        hide = in.readInt();
        isVip = in.readInt();
        vipExpire = in.readInt();
        localUpdateTimeMillis = in.readLong();
        talkStatus = in.readInt();
        talkRecommendStar = in.readInt();
        talkRecommendText = in.readString();
        flagCnm = in.readByte()!=0;
        nobleRanking = in.readInt();
        permission = in.readInt();
        receivedGiftCount = in.readInt();
        localAlias = in.readString();
        localIpArea = in.readString();
        avatarBox = in.readParcelable(AvatarBox.class.getClassLoader());
        cover = in.readString();
        showIdentity = in.readString();
        email = in.readString();
        auditedNickName = in.readString();
        auditedHeadUrl = in.readString();
        loverIdentity = in.readString();
        registerTime = in.readString();
    }


    // The fields above under the names the homepage screens read.
    public List<HobbiesInfo> getHobbesData() {
        // Delegates to getHobbies, so it also stores the empty list in the field.
        return getHobbies();
    }

    public List<CountryInfo> getTouristPlace() {
        // Returns a fresh, unstored list when the field is null, so additions to it are lost.
        return localTouristPlaces == null ? new java.util.ArrayList<>() : localTouristPlaces;
    }

    public int getLevel() {
        return nobleRanking;
    }

    public String getCoverUrl() {
        return cover;
    }

    public String getShowName() {
        return getDisplayName();
    }

    public boolean isVipAndVisible() {
        // Needs isVip to be 1 and hide to be anything but 1.
        return isVipActive() && !isHidden();
    }

    public String getUserId() {
        return identity;
    }
}
