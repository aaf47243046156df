/*
 * Holds a photo's integer id and its url as read from JSON.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public class PhotoInfo {
    //照片id
    @SerializedName("id")
    public int id;

    @SerializedName("url")
    public String url;
}
