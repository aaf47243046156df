/*
 * Wraps a list of group summaries. The getter stores an empty list when the key was missing, so
 * callers never see null.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;


public class GroupInfoPage {

    @SerializedName("group_info_list")
    public List<GroupBrief> groupInfos;

    public List<GroupBrief> getGroupInfos() {
        if(this.groupInfos==null){
            this.groupInfos = new ArrayList<>();
        }
        return groupInfos;
    }
}
