/*
 * Holds a comment and its replies, filled by Gson and passed between screens as a Parcelable.
 * writeToParcel and the Parcel constructor must agree on one layout: a 0/1 int telling whether a
 * comment follows, then the comment, then the typed reply list.
 */
package com.solvotec.commonbase.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One comment of a moment as a list shows it: the comment and the replies shown under it.
 */
public class CommentData implements Parcelable {

    @SerializedName("comment")
    public CommentInfo commentInfo;

    @SerializedName("list")
    public List<CommentInfo> list;

    public CommentData() {
    }

    protected CommentData(Parcel in) {
        // Reads in the order writeToParcel wrote, so a null comment costs only the flag int and no
        // comment body.
        commentInfo = in.readInt() == 0 ? null : CommentInfo.CREATOR.createFromParcel(in);
        list = in.createTypedArrayList(CommentInfo.CREATOR);
    }

    public CommentInfo getComment() {
        return commentInfo;
    }

    /** The replies, never null. */
    public List<CommentInfo> getReplies() {
        // The list is created on first call and kept, so items added through the returned list
        // stay on this object.
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (commentInfo == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            commentInfo.writeToParcel(dest, flags);
        }
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CommentData> CREATOR = new Creator<CommentData>() {
        @Override
        public CommentData createFromParcel(Parcel in) {
            return new CommentData(in);
        }

        @Override
        public CommentData[] newArray(int size) {
            return new CommentData[size];
        }
    };
}
