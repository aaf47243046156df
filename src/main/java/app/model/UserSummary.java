/*
 * Gson model of a user's integer id and type, display name and "head_url" string.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class UserSummary {

  @SerializedName("id")
  public int id;

  @SerializedName("name")
  public String name;

  @SerializedName("head_url")
  public String headUrl;

  @SerializedName("type")
  public int type;

}
