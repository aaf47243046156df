package com.solvotec.user.teen_mode;

import Di.c_2;

import Hi.a_2;

import androidx.annotation.Keep;

import wi.h_2;

@Keep
public class CloseTeenModeActivity__TheRouter__Autowired {

    public static final String TAG = "Created by jdoe, and APT Version is 1.3.2.";

    public final static String THEROUTER_APT_VERSION = "1.3.2";

    /**
     * Reads "setting_show_logout", the same key SettingActivity reads, and stores the result in
     * needRestart.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof CloseTeenModeActivity) {
            CloseTeenModeActivity substitute = (CloseTeenModeActivity) target;
            for (a_2 injector : h_2.k()) {
                try {
                    Boolean mLogoutAfterCloseTeenMode = (Boolean) injector.a("boolean", substitute,
                            new c_2("boolean", "setting_show_logout", 0, "", "com.solvotec.user.teen_mode.CloseTeenModeActivity", "mLogoutAfterCloseTeenMode", false, "No desc."));
                    // A null answer leaves needRestart unchanged. Otherwise the last injector with
                    // a non-null answer wins.
                    if (mLogoutAfterCloseTeenMode != null) {
                       substitute.needRestart = mLogoutAfterCloseTeenMode;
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
