package app.model2;

import com.solvotec.commonbase.entity.UserInfo;

import o8.c_2;

/**
 * One apply message with its applicant, invitee and operator; every int field is 0 unless set.
 */
public class ApplyItem {

    //消息id
    @c_2("id")
    public int id;
    //申请人
    @c_2("inviter_user")
    public UserInfo inviter;
    //申请类型
    @c_2("type")
    public int type;

    @c_2("status")
    public int status;

    @c_2("effective_status")
    public int effectiveStatus;

    @c_2("is_read")
    public int isRead;

    //被申请人
    @c_2("invitee_user")
    public UserInfo invitee;

    //操作人
    @c_2("operator_user")
    public UserInfo operator;

    //编辑状态
    @c_2("selected")
    public boolean selected;
    @c_2("editing")
    public boolean editing;
    @c_2("operator_time")
    public int operatorTime;
}
