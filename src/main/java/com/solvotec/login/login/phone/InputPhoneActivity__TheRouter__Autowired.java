package com.solvotec.login.login.phone;

import com.therouter.router.AutowiredItem;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

/**
 * <p>
 * This is generate by TheRouter, do not edit.
 */
@Keep
public class InputPhoneActivity__TheRouter__Autowired {
    /**
     * APT Version
     */
    public static final String THEROUTER_APT_VERSION = "1.3.2";
    public static final String TAG = "Created by sampleauthor, and APT Version is 1.3.2.";

    public static void autowiredInject(Object target) {
        if (target instanceof InputPhoneActivity) {
            InputPhoneActivity instance = (InputPhoneActivity) target;
            for (com.therouter.router.interceptor.AutowiredParser injector : TheRouter.getParserList()) {
                try {
                    Integer value = (Integer) injector.parse("java.lang.Integer", instance, new AutowiredItem("java.lang.Integer", "cancel_delete_account_task_id", 0, "", "com.solvotec.login.login.phone.InputPhoneActivity", "mCancelDeleteAccountTaskId", false, "No desc."));
                    if (value != null) {
                        instance.fromPage = value;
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
