/*
 * Gson quota model that counts as reached only when num strictly exceeds threshold, so 5 of 5 is
 * false.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class QuotaInfo {

  @SerializedName("num")
  public int num;

  @SerializedName("threshold")
  public int threshold;

  public boolean isThresholdReached() {
    return num > threshold;
  }
}
