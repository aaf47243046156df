/*
 * Gson model holding one integer "status", which is 0 when the key is missing.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class StatusResponse {

  @SerializedName("status")
  public int status;
}
