/*
 * Gson model of an integer status, a user object and a raw "data" string.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import com.solvotec.commonbase.entity.UserInfo;


public class UserResponse {

  @SerializedName("status")
  public int status;

  @SerializedName("user")
  public UserInfo user;

  @SerializedName("data")
  public String data;
}
