/*
 * Holds one region entry as Gson reads it, keeping every field as a string, including the code and
 * icon.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public class CountryCode {
    //区码
    @SerializedName("code")
    public  String code;

    //地区名称
    @SerializedName("country_name")
    public  String countryName;

    @SerializedName("ename")
    public  String ename;

    @SerializedName("icon")
    public  String icon;

}
