/*
 * Holds translated text and its source language, with a getter that drops a trailing newline.
 */
package app.model2;

import android.text.TextUtils;
import com.google.gson.annotations.SerializedName;


/*
 * 翻译结果实体类
 */
public class TranslateResult {

    @SerializedName("fromLanguage")
    public String fromLanguage;

    @SerializedName("text")
    public String text;

    public String getTrimmedText() {
        try {
            // Null and empty text are returned as they are.
            if (TextUtils.isEmpty(this.text)) {
                return text;
            }
            // Only one trailing newline is cut, so text ending in two newlines keeps one.
            if (text.endsWith("\n")) {
                return text.substring(0, text.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.text;
    }
}
