package com.solvotec.user.teen_mode;

import Di.c_2;

import Hi.a_2;

import androidx.annotation.Keep;

import wi.h_2;

@Keep
public class TeenModeActivity__TheRouter__Autowired {

    public static final String TAG = "Created by jdoe, and APT Version is 1.3.2.";

    public final static String THEROUTER_APT_VERSION = "1.3.2";

    /**
     * Targets that are not TeenModeActivity are ignored. Reads "stay_at_teen_mode" into
     * fromOnboarding, and each non-null answer overwrites the previous one.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof TeenModeActivity) {
            TeenModeActivity substitute = (TeenModeActivity) target;
            for (a_2 injector : h_2.k()) {
                try {
                    Boolean mStayAtTeenMode = (Boolean) injector.a("boolean", substitute,
                            new c_2("boolean", "stay_at_teen_mode", 0, "", "com.solvotec.user.teen_mode.TeenModeActivity", "mStayAtTeenMode", false, "No desc."));
                    if (mStayAtTeenMode != null) {
                       substitute.fromOnboarding = mStayAtTeenMode;
                    }
                } catch (Exception e) {
                    // Lookup or cast failures are printed only when h_2.s() returns true.
                    // Otherwise they are dropped.
                    if (h_2.s()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

}
