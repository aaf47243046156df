package app.model;

import com.solvotec.commonbase.entity.LanguageInfo;

import o8.c_2;

import java.util.ArrayList;
import java.util.List;

public class LanguageListResponse {

  @c_2("list")
  public List<LanguageGroup> list;

  /**
   * Never returns null. The cast requires list to be an ArrayList; any other List type throws
   * ClassCastException.
   */
  public ArrayList<LanguageGroup> getList() {
    if (list == null) {
      list = new ArrayList<>();
    }
    return (ArrayList<LanguageGroup>) list;
  }

  public static class LanguageGroup {

    @c_2("key")
    public String key;

    @c_2("title")
    public String title;

    @c_2("list")
    public List<LanguageInfo> list;
  }
}
