/*
 * Gson model of two string-keyed maps of integer values, read from "is_online" and "strangers".
 */
package app.model;


import com.google.gson.annotations.SerializedName;
import java.util.HashMap;

public class OnlineStatusResponse {

  @SerializedName("is_online")
  public HashMap<String, Integer> isOnline;

  @SerializedName("strangers")
  public HashMap<String, Integer> strangers;
}
