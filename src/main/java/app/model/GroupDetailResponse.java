/*
 * Gson model pairing the "info" group details with an integer "member_role", which is 0 when
 * absent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import com.solvotec.commonbase.entity.GroupDetailInfo;


public class GroupDetailResponse {

  @SerializedName("info")
  public GroupDetailInfo info;

  @SerializedName("member_role")
  public int memberRole;
}
