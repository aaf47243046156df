package app.model2;

import com.solvotec.commonbase.entity.GroupMemberInfo;

import java.util.List;

import o8.c_2;

/**
 * members has no default and stays null unless set.
 */
public class GroupMembers {

    @c_2("user_num")
    public int userNum;

    @c_2("member_list")
    public List<GroupMemberInfo> members;
}
