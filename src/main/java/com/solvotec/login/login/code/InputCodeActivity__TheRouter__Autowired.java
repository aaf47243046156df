package com.solvotec.login.login.code;

import Di.c_2;

import androidx.annotation.Keep;

import wi.h_2;

/**
 * <p>
 * This is generate by TheRouter, do not edit.
 */
@Keep
public class InputCodeActivity__TheRouter__Autowired {
    /**
     * APT Version
     */
    public static final String THEROUTER_APT_VERSION = "1.3.2";
    public static final String TAG = "Created by sampleauthor, and APT Version is 1.3.2.";

    public static void autowiredInject(Object target) {
        if (target instanceof InputCodeActivity) {
            InputCodeActivity instance = (InputCodeActivity) target;
            for (Hi.a_2 injector : h_2.k()) {
                try {
                    Integer value = (Integer) injector.a("java.lang.Integer", instance, new c_2("java.lang.Integer", "cancel_delete_account_task_id", 0, "", "com.solvotec.login.login.code.InputCodeActivity", "mCancelDeleteAccountTaskId", false, "No desc."));
                    if (value != null) {
                        instance.cancelDeleteTaskId = value;
                    }
                } catch (Exception e) {
                    if (h_2.s()) {
                        e.printStackTrace();
                    }
                }

                try {
                    String value = (String) injector.a("java.lang.String", instance, new c_2("java.lang.String", "phone_number", 0, "", "com.solvotec.login.login.code.InputCodeActivity", "mPhoneNumber", false, "No desc."));
                    if (value != null) {
                        instance.phoneNumber = value;
                    }
                } catch (Exception e) {
                    if (h_2.s()) {
                        e.printStackTrace();
                    }
                }

                try {
                    String value = (String) injector.a("java.lang.String", instance, new c_2("java.lang.String", "region_code", 0, "", "com.solvotec.login.login.code.InputCodeActivity", "mRegionCode", false, "No desc."));
                    if (value != null) {
                        instance.regionCode = value;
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
