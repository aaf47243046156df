package com.solvotec.language.interest;

import com.therouter.router.AutowiredItem;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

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
            for (com.therouter.router.interceptor.AutowiredParser injector : TheRouter.getParserList()) {
                try {
                    Boolean value = (Boolean) injector.parse("boolean", instance, new AutowiredItem("boolean", "support_lang_empty", 0, "", "com.solvotec.language.interest.ModifyInterestLangActivity", "mSupportEmpty", false, "No desc."));
                    if (value != null) {
                        instance.showHeader = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    Integer value = (Integer) injector.parse("int", instance, new AutowiredItem("int", "checked_interest_lang", 0, "", "com.solvotec.language.interest.ModifyInterestLangActivity", "mCheckedInterestId", false, "No desc."));
                    if (value != null) {
                        instance.currentLanguageId = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    Integer value = (Integer) injector.parse("int", instance, new AutowiredItem("int", "checked_native_lang", 0, "", "com.solvotec.language.interest.ModifyInterestLangActivity", "mCheckedNativeId", false, "No desc."));
                    if (value != null) {
                        instance.originalLanguageId = value;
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
