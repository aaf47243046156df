/*
 * Fills two fields of a NobleUpgradeDialogActivity from routing extras: a NobleUpgradePrizeData
 * object under "noble_upgrade_state" goes to prizeData, and a String under "noble_animation_path"
 * goes to animPath. Each parser from TheRouter.getParserList() is asked for both keys, in that
 * order, and any non-null result replaces what an earlier parser set.
 */
package com.solvotec.user.noble.upgrade;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

import androidx.annotation.Keep;

import com.solvotec.commonbase.dao.resp.NobleUpgradePrizeData;

import com.therouter.TheRouter;

@Keep
public class NobleUpgradeDialogActivity__TheRouter__Autowired {

    public static final String TAG = "Created by jdoe, and APT Version is 1.3.2.";

    public final static String THEROUTER_APT_VERSION = "1.3.2";

    public static void autowiredInject(Object target) {
        if (target instanceof NobleUpgradeDialogActivity) {
            NobleUpgradeDialogActivity substitute = (NobleUpgradeDialogActivity) target;
            for (AutowiredParser injector : TheRouter.getParserList()) {
                try {
                    // The type name passed is the fully qualified class name, so the parser must
                    // return a NobleUpgradePrizeData instance. Anything else fails the cast and is
                    // caught below.
                    NobleUpgradePrizeData mNobleUpgradePrizeData = (NobleUpgradePrizeData) injector.parse("com.solvotec.commonbase.dao.resp.NobleUpgradePrizeData", substitute,
                            new AutowiredItem("com.solvotec.commonbase.dao.resp.NobleUpgradePrizeData", "noble_upgrade_state", 0, "", "com.solvotec.user.noble.upgrade.NobleUpgradeDialogActivity", "mNobleUpgradePrizeData", false, "No desc."));
                    if (mNobleUpgradePrizeData != null) {
                       substitute.prizeData = mNobleUpgradePrizeData;
                    }
                } catch (Exception e) {
                    // Traces print only when TheRouter.isDebug() is true.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                // This lookup has its own try block, so a failed prize lookup does not stop
                // animPath from being read from the same parser.
                try {
                    String mNobleAnimPath = (String) injector.parse("java.lang.String", substitute,
                            new AutowiredItem("java.lang.String", "noble_animation_path", 0, "", "com.solvotec.user.noble.upgrade.NobleUpgradeDialogActivity", "mNobleAnimPath", false, "No desc."));
                    if (mNobleAnimPath != null) {
                       substitute.animPath = mNobleAnimPath;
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
