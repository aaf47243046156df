/*
 * Wraps a map from string keys to mute flags, which Gson fills from conversation_mute_data. The
 * map passes through a Parcel as one Java-serialized object.
 */
package com.solvotec.commonbase.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class ConversationMuteData implements Parcelable {


    @SerializedName("conversation_mute_data")
    public HashMap<String, Boolean> muteData;

    public ConversationMuteData() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes the whole map, so its keys and values must be Serializable. A null map is
        // written as null.
        dest.writeSerializable(this.muteData);
    }

    public ConversationMuteData(Parcel in) {
        // At run time the cast checks only that the object is a HashMap. The String and Boolean
        // element types are not checked.
        muteData = (HashMap<String, Boolean> )in.readSerializable();
    }

    public static final Creator<ConversationMuteData> CREATOR = new Creator<ConversationMuteData>() {
        @Override
        public ConversationMuteData createFromParcel(Parcel source) {
            return new ConversationMuteData(source);
        }

        @Override
        public ConversationMuteData[] newArray(int size) {
            return new ConversationMuteData[size];
        }
    };
}
