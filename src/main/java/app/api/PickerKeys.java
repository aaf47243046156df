/*
 * Defines a few string key constants in the same lower-case style as IntentKeys; being
 * compile-time literals, they are copied into each class that uses them, so any change needs those
 * classes rebuilt.
 */
package app.api;

public class PickerKeys {
    public static final String CHOOSE_REGION_CODE = "choose_region_code";
    public static final String CHOOSE_REGION = "choose_region";
    public static final String CHECKED_LANGUAGE_INFO = "checked_language_info";
    public static final String LANGUAGE_LEVEL = "language_level";
    public static final String CHOOSE_TRANSLATE_LANG = "choose_translate_lang";
    public static final String TRANSLATED_MSG = "translated_msg";
    public static final String VIDEO_MOMENT_STATEMENT_OPTION = "video_moment_statement_option";
    public static final String GET_CITY_NAME = "get_city_name";
}
