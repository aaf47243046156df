package app.model;

import com.solvotec.commonbase.dao.resp.RoomMember;

import o8.c_2;

/**
 * member stays null when never assigned; check it before use.
 */
public class MemberResponse {

  @c_2("member")
  public RoomMember member;
}
