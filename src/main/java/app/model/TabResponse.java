package app.model;

import o8.c_2;

/**
 * tab defaults to 0 when never assigned, the same as an explicit 0.
 */
public class TabResponse {

  @c_2("tab")
  public int tab;
}
