/*
 * Describes one purchasable VIP option as Gson reads it from JSON, and carries it between Android
 * components in a Parcel. writeToParcel, the Parcel constructor and readFromParcel share one
 * sequence of nine values. The readers only work on data written in that order.
 */
package com.solvotec.commonbase.entity;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;


public class VipProduct implements Parcelable {
    @SerializedName("id")
    public int productId;
    @SerializedName("google_product_id")
    public String googleProductId;
    @SerializedName("button_desc")
    public String buttonDesc;
    @SerializedName("promote")
    public String promote;
    @SerializedName("tag")
    public String tag;
    @SerializedName("title")
    public String title;
    @SerializedName("rmb")
    public int rmb;
    @SerializedName("is_selected")
    public boolean isSelected;
    @SerializedName("local_product_type")
    public int localProductType;
    @SerializedName("tag_discount")
    public String tagDiscount;
    @SerializedName("title_discount")
    public String titleDiscount;
    @SerializedName("button_desc_discount")
    public String buttonDescDiscount;
    public VipProduct() {
    }

    /**
     * Reads the same nine values in the order writeToParcel writes them; isSelected comes from a
     * byte, where any non-zero value is true.
     */
    public VipProduct(Parcel in) {
        productId = in.readInt();
        googleProductId = in.readString();
        buttonDesc = in.readString();
        promote = in.readString();
        tag = in.readString();
        title = in.readString();
        rmb = in.readInt();
        isSelected = in.readByte() != 0;
        localProductType = in.readInt();
    }

    /**
     * The static CREATOR that Parcelable requires; it rebuilds a product through the Parcel
     * constructor.
     */
    public static final Creator<VipProduct> CREATOR = new Creator<VipProduct>() {
        @Override
        public VipProduct createFromParcel(Parcel in) {
            return new VipProduct(in);
        }

        @Override
        public VipProduct[] newArray(int size) {
            return new VipProduct[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(productId);
        dest.writeString(googleProductId);
        dest.writeString(buttonDesc);
        dest.writeString(promote);
        dest.writeString(tag);
        dest.writeString(title);
        dest.writeInt(rmb);
        // Written as 1 or 0 because both readers take it back with readByte.
        dest.writeByte(isSelected ? (byte) 1 : (byte) 0);
        dest.writeInt(localProductType);
    }

    public void readFromParcel(Parcel in) {
        // Refills this instance in the same order as the Parcel constructor, so the two must
        // change together.
        productId = in.readInt();
        googleProductId = in.readString();
        buttonDesc = in.readString();
        promote = in.readString();
        tag = in.readString();
        title = in.readString();
        rmb = in.readInt();
        isSelected = in.readByte() != 0;
        localProductType = in.readInt();
    }
}
