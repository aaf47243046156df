/*
 * Represents one interaction entry read from JSON and reports its category through the DiffItem
 * override. The helper checks compare the raw type and status integers. getCategory runs its tests
 * in a fixed order, so an earlier match wins over any later one.
 */
package app.model2;

import android.text.TextUtils;

import com.solvotec.commonbase.entity.MomentInfo;
import com.solvotec.commonbase.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;

import app.config.DiffItem;
import com.google.gson.annotations.SerializedName;

public class InteractItem implements DiffItem {

    @SerializedName("id")
    public int id;

    @SerializedName("local_tag")
    public String localTag;

    @SerializedName("data_id")
    public int dataId;
    //交互类型 1:评论
    @SerializedName("type")
    public int type;

    @SerializedName("ext")
    public String ext;
    @SerializedName("create_time")
    public long createTime;
    @SerializedName("update_time")
    public int updateTime;
    //0:待发送 -1:失败
    @SerializedName("status")
    public int status;

    @SerializedName("content")
    public String content;

    @SerializedName("title")
    public String title;

    @SerializedName("moment")
    public MomentInfo moment;

    @SerializedName("related_users")
    public List<UserInfo> relatedUsers;

    /**
     * Creates and keeps an empty list when the key was missing, so every call returns the same
     * list stored on the object.
     */
    public List<UserInfo> getRelatedUsers() {
        if(this.relatedUsers==null){
            this.relatedUsers = new ArrayList<>();
        }
        return relatedUsers;
    }


    public boolean isFailed() {
        return this.status ==-1;
    }

    public boolean isCommentType() {
        return this.type == 1;
    }

    public boolean isPending() {
        return this.status ==0;
    }

    // 本地标记为1, 评论为2, 动态类交互为3, 类型7/8为4, 其余为-1
    @Override
    public int getCategory() {
       // A non-empty localTag outranks every type check, so a tagged comment still gives 1. Both
       // null and an empty string fall through to the type tests.
       if(!TextUtils.isEmpty(this.localTag)){
           return 1;
       }
       if(type ==1){
           return 2;
       }
       if(isMomentType()){
           return 3;
       }
       if(type ==7 || type ==8){
           return 4;
       }
        return -1;
    }

    public boolean isMomentType(){
        // Only types 2 to 6 and 9 count here. For example, type 5 gives category 3 in getCategory,
        // while types 7 and 8 do not.
        return this.type ==2|| this.type==3|| this.type == 4|| this.type == 5|| this.type == 6|| this.type ==9;
    }

    public boolean isSpecialType(){
        return this.type ==7|| this.type==8;
    }
}
