/*
 * Holds one apply record as Gson fills it from JSON, each field read from the key in its
 * annotation. Three fields hold nested UserInfo objects, and the selected and editing flags are
 * read from JSON like the rest.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;
import com.solvotec.commonbase.entity.UserInfo;


public class ApplyItem {

    //消息id
    @SerializedName("id")
    public int id;
    //申请人
    @SerializedName("inviter_user")
    public UserInfo inviter;
    //申请类型
    @SerializedName("type")
    public int type;

    @SerializedName("status")
    public int status;

    @SerializedName("effective_status")
    public int effectiveStatus;

    @SerializedName("is_read")
    public int isRead;

    //被申请人
    @SerializedName("invitee_user")
    public UserInfo invitee;

    //操作人
    @SerializedName("operator_user")
    public UserInfo operator;

    //编辑状态
    @SerializedName("selected")
    public boolean selected;
    @SerializedName("editing")
    public boolean editing;
    @SerializedName("operator_time")
    public int operatorTime;
}
