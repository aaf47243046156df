/*
 * Copies the boolean extra under "stay_at_teen_mode" into a TeenModeActivity's fromOnboarding
 * field, asking each parser from TheRouter.getParserList() in list order.
 */
package com.solvotec.user.teen_mode;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

@Keep
public class TeenModeActivity__TheRouter__Autowired {

    public static final String TAG = "Created by jdoe, and APT Version is 1.3.2.";

    public final static String THEROUTER_APT_VERSION = "1.3.2";

    public static void autowiredInject(Object target) {
        // Nothing happens for a null target or one of another class.
        if (target instanceof TeenModeActivity) {
            TeenModeActivity substitute = (TeenModeActivity) target;
            for (AutowiredParser injector : TheRouter.getParserList()) {
                try {
                    // Every parser is queried even after one succeeds, and a later non-null answer
                    // overwrites an earlier one. With results true and then null, the field stays
                    // true.
                    Boolean mStayAtTeenMode = (Boolean) injector.parse("boolean", substitute,
                            new AutowiredItem("boolean", "stay_at_teen_mode", 0, "", "com.solvotec.user.teen_mode.TeenModeActivity", "mStayAtTeenMode", false, "No desc."));
                    if (mStayAtTeenMode != null) {
                       substitute.fromOnboarding = mStayAtTeenMode;
                    }
                } catch (Exception e) {
                    // Lookup or cast failures are printed only when TheRouter.isDebug() returns true.
                    // Otherwise they are dropped.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

}
