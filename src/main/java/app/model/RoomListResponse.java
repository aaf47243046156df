/*
 * Gson model for a "room_list" array; the getter stores an empty ArrayList in place of a missing
 * list, so callers never see null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import com.solvotec.commonbase.dao.resp.RoomInfo;


import java.util.ArrayList;
import java.util.List;

public class RoomListResponse {

  @SerializedName("room_list")
  public List<RoomInfo> roomList;

  public List<RoomInfo> getRoomList() {
    if (roomList == null) {
      roomList = new ArrayList<>();
    }
    return roomList;
  }
}
