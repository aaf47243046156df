/*
 * Holds visit data for one user, with visitor counts, avatar urls, an area string and the is_black
 * flag.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;
import com.solvotec.commonbase.entity.UserInfo;

import java.util.List;


public class VisitorInfo {

    @SerializedName("user")
    public UserInfo user;

    //新访客头像
    @SerializedName("visit_new_user_head_url")
    public List<String> visitNewUserHeadUrls;

    //ip地址
    @SerializedName("ip_area")
    public String ipArea;

    /**
     * The new-visitor count comes from its own key and need not equal the size of the avatar url
     * list.
     */
    @SerializedName("visit_new_user_count")
    public int visitNewUserCount;

    @SerializedName("visit_user_count")
    public int visitUserCount;

    @SerializedName("is_black")
    public boolean isBlack;

}
