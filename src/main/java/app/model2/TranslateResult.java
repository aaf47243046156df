package app.model2;

import android.text.TextUtils;

import o8.c_2;

/*
 * 翻译结果实体类
 */
public class TranslateResult {

    @c_2("fromLanguage")
    public String fromLanguage;

    @c_2("text")
    public String text;

    public String getTrimmedText() {
        try {
            // Null or empty text is returned unchanged.
            if (TextUtils.isEmpty(this.text)) {
                return text;
            }
            // Only one trailing newline is removed: "a\n\n" becomes "a\n".
            if (text.endsWith("\n")) {
                return text.substring(0, text.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.text;
    }
}
