package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * count defaults to 0 when never assigned, the same as an explicit zero.
 */
public class CountResponse {

  @SerializedName("count")
  public int count;

  /** The count, under the name the barrage badge reads. */
  public int getCountAlias() {
    return count;
  }
}
