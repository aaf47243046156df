/*
 * Gson text model; basicRemaining is a boxed Integer, so a missing count stays null, not 0.
 */
package app.model;

import android.text.TextUtils;
import com.google.gson.annotations.SerializedName;


public class TextInfo {

  @SerializedName("basic_remaining")
  public Integer basicRemaining;

  @SerializedName("text")
  public String text;

  @SerializedName("watermark")
  public String watermark;

  public String getTrimmedText() {
    try {
      // Strips exactly one trailing newline, so "ab\n\n" becomes "ab\n"; null or empty text is
      // returned unchanged.
      if (!TextUtils.isEmpty(text) && text.endsWith("\n")) {
        return text.substring(0, text.length() - 1);
      }
    } catch (Exception e) {
      return TextUtils.isEmpty(text) ? "" : text;
    }
    return text;
  }
}
