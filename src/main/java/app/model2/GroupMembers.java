/*
 * Holds a group's member list and a separate count, which Gson reads independently of the list
 * size.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;
import com.solvotec.commonbase.entity.GroupMemberInfo;

import java.util.List;


public class GroupMembers {

    @SerializedName("user_num")
    public int userNum;

    @SerializedName("member_list")
    public List<GroupMemberInfo> members;
}
