/*
 * Sets trackLevel on a MyNobleActivity from the int extra under "noble_info_origin", asking each
 * parser from TheRouter.getParserList() in turn. If two parsers both return a value, say 1 and
 * then 2, trackLevel ends as 2, because later non-null results overwrite earlier ones.
 */
package com.solvotec.user.noble;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

@Keep
public class MyNobleActivity__TheRouter__Autowired {

    public static final String TAG = "Created by jdoe, and APT Version is 1.3.2.";

    public final static String THEROUTER_APT_VERSION = "1.3.2";

    public static void autowiredInject(Object target) {
        // A null target or an object of another class falls through with no effect.
        if (target instanceof MyNobleActivity) {
            MyNobleActivity substitute = (MyNobleActivity) target;
            for (AutowiredParser injector : TheRouter.getParserList()) {
                // A ClassCastException from an injector returning a non-Integer is caught below.
                // The trace prints only when TheRouter.isDebug() returns true.
                try {
                    Integer mOrigin = (Integer) injector.parse("int", substitute,
                            new AutowiredItem("int", "noble_info_origin", 0, "", "com.solvotec.user.noble.MyNobleActivity", "mOrigin", false, "No desc."));
                    // A null result skips the assignment and keeps whatever trackLevel held
                    // before.
                    if (mOrigin != null) {
                       substitute.trackLevel = mOrigin;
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
