package app.model;

import com.solvotec.commonbase.entity.GroupDetailInfo;

import o8.c_2;

/**
 * info stays null when never assigned, and memberRole then defaults to 0.
 */
public class GroupDetailResponse {

  @c_2("info")
  public GroupDetailInfo info;

  @c_2("member_role")
  public int memberRole;
}
