/*
 * Gson model for a "list" of interest tags, left null when the JSON omits it.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import com.solvotec.commonbase.dao.resp.InterestTag;


import java.util.List;

public class InterestTagListResponse {

  @SerializedName("list")
  public List<InterestTag> list;
}
