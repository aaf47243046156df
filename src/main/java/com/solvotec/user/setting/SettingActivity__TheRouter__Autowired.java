/*
 * Copies the boolean extra under "setting_show_logout" into a SettingActivity's pendingBindCheck
 * field, trying each parser from TheRouter.getParserList() in order.
 */
package com.solvotec.user.setting;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

@Keep
public class SettingActivity__TheRouter__Autowired {

    public static final String TAG = "Created by jdoe, and APT Version is 1.3.2.";

    public final static String THEROUTER_APT_VERSION = "1.3.2";

    public static void autowiredInject(Object target) {
        // Targets of any other class are ignored.
        if (target instanceof SettingActivity) {
            SettingActivity substitute = (SettingActivity) target;
            for (AutowiredParser injector : TheRouter.getParserList()) {
                try {
                    // If one parser returns true and a later one returns false, pendingBindCheck
                    // ends false, since each non-null result overwrites the last. A null result
                    // leaves the field as it was.
                    Boolean mShowLogout = (Boolean) injector.parse("boolean", substitute,
                            new AutowiredItem("boolean", "setting_show_logout", 0, "", "com.solvotec.user.setting.SettingActivity", "mShowLogout", false, "No desc."));
                    if (mShowLogout != null) {
                       substitute.pendingBindCheck = mShowLogout;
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
