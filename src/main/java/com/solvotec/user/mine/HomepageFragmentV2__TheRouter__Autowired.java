/*
 * Fills two fields of a HomepageFragmentV2 from routing extras: the boolean under
 * "from_homepage_activity" goes to fromHomeActivity, and the int under "homepage_init_tab" goes to
 * initialTab. Every parser from TheRouter.getParserList() is asked for both values in list order,
 * and each non-null result overwrites the one set by an earlier parser.
 */
package com.solvotec.user.mine;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

@Keep
public class HomepageFragmentV2__TheRouter__Autowired {

    public static final String TAG = "Created by jdoe, and APT Version is 1.3.2.";

    public final static String THEROUTER_APT_VERSION = "1.3.2";

    public static void autowiredInject(Object target) {
        if (target instanceof HomepageFragmentV2) {
            HomepageFragmentV2 substitute = (HomepageFragmentV2) target;
            for (AutowiredParser injector : TheRouter.getParserList()) {
                // Each field has its own try block, so a failure on the boolean key does not skip
                // the int key for the same parser. Either way the loop then moves on to the next
                // parser.
                try {
                    Boolean mFromHomepageActivity = (Boolean) injector.parse("boolean", substitute,
                            new AutowiredItem("boolean", "from_homepage_activity", 0, "", "com.solvotec.user.mine.HomepageFragmentV2", "mFromHomepageActivity", false, "No desc."));
                    if (mFromHomepageActivity != null) {
                       substitute.fromHomeActivity = mFromHomepageActivity;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    Integer mTargetTab = (Integer) injector.parse("int", substitute,
                            new AutowiredItem("int", "homepage_init_tab", 0, "", "com.solvotec.user.mine.HomepageFragmentV2", "mTargetTab", false, "No desc."));
                    // A null result leaves initialTab unchanged.
                    if (mTargetTab != null) {
                       substitute.initialTab = mTargetTab;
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
