package app.model;

import o8.c_2;

/**
 * count defaults to 0 when never assigned, the same as an explicit zero.
 */
public class CountResponse {

  @c_2("count")
  public int count;

  /** The count, under the name the barrage badge reads. */
  public int getCountAlias() {
    return count;
  }
}
