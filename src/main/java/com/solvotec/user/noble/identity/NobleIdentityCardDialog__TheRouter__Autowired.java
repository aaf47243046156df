/*
 * Sets userId on a NobleIdentityCardDialog from the String extra under the key "identity". It
 * tries every parser from TheRouter.getParserList() in list order, and the last non-null String
 * returned is the one left in userId.
 */
package com.solvotec.user.noble.identity;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

@Keep
public class NobleIdentityCardDialog__TheRouter__Autowired {

    public static final String TAG = "Created by jdoe, and APT Version is 1.3.2.";

    public final static String THEROUTER_APT_VERSION = "1.3.2";

    public static void autowiredInject(Object target) {
        // Nothing is done unless target is a NobleIdentityCardDialog.
        if (target instanceof NobleIdentityCardDialog) {
            NobleIdentityCardDialog substitute = (NobleIdentityCardDialog) target;
            for (AutowiredParser injector : TheRouter.getParserList()) {
                try {
                    String mIdentity = (String) injector.parse("java.lang.String", substitute,
                            new AutowiredItem("java.lang.String", "identity", 0, "", "com.solvotec.user.noble.identity.NobleIdentityCardDialog", "mIdentity", false, "No desc."));
                    // A null result keeps userId unchanged. An exception from one parser is
                    // caught, and the loop continues with the next parser.
                    if (mIdentity != null) {
                       substitute.userId = mIdentity;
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
