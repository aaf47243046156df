package app.model2;

import com.google.gson.annotations.SerializedName;
import java.util.List;


/**
 * applyList has no default and stays null unless set.
 */
public class ApplyPage {

    @SerializedName("apply_list")
    public List<ApplyItem> applyList;

    /** The same list, under the name the apply screen reads. */
    public List<ApplyItem> getApplyData() {
        return applyList;
    }
}
