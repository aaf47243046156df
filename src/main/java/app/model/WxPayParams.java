/*
 * Gson model of string payment-request fields, mapped from lowercase JSON keys such as "prepayid",
 * "noncestr" and "sign".
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class WxPayParams {

  @SerializedName("appid")
  public String appId;

  @SerializedName("partnerid")
  public String partnerId;

  @SerializedName("prepayid")
  public String prepayId;

  /**
   * The field is renamed because package is a Java keyword.
   */
  @SerializedName("package")
  public String packageName;

  @SerializedName("noncestr")
  public String nonceStr;

  @SerializedName("timestamp")
  public String timestamp;

  @SerializedName("sign")
  public String sign;
}
