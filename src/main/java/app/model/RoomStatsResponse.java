package app.model;

import com.solvotec.commonbase.dao.resp.RoomMember;

import o8.c_2;

import java.util.List;

/**
 * Counts default to 0; memberList stays null when unassigned, with no empty fallback.
 */
public class RoomStatsResponse {

  @c_2("interact_num")
  public int interactNum;

  @c_2("watching_num")
  public int watchingNum;

  @c_2("apply_interact_num")
  public int applyInteractNum;

  @c_2("member_list")
  public List<RoomMember> memberList;
}
