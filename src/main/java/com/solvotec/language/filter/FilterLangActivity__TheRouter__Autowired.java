package com.solvotec.language.filter;

import Di.c_2;

import androidx.annotation.Keep;

import wi.h_2;

/**
 * <p>
 * This is generate by TheRouter, do not edit.
 */
@Keep
public class FilterLangActivity__TheRouter__Autowired {
    /**
     * APT Version
     */
    public static final String THEROUTER_APT_VERSION = "1.3.2";
    public static final String TAG = "Created by sampleauthor, and APT Version is 1.3.2.";

    public static void autowiredInject(Object target) {
        if (target instanceof FilterLangActivity) {
            FilterLangActivity instance = (FilterLangActivity) target;
            for (Hi.a_2 injector : h_2.k()) {
                try {
                    Boolean value = (Boolean) injector.a("boolean", instance, new c_2("boolean", "is_native_lang", 0, "", "com.solvotec.language.filter.FilterLangActivity", "isNativeLang", false, "No desc."));
                    if (value != null) {
                        instance.nativeLang = value;
                    }
                } catch (Exception e) {
                    if (h_2.s()) {
                        e.printStackTrace();
                    }
                }

                try {
                    Integer value = (Integer) injector.a("int", instance, new c_2("int", "interest_languages", 0, "", "com.solvotec.language.filter.FilterLangActivity", "interestLang", false, "No desc."));
                    if (value != null) {
                        instance.selectedId = value;
                    }
                } catch (Exception e) {
                    if (h_2.s()) {
                        e.printStackTrace();
                    }
                }

                try {
                    Integer value = (Integer) injector.a("int", instance, new c_2("int", "native_languages", 0, "", "com.solvotec.language.filter.FilterLangActivity", "nativeLang", false, "No desc."));
                    if (value != null) {
                        instance.nativeSelectedId = value;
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
