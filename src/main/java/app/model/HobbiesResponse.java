/*
 * Gson model holding the "list" array of hobby entries; it stays null when the key is absent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import com.solvotec.commonbase.entity.HobbiesInfo;


import java.util.ArrayList;

public class HobbiesResponse {

  @SerializedName("list")
  public ArrayList<HobbiesInfo> list;
}
