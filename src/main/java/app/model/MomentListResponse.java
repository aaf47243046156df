package app.model;

import com.solvotec.commonbase.dao.resp.RoomInfo;
import com.solvotec.commonbase.entity.MomentInfo;

import o8.c_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MomentListResponse {

  public static class MomentItem {

    @c_2("type")
    public int type;
    @c_2("id")
    public String id;

    /**
     * A type other than 1 or 2 satisfies neither check.
     */
    public boolean isTypeOne() {
      return type == 1;
    }

    public boolean isTypeTwo() {
      return type == 2;
    }
  }

  @c_2("items")
  public List<MomentItem> items;

  @c_2("moment_map")
  public HashMap<String, MomentInfo> momentMap;

  @c_2("room_map")
  public HashMap<String, RoomInfo> roomMap;

  @c_2("is_last")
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

  /**
   * Lazily creates a small empty map, so callers never get null from these getters.
   */
  public HashMap<String, MomentInfo> getMomentMap() {
    if (momentMap == null) {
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
   * Only exactly 1 is true; 0, the unassigned default, and any other value give false.
   */
  public boolean isLast() {
    return isLast == 1;
  }
}
