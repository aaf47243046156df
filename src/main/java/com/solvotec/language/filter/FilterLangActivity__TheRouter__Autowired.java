package com.solvotec.language.filter;

import com.therouter.router.AutowiredItem;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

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
            for (com.therouter.router.interceptor.AutowiredParser injector : TheRouter.getParserList()) {
                try {
                    Boolean value = (Boolean) injector.parse("boolean", instance, new AutowiredItem("boolean", "is_native_lang", 0, "", "com.solvotec.language.filter.FilterLangActivity", "isNativeLang", false, "No desc."));
                    if (value != null) {
                        instance.nativeLang = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    Integer value = (Integer) injector.parse("int", instance, new AutowiredItem("int", "interest_languages", 0, "", "com.solvotec.language.filter.FilterLangActivity", "interestLang", false, "No desc."));
                    if (value != null) {
                        instance.selectedId = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    Integer value = (Integer) injector.parse("int", instance, new AutowiredItem("int", "native_languages", 0, "", "com.solvotec.language.filter.FilterLangActivity", "nativeLang", false, "No desc."));
                    if (value != null) {
                        instance.nativeSelectedId = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

}
