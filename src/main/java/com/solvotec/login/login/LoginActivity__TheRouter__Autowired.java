package com.solvotec.login.login;

import Di.c_2;

import androidx.annotation.Keep;

import wi.h_2;

/**
 * <p>
 * This is generate by TheRouter, do not edit.
 */
@Keep
public class LoginActivity__TheRouter__Autowired {
    /**
     * APT Version
     */
    public static final String THEROUTER_APT_VERSION = "1.3.2";
    public static final String TAG = "Created by sampleauthor, and APT Version is 1.3.2.";

    public static void autowiredInject(Object target) {
        if (target instanceof LoginActivity) {
            LoginActivity instance = (LoginActivity) target;
            for (Hi.a_2 injector : h_2.k()) {
                try {
                    String value = (String) injector.a("java.lang.String", instance, new c_2("java.lang.String", "source", 0, "", "com.solvotec.login.login.LoginActivity", "mSource", false, "No desc."));
                    if (value != null) {
                        instance.action = value;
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
