/*
 * Summarises one group from JSON. groupNumber starts as an empty string, so it stays non-null when
 * the key is absent.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;
import java.util.List;


public class GroupBrief {

    //群号
    @SerializedName("groupNumber")
    public String groupNumber="";
    //群名字
    @SerializedName("name")
    public String name;

    @SerializedName("name_changed")
    public int nameChanged;

     @SerializedName("avatars")
     public List<String> avatars;
}
