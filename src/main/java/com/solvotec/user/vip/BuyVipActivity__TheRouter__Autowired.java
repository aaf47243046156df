/*
 * Fills three String fields of a BuyVipActivity from routed extras: key "source" goes to userId,
 * "vip_privilege_unique_id" to sourceLink, and "web_charge_id" to sourceType. For each parser in
 * TheRouter.getParserList(), the three keys are parsed in that order. Each key has its own try
 * block, so a failure on one key does not stop the others.
 */
package com.solvotec.user.vip;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

@Keep
public class BuyVipActivity__TheRouter__Autowired {
  public static final String TAG = "Created by sampledev, and APT Version is 1.3.2.";

  public static final String THEROUTER_APT_VERSION = "1.3.2";

  public static void autowiredInject(Object target) {
    if (target instanceof BuyVipActivity) {
      BuyVipActivity taget = (BuyVipActivity) target;
      // Parsers form the outer loop. With two parsers, all three keys are read from the first
      // parser before any are read from the second, and the last non-null answer for each key is
      // kept.
      for (AutowiredParser injector : TheRouter.getParserList()) {
        try {
          String temp1 = (String) injector.parse("java.lang.String", taget, new AutowiredItem("java.lang.String", "source", 0, "", "com.solvotec.user.vip.BuyVipActivity", "mSource", false, "No desc."));
          if (temp1 != null) {
            taget.userId = temp1;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }

        // A non-null value here replaces whatever an earlier parser put in sourceLink, and a null
        // leaves the field alone.
        try {
          String temp1 = (String) injector.parse("java.lang.String", taget, new AutowiredItem("java.lang.String", "vip_privilege_unique_id", 0, "", "com.solvotec.user.vip.BuyVipActivity", "mUniqueCode", false, "No desc."));
          if (temp1 != null) {
            taget.sourceLink = temp1;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }

        try {
          String temp1 = (String) injector.parse("java.lang.String", taget, new AutowiredItem("java.lang.String", "web_charge_id", 0, "", "com.solvotec.user.vip.BuyVipActivity", "mWebChargeId", false, "No desc."));
          if (temp1 != null) {
            taget.sourceType = temp1;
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
