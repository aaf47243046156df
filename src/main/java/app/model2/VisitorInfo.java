package app.model2;

import com.solvotec.commonbase.entity.UserInfo;

import java.util.List;

import o8.c_2;

/**
 * Visitor summary for a user; the visit counts default to 0 and isBlack to false.
 */
public class VisitorInfo {

    @c_2("user")
    public UserInfo user;

    //新访客头像
    @c_2("visit_new_user_head_url")
    public List<String> visitNewUserHeadUrls;

    //ip地址
    @c_2("ip_area")
    public String ipArea;

    @c_2("visit_new_user_count")
    public int visitNewUserCount;

    @c_2("visit_user_count")
    public int visitUserCount;

    @c_2("is_black")
    public boolean isBlack;

}
