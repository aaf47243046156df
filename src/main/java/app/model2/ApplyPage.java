package app.model2;

import java.util.List;

import o8.c_2;

/**
 * applyList has no default and stays null unless set.
 */
public class ApplyPage {

    @c_2("apply_list")
    public List<ApplyItem> applyList;

    /** The same list, under the name the apply screen reads. */
    public List<ApplyItem> getApplyData() {
        return applyList;
    }
}
