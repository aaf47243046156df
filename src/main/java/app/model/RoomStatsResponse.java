/*
 * Gson model of room counters for interacting, watching and interaction-request numbers, plus a
 * member list that stays null when omitted.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import com.solvotec.commonbase.dao.resp.RoomMember;


import java.util.List;

public class RoomStatsResponse {

  @SerializedName("interact_num")
  public int interactNum;

  @SerializedName("watching_num")
  public int watchingNum;

  @SerializedName("apply_interact_num")
  public int applyInteractNum;

  @SerializedName("member_list")
  public List<RoomMember> memberList;
}
