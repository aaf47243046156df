package app.model2;

import android.text.TextUtils;

import com.solvotec.commonbase.entity.MomentInfo;
import com.solvotec.commonbase.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;

import app.config.DiffItem;
import o8.c_2;

public class InteractItem implements DiffItem {

    @c_2("id")
    public int id;

    @c_2("local_tag")
    public String localTag;

    @c_2("data_id")
    public int dataId;
    //交互类型 1:评论
    @c_2("type")
    public int type;

    @c_2("ext")
    public String ext;
    @c_2("create_time")
    public long createTime;
    @c_2("update_time")
    public int updateTime;
    //0:待发送 -1:失败
    @c_2("status")
    public int status;

    @c_2("content")
    public String content;

    @c_2("title")
    public String title;

    @c_2("moment")
    public MomentInfo moment;

    @c_2("related_users")
    public List<UserInfo> relatedUsers;

    /**
     * The new empty list is stored on the item, so adds to it are kept.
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
       // A non-empty localTag wins over any type, so a tagged comment still returns 1.
       if(!TextUtils.isEmpty(this.localTag)){
           return 1;
       }
       if(type ==1){
           return 2;
       }
       // Types 2 to 6 and 9 land here; for example type 5 without localTag gives 3.
       if(isMomentType()){
           return 3;
       }
       if(type ==7 || type ==8){
           return 4;
       }
        return -1;
    }

    public boolean isMomentType(){
        return this.type ==2|| this.type==3|| this.type == 4|| this.type == 5|| this.type == 6|| this.type ==9;
    }

    /**
     * These are the same types that getCategory maps to 4.
     */
    public boolean isSpecialType(){
        return this.type ==7|| this.type==8;
    }
}
