package app.model;

import com.solvotec.commonbase.entity.UserInfo;

import o8.c_2;

/**
 * status defaults to 0; user and data stay null when never assigned.
 */
public class UserResponse {

  @c_2("status")
  public int status;

  @c_2("user")
  public UserInfo user;

  @c_2("data")
  public String data;
}
