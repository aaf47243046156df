package com.solvotec.language.interest;

import Di.c_2;

import androidx.annotation.Keep;

import wi.h_2;

/**
 * <p>
 * This is generate by TheRouter, do not edit.
 */
@Keep
public class ModifyInterestLangActivity__TheRouter__Autowired {
    /**
     * APT Version
     */
    public static final String THEROUTER_APT_VERSION = "1.3.2";
    public static final String TAG = "Created by sampleauthor, and APT Version is 1.3.2.";

    public static void autowiredInject(Object target) {
        if (target instanceof ModifyInterestLangActivity) {
            ModifyInterestLangActivity instance = (ModifyInterestLangActivity) target;
            for (Hi.a_2 injector : h_2.k()) {
                try {
                    Boolean value = (Boolean) injector.a("boolean", instance, new c_2("boolean", "support_lang_empty", 0, "", "com.solvotec.language.interest.ModifyInterestLangActivity", "mSupportEmpty", false, "No desc."));
                    if (value != null) {
                        instance.showHeader = value;
                    }
                } catch (Exception e) {
                    if (h_2.s()) {
                        e.printStackTrace();
                    }
                }

                try {
                    Integer value = (Integer) injector.a("int", instance, new c_2("int", "checked_interest_lang", 0, "", "com.solvotec.language.interest.ModifyInterestLangActivity", "mCheckedInterestId", false, "No desc."));
                    if (value != null) {
                        instance.currentLanguageId = value;
                    }
                } catch (Exception e) {
                    if (h_2.s()) {
                        e.printStackTrace();
                    }
                }

                try {
                    Integer value = (Integer) injector.a("int", instance, new c_2("int", "checked_native_lang", 0, "", "com.solvotec.language.interest.ModifyInterestLangActivity", "mCheckedNativeId", false, "No desc."));
                    if (value != null) {
                        instance.originalLanguageId = value;
                    }
                } catch (Exception e) {
                    if (h_2.s()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

}
