package app.model;

import o8.c_2;

/**
 * status stays 0 when never assigned, so unset and an explicit 0 look alike.
 */
public class StatusResponse {

  @c_2("status")
  public int status;
}
