package com.solvotec.user.mine;

import Di.c_2;

import Hi.a_2;

import androidx.annotation.Keep;

import wi.h_2;

@Keep
public class HomepageActivity__TheRouter__Autowired {

    public static final String TAG = "Created by jdoe, and APT Version is 1.3.2.";

    public final static String THEROUTER_APT_VERSION = "1.3.2";

    /**
     * Targets other than HomepageActivity are ignored. Every injector is asked for
     * "homepage_init_tab"; a later non-null answer overwrites an earlier one.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof HomepageActivity) {
            HomepageActivity substitute = (HomepageActivity) target;
            for (a_2 injector : h_2.k()) {
                try {
                    Integer mTargetTab = (Integer) injector.a("int", substitute,
                            new c_2("int", "homepage_init_tab", 0, "", "com.solvotec.user.mine.HomepageActivity", "mTargetTab", false, "No desc."));
                    // A null answer leaves tabIndex at its current value.
                    if (mTargetTab != null) {
                       substitute.tabIndex = mTargetTab;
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
