/*
 * Models one moment post decoded from JSON: text, attachment, media, comments, likes, author,
 * counters, status and local display fields. As a DiffItem, it reports the post type as its item
 * type. getMedias and getComments create and keep an empty list when the field is null.
 * getNonNullLikeUsers returns a new list without null users. The other list getters forward to
 * these three. The status and type checks compare with -1, 1 and the MediaInfoType codes.
 * writeToParcel, the Parcel constructor and readFromParcel share one field order.
 */
package com.solvotec.commonbase.entity;

import app.config.DiffItem;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solvotec.commonbase.type.MediaInfoType;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MomentInfo implements Parcelable, DiffItem {

    @SerializedName("attach")
    public String attach;

    @SerializedName("attach_type")
    public int attachType;

    @SerializedName("comment_control")
    public int commentControl;

    @SerializedName("comments")
    public List<CommentData> comments;

    @SerializedName("create_time")
    public long createTime;

    @SerializedName("update_time")
    public long updateTime;

    @SerializedName("id")
    public int id;

    /**
     * isLike and showLikeAnimation are each written as one byte, one after the other, right after
     * id.
     */
    @SerializedName("is_like")
    public boolean isLike;

    @SerializedName("like_users")
    public List<UserInfo> likeUsers;

    @SerializedName("location")
    public String location;

    @SerializedName("medias")
    public List<MediaInfo> medias;

    @SerializedName("privacy_control")
    public int privacyControl;

    @SerializedName("share")
    public String share;

    /**
     * isDeleted treats -1 as deleted and isApproved treats 1 as approved. Any other value
     * satisfies neither check.
     */
    @SerializedName("status")
    public int status;

    @SerializedName("text")
    public String text;

    @SerializedName("local_translated_text")
    public String localTranslatedText;

    @SerializedName("total_comment")
    public int totalComment;

    @SerializedName("total_praise")
    public int totalPraise;

    @SerializedName("type")
    public int type;

    @SerializedName("user")
    public UserInfo user;

    @SerializedName("tag_name")
    public String tagName;

    /**
     * hasLocalFoldText uses TextUtils.isEmpty, so a null or empty string here means there is no
     * fold text.
     */
    @SerializedName("local_fold_text")
    public String localFoldText;

    @SerializedName("size")
    public int size;

    @SerializedName("show_like_animation")
    public boolean showLikeAnimation;

    public MomentInfo() {

    }

    public boolean isDeleted() {
        return status == -1;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public List<CommentData> getComments() {
        // Stores the new list in the field, so later calls and any caller that adds to it share
        // one instance. After the first call, a parcel write sends an empty list instead of null.
        if (comments == null) {
            comments = new ArrayList<>();
        }
        return comments;
    }

    public List<UserInfo> getNonNullLikeUsers() {
        // Builds a fresh list on each call, so adding to the result does not change likeUsers. For
        // example, [a, null, b] gives [a, b], and a null field gives an empty list.
        List<UserInfo> sortedLikes = new ArrayList<>();
        if (likeUsers != null) {
            for (UserInfo userInfo : likeUsers) {
                if (userInfo != null) {
                    sortedLikes.add(userInfo);
                }
            }
        }
        return sortedLikes;
    }

    /**
     * Creates and keeps an empty list when medias is null, as getComments does, so the result is
     * never null.
     */
    // The lists under the names the moment screens read.
    public List<MediaInfo> getMediaData() {
        return getMedias();
    }

    public List<UserInfo> getLikeUsers() {
        // Unlike getMedias and getComments, this never stores a list back, so likeUsers itself may
        // stay null or keep its null entries.
        return getNonNullLikeUsers();
    }

    public List<CommentData> getCommentList() {
        return getComments();
    }

    public int getMomentType() {
        return type;
    }

    public List<MediaInfo> getMedias() {
        if (medias == null) {
            medias = new ArrayList<>();
        }
        return medias;
    }

    public boolean hasLocalFoldText() {
        return !TextUtils.isEmpty(localFoldText);
    }

    public boolean isApproved() {
        return status == 1;
    }

    public boolean isMediaMoment() {
        // True when type equals the Pic code or the Video code of MediaInfoType.
        return type == MediaInfoType.Pic.type || type == MediaInfoType.Video.type;
    }

    /**
     * Reads the same 23 fields in the same order as writeToParcel. This order differs from the
     * declaration order: for example, tagName comes right after location. A list written as null
     * comes back as null.
     */
    public void readFromParcel(Parcel source) {
        attach = source.readString();
        attachType = source.readInt();
        commentControl = source.readInt();
        comments = source.createTypedArrayList(CommentData.CREATOR);
        createTime = source.readLong();
        updateTime = source.readLong();
        id = source.readInt();
        isLike = source.readByte() != 0;
        showLikeAnimation = source.readByte() != 0;
        likeUsers = source.createTypedArrayList(UserInfo.CREATOR);
        location = source.readString();
        tagName = source.readString();
        medias = source.createTypedArrayList(MediaInfo.CREATOR);
        privacyControl = source.readInt();
        share = source.readString();
        status = source.readInt();
        text = source.readString();
        localTranslatedText = source.readString();
        totalComment = source.readInt();
        totalPraise = source.readInt();
        type = source.readInt();
        user = (UserInfo) source.readParcelable(UserInfo.class.getClassLoader());
        localFoldText = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.attach);
        dest.writeInt(this.attachType);
        dest.writeInt(this.commentControl);
        // Each list is written as a length followed by its elements. The readers rebuild the
        // elements with the CommentData, UserInfo and MediaInfo creators.
        dest.writeTypedList(this.comments);
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
        dest.writeInt(this.id);
        dest.writeByte((byte) (this.isLike ? 1 : 0));
        dest.writeByte((byte) (this.showLikeAnimation ? 1 : 0));
        dest.writeTypedList(this.likeUsers);
        dest.writeString(this.location);
        dest.writeString(this.tagName);
        dest.writeTypedList(this.medias);
        dest.writeInt(this.privacyControl);
        dest.writeString(this.share);
        dest.writeInt(this.status);
        dest.writeString(this.text);
        dest.writeString(this.localTranslatedText);
        dest.writeInt(this.totalComment);
        dest.writeInt(this.totalPraise);
        dest.writeInt(this.type);
        // Writes the author with its class name. The readers load it with UserInfo's class loader,
        // and a null user round-trips as null.
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.localFoldText);
    }

    public MomentInfo(Parcel in) {
        attach = in.readString();
        attachType = in.readInt();
        commentControl = in.readInt();
        comments = in.createTypedArrayList(CommentData.CREATOR);
        createTime = in.readLong();
        updateTime = in.readLong();
        id = in.readInt();
        isLike = in.readByte() != 0;
        showLikeAnimation = in.readByte() != 0;
        likeUsers = in.createTypedArrayList(UserInfo.CREATOR);
        location = in.readString();
        tagName = in.readString();
        medias = in.createTypedArrayList(MediaInfo.CREATOR);
        privacyControl = in.readInt();
        share = in.readString();
        status = in.readInt();
        text = in.readString();
        localTranslatedText = in.readString();
        totalComment = in.readInt();
        totalPraise = in.readInt();
        type = in.readInt();
        user = (UserInfo) in.readParcelable(UserInfo.class.getClassLoader());
        localFoldText = in.readString();
    }

    public static final Creator<MomentInfo> CREATOR = new Creator<MomentInfo>() {
        @Override
        public MomentInfo createFromParcel(Parcel source) {
            return new MomentInfo(source);
        }

        @Override
        public MomentInfo[] newArray(int size) {
            return new MomentInfo[size];
        }
    };

    /**
     * Stores the given reference unchanged, null included. getNonNullLikeUsers filters it each
     * time it is read.
     */
    public void setLikeUsers(List<UserInfo> likeUsers) {
        this.likeUsers = likeUsers;
    }
}
