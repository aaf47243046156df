package app.model;

import o8.c_2;

/**
 * Every field, including timestamp, is a String and stays null when unassigned.
 */
public class WxPayParams {

  @c_2("appid")
  public String appId;

  @c_2("partnerid")
  public String partnerId;

  @c_2("prepayid")
  public String prepayId;

  @c_2("package")
  public String packageName;

  @c_2("noncestr")
  public String nonceStr;

  @c_2("timestamp")
  public String timestamp;

  @c_2("sign")
  public String sign;
}
