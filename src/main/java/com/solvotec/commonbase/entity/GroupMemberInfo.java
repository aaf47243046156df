/*
 * Describes one group member as decoded from JSON: the forbidden value, group name, numeric role,
 * a nested UserInfo, and two local flags, selected and editing. The role checks compare role with
 * the GroupMemberRole codes, and isManagerOrOwner combines two of them. Writing the parcel and
 * both ways of reading it use the order forbidden, groupName, role, userInfo, selected, editing.
 */
package com.solvotec.commonbase.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvotec.commonbase.type.GroupMemberRole;

import com.google.gson.annotations.SerializedName;

public class GroupMemberInfo implements Parcelable {

    @SerializedName("forbidden")
    public int forbidden;

    @SerializedName("group_name")
    public String groupName;

    /**
     * Compared with the GroupMemberRole codes. A value that matches none of them makes every role
     * check below return false.
     */
    @SerializedName("role")
    public int role;

    @SerializedName("user_info")
    public UserInfo userInfo;

    @SerializedName("selected")
    public boolean selected;

    @SerializedName("editing")
    public boolean editing;

    public GroupMemberInfo() {

    }

    public boolean isManager() {
        return GroupMemberRole.Manager.role() == role;
    }

    public boolean isManagerOrOwner() {
        // True when role equals either the Owner or the Manager code.
        return isOwner() || isManager();
    }

    public boolean isMember() {
        return GroupMemberRole.Member.role() == role;
    }

    public boolean isOwner() {
        return GroupMemberRole.Owner.role() == role;
    }

    public void readFromParcel(Parcel source) {
        forbidden = source.readInt();
        groupName = source.readString();
        role = source.readInt();
        // Passes UserInfo's class loader so readParcelable can find that type when it rebuilds the
        // nested object.
        userInfo = (UserInfo) source.readParcelable(UserInfo.class.getClassLoader());
        selected = source.readByte() != 0;
        editing = source.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.forbidden);
        dest.writeString(this.groupName);
        dest.writeInt(this.role);
        // Writes the nested UserInfo with its class name. A null userInfo is written as null and
        // read back as null.
        dest.writeParcelable(this.userInfo, flags);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (editing ? 1 : 0));
    }

    public GroupMemberInfo(Parcel in) {
        forbidden = in.readInt();
        groupName = in.readString();
        role = in.readInt();
        userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        selected = in.readByte() != 0;
        editing = in.readByte() != 0;
    }

    public static final Creator<GroupMemberInfo> CREATOR = new Creator<GroupMemberInfo>() {
        @Override
        public GroupMemberInfo createFromParcel(Parcel source) {
            return new GroupMemberInfo(source);
        }

        @Override
        public GroupMemberInfo[] newArray(int size) {
            return new GroupMemberInfo[size];
        }
    };
}
