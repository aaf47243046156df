/*
 * Gson model for one page of a mixed feed. "items" gives each entry's integer type and string id,
 * beside two string-keyed maps of moment and room details. Each getter creates and stores an empty
 * container when its key was absent, so callers never get null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import com.solvotec.commonbase.dao.resp.RoomInfo;
import com.solvotec.commonbase.entity.MomentInfo;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MomentListResponse {

  public static class MomentItem {

    @SerializedName("type")
    public int type;
    @SerializedName("id")
    public String id;

    /**
     * Only codes 1 and 2 are tested here, so any other type makes both checks false.
     */
    public boolean isTypeOne() {
      return type == 1;
    }

    public boolean isTypeTwo() {
      return type == 2;
    }
  }

  @SerializedName("items")
  public List<MomentItem> items;

  @SerializedName("moment_map")
  public HashMap<String, MomentInfo> momentMap;

  @SerializedName("room_map")
  public HashMap<String, RoomInfo> roomMap;

  @SerializedName("is_last")
  public int isLast;

  public List<MomentItem> getMixItems() {
    return getItems();
  }

  public List<MomentItem> getItems() {
    if (items == null) {
      items = new ArrayList<>();
    }
    return items;
  }

  public HashMap<String, MomentInfo> getMomentMap() {
    if (momentMap == null) {
      // The initial capacity is 2, and the empty map is stored so later calls and callers share
      // the same instance.
      momentMap = new HashMap<>(2);
    }
    return momentMap;
  }

  public HashMap<String, RoomInfo> getRoomMap() {
    if (roomMap == null) {
      roomMap = new HashMap<>(2);
    }
    return roomMap;
  }

  /**
   * Only 1 counts as true; 0, an absent key or any other value yields false.
   */
  public boolean isLast() {
    return isLast == 1;
  }
}
