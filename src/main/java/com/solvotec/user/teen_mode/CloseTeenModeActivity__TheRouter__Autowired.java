/*
 * Copies the boolean extra under "setting_show_logout" into a CloseTeenModeActivity's needRestart
 * field; SettingActivity reads this same key into its own field. Each parser from
 * TheRouter.getParserList() is tried in order, and the last non-null result is kept.
 */
package com.solvotec.user.teen_mode;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

@Keep
public class CloseTeenModeActivity__TheRouter__Autowired {

    public static final String TAG = "Created by jdoe, and APT Version is 1.3.2.";

    public final static String THEROUTER_APT_VERSION = "1.3.2";

    public static void autowiredInject(Object target) {
        if (target instanceof CloseTeenModeActivity) {
            CloseTeenModeActivity substitute = (CloseTeenModeActivity) target;
            for (AutowiredParser injector : TheRouter.getParserList()) {
                try {
                    // Any exception from a parser, including a failed Boolean cast, is caught for
                    // that parser alone, so the remaining parsers are still tried.
                    Boolean mLogoutAfterCloseTeenMode = (Boolean) injector.parse("boolean", substitute,
                            new AutowiredItem("boolean", "setting_show_logout", 0, "", "com.solvotec.user.teen_mode.CloseTeenModeActivity", "mLogoutAfterCloseTeenMode", false, "No desc."));
                    if (mLogoutAfterCloseTeenMode != null) {
                       substitute.needRestart = mLogoutAfterCloseTeenMode;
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
