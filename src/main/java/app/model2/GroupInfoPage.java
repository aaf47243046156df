package app.model2;

import java.util.ArrayList;
import java.util.List;

import o8.c_2;

public class GroupInfoPage {

    @c_2("group_info_list")
    public List<GroupBrief> groupInfos;

    /**
     * The empty list is stored on first null access, so later adds are kept.
     */
    public List<GroupBrief> getGroupInfos() {
        if(this.groupInfos==null){
            this.groupInfos = new ArrayList<>();
        }
        return groupInfos;
    }
}
