package com.solvotec.user.setting;

import Di.c_2;

import Hi.a_2;

import androidx.annotation.Keep;

import wi.h_2;

@Keep
public class SettingActivity__TheRouter__Autowired {

    public static final String TAG = "Created by jdoe, and APT Version is 1.3.2.";

    public final static String THEROUTER_APT_VERSION = "1.3.2";

    /**
     * Reads "setting_show_logout", the key CloseTeenModeActivity also reads. The result lands in
     * pendingBindCheck.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof SettingActivity) {
            SettingActivity substitute = (SettingActivity) target;
            for (a_2 injector : h_2.k()) {
                try {
                    Boolean mShowLogout = (Boolean) injector.a("boolean", substitute,
                            new c_2("boolean", "setting_show_logout", 0, "", "com.solvotec.user.setting.SettingActivity", "mShowLogout", false, "No desc."));
                    // A null answer leaves pendingBindCheck untouched. A later injector's non-null
                    // answer overwrites an earlier one.
                    if (mShowLogout != null) {
                       substitute.pendingBindCheck = mShowLogout;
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
