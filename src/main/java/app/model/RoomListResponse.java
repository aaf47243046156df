package app.model;

import com.solvotec.commonbase.dao.resp.RoomInfo;

import o8.c_2;

import java.util.ArrayList;
import java.util.List;

public class RoomListResponse {

  @c_2("room_list")
  public List<RoomInfo> roomList;

  /**
   * Never returns null; a missing list is replaced by an empty one that is kept.
   */
  public List<RoomInfo> getRoomList() {
    if (roomList == null) {
      roomList = new ArrayList<>();
    }
    return roomList;
  }
}
