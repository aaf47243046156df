package app.model2;

import o8.c_2;

public class TipInfo {

    @c_2("content")
    public String content;

    @c_2("tip_icon")
    public int tipIcon;

    @c_2("tip_color")
    public int tipColor;

    /**
     * The short form sets icon and color to 0; the other constructor takes them explicitly.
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
