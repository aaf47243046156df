/*
 * Gson model of share data: a text, a url and a share code, all strings.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class ShareInfo {

    @SerializedName("text")
    public String text;

    @SerializedName("url")
    public String url;

    @SerializedName("share_code")
    public String shareCode;
}
