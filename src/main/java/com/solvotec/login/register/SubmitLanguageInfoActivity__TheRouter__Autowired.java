package com.solvotec.login.register;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

/**
 * <p>
 * This is generate by TheRouter, do not edit.
 */
@Keep
public class SubmitLanguageInfoActivity__TheRouter__Autowired {
    /**
     * APT Version
     */
    public static final String THEROUTER_APT_VERSION = "1.3.2";
    public static final String TAG = "Created by sampleauthor, and APT Version is 1.3.2.";

    public static void autowiredInject(Object target) {
        if (target instanceof SubmitLanguageInfoActivity) {
            SubmitLanguageInfoActivity instance = (SubmitLanguageInfoActivity) target;
            for (com.therouter.router.interceptor.AutowiredParser injector : TheRouter.getParserList()) {
                try {
                    Integer value = (Integer) injector.parse("int", instance, new com.therouter.router.AutowiredItem("int", "login_type", 0, "", "com.solvotec.login.register.SubmitLanguageInfoActivity", "mLoginType", false, "No desc."));
                    if (value != null) {
                        instance.loginType = value;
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
