package app.model;

import com.google.gson.annotations.SerializedName;
import com.solvotec.commonbase.dao.resp.RoomMember;


/**
 * member stays null when never assigned; check it before use.
 */
public class MemberResponse {

  @SerializedName("member")
  public RoomMember member;
}
