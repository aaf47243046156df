/*
 * Holds a tip's text together with integer icon and color values, all of which can also be read
 * from JSON.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public class TipInfo {

    @SerializedName("content")
    public String content;

    @SerializedName("tip_icon")
    public int tipIcon;

    @SerializedName("tip_color")
    public int tipColor;

    /**
     * Leaves the icon and color at 0 when only text is given.
     */
    public TipInfo(String content){
        this.content = content;
        this.tipIcon =0;
        this.tipColor =0;
    }

    public TipInfo(String content,int tipIcon,int tipColor){
        this.content = content;
        this.tipIcon = tipIcon;
        this.tipColor = tipColor;
    }

}
