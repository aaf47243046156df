/*
 * Copies the int extra under the key "homepage_init_tab" onto a HomepageActivity's tabIndex field.
 * It asks each parser from TheRouter.getParserList() in list order, and each non-null result
 * overwrites the one before, so the last parser that returns a value wins.
 */
package com.solvotec.user.mine;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

@Keep
public class HomepageActivity__TheRouter__Autowired {

    public static final String TAG = "Created by jdoe, and APT Version is 1.3.2.";

    public final static String THEROUTER_APT_VERSION = "1.3.2";

    public static void autowiredInject(Object target) {
        // A null target or an object of any other class is ignored, with no error.
        if (target instanceof HomepageActivity) {
            HomepageActivity substitute = (HomepageActivity) target;
            for (AutowiredParser injector : TheRouter.getParserList()) {
                try {
                    Integer mTargetTab = (Integer) injector.parse("int", substitute,
                            new AutowiredItem("int", "homepage_init_tab", 0, "", "com.solvotec.user.mine.HomepageActivity", "mTargetTab", false, "No desc."));
                    if (mTargetTab != null) {
                       substitute.tabIndex = mTargetTab;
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
