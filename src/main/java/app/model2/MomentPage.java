/*
 * Holds one page of moments and a last-page flag that starts at 1.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;
import com.solvotec.commonbase.entity.MomentInfo;

import java.util.ArrayList;
import java.util.List;


public class MomentPage {

    @SerializedName("moments")
    public List<MomentInfo> moments;

    /**
     * Starting at 1 means a response without is_last, built through the implicit no-argument
     * constructor, reads as the last page.
     */
    @SerializedName("is_last")
    public int isLast = 1;

    //1最后一页
    public boolean isLast(){
        return this.isLast==1;
    }
    public List<MomentInfo> getMoments(){
        return this.moments==null ?  new ArrayList<>() :this.moments;
    }

}
