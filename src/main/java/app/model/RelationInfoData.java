package app.model;

import com.google.gson.annotations.SerializedName;
import com.solvotec.commonbase.dao.resp.RelationDetail;

/**
 * The reply of one relationship's info: the relationship itself.
 */
public class RelationInfoData {

    @SerializedName("relationship")
    public RelationDetail data;

    public RelationDetail getDataValue() {
        return data;
    }
}
