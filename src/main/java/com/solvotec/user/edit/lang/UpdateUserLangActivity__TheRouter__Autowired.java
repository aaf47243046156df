/*
 * Restores two LanguageInfo lists on an UpdateUserLangActivity from values the router's injectors
 * parse. The list described by "interest_languages" goes to initialLanguages, and the list
 * described by "native_languages" goes to availableLanguages. For each injector both fields are
 * tried in that order, and a later injector's non-null result overwrites an earlier one.
 */
package com.solvotec.user.edit.lang;

import autowired.AutowiredField;

import injector.AutowiredInjector;

import androidx.annotation.Keep;

import com.solvotec.commonbase.entity.LanguageInfo;

import java.util.ArrayList;

import router.Router;

@Keep
public class UpdateUserLangActivity__TheRouter__Autowired {
    public static final String TAG = "Created by jdoe, and APT Version is 1.3.2.";

    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static void autowiredInject(Object object) {
        if (!(object instanceof UpdateUserLangActivity)) {
            return;
        }

        final UpdateUserLangActivity t = (UpdateUserLangActivity) object;
        for (AutowiredInjector injector : Router.getInjectors()) {
            {
                try {
                    ArrayList<LanguageInfo> autowiredValue = (ArrayList<LanguageInfo>) injector.parse("java.util.ArrayList<com.solvotec.commonbase.entity.LanguageInfo>", t, new AutowiredField("java.util.ArrayList<com.solvotec.commonbase.entity.LanguageInfo>", "interest_languages", 0, "", "com.solvotec.user.edit.lang.UpdateUserLangActivity", "mInterestLangData", false, "No desc."));
                    if (autowiredValue != null) {
                        t.initialLanguages = autowiredValue;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
            {
                try {
                    // As with the first list, the generic cast checks only for ArrayList; the
                    // element types are not verified here.
                    ArrayList<LanguageInfo> autowiredValue = (ArrayList<LanguageInfo>) injector.parse("java.util.ArrayList<com.solvotec.commonbase.entity.LanguageInfo>", t, new AutowiredField("java.util.ArrayList<com.solvotec.commonbase.entity.LanguageInfo>", "native_languages", 0, "", "com.solvotec.user.edit.lang.UpdateUserLangActivity", "mNativeLanguages", false, "No desc."));
                    if (autowiredValue != null) {
                        t.availableLanguages = autowiredValue;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }

}
