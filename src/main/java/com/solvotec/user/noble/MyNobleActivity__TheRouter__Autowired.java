package com.solvotec.user.noble;

import Di.c_2;

import Hi.a_2;

import androidx.annotation.Keep;

import wi.h_2;

@Keep
public class MyNobleActivity__TheRouter__Autowired {

    public static final String TAG = "Created by jdoe, and APT Version is 1.3.2.";

    public final static String THEROUTER_APT_VERSION = "1.3.2";

    public static void autowiredInject(Object target) {
        if (target instanceof MyNobleActivity) {
            MyNobleActivity substitute = (MyNobleActivity) target;
            for (a_2 injector : h_2.k()) {
                // A ClassCastException from an injector returning a non-Integer is caught below.
                // The trace prints only when h_2.s() returns true.
                try {
                    Integer mOrigin = (Integer) injector.a("int", substitute,
                            new c_2("int", "noble_info_origin", 0, "", "com.solvotec.user.noble.MyNobleActivity", "mOrigin", false, "No desc."));
                    if (mOrigin != null) {
                       substitute.trackLevel = mOrigin;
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
