/*
 * Gson model holding one integer "tab", which is 0 when the key is missing.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class TabResponse {

  @SerializedName("tab")
  public int tab;
}
