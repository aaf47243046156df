/*
 * Gson model for grouped languages, where each group carries a key, a title and its own language
 * list.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import com.solvotec.commonbase.entity.LanguageInfo;


import java.util.ArrayList;
import java.util.List;

public class LanguageListResponse {

  @SerializedName("list")
  public List<LanguageGroup> list;

  public ArrayList<LanguageGroup> getList() {
    // A missing outer list is replaced by a stored empty ArrayList, so every later call returns
    // that same instance.
    if (list == null) {
      list = new ArrayList<>();
    }
    return (ArrayList<LanguageGroup>) list;
  }

  public static class LanguageGroup {

    @SerializedName("key")
    public String key;

    @SerializedName("title")
    public String title;

    @SerializedName("list")
    public List<LanguageInfo> list;
  }
}
