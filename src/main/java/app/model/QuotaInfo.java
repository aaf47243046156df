package app.model;

import o8.c_2;

public class QuotaInfo {

  @c_2("num")
  public int num;

  @c_2("threshold")
  public int threshold;

  /**
   * Strictly greater: num 5 with threshold 5 gives false, and num 6 gives true.
   */
  public boolean isThresholdReached() {
    return num > threshold;
  }
}
