package com.solvotec.login.login.code;

import com.therouter.router.AutowiredItem;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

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
            for (com.therouter.router.interceptor.AutowiredParser injector : TheRouter.getParserList()) {
                try {
                    Integer value = (Integer) injector.parse("java.lang.Integer", instance, new AutowiredItem("java.lang.Integer", "cancel_delete_account_task_id", 0, "", "com.solvotec.login.login.code.InputCodeActivity", "mCancelDeleteAccountTaskId", false, "No desc."));
                    if (value != null) {
                        instance.cancelDeleteTaskId = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    String value = (String) injector.parse("java.lang.String", instance, new AutowiredItem("java.lang.String", "phone_number", 0, "", "com.solvotec.login.login.code.InputCodeActivity", "mPhoneNumber", false, "No desc."));
                    if (value != null) {
                        instance.phoneNumber = value;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    String value = (String) injector.parse("java.lang.String", instance, new AutowiredItem("java.lang.String", "region_code", 0, "", "com.solvotec.login.login.code.InputCodeActivity", "mRegionCode", false, "No desc."));
                    if (value != null) {
                        instance.regionCode = value;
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
