package app.model;

import o8.c_2;

import java.util.HashMap;

/**
 * Both maps stay null when never assigned; there is no empty-map fallback.
 */
public class OnlineStatusResponse {

  @c_2("is_online")
  public HashMap<String, Integer> isOnline;

  @c_2("strangers")
  public HashMap<String, Integer> strangers;
}
