/*
 * Sets two String fields of a HomepageVipActivity from routed extras, reading key "source" into
 * vipSource and "web_charge_id" into sourceType. Each parser from TheRouter.getParserList() is
 * asked for both keys. Any non-null result replaces the field's current value, so when several
 * parsers answer, the last one decides.
 */
package com.solvotec.user.vip.homepage;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

@Keep
public class HomepageVipActivity__TheRouter__Autowired {
  public static final String TAG = "Created by sampledev, and APT Version is 1.3.2.";

  public static final String THEROUTER_APT_VERSION = "1.3.2";

  public static void autowiredInject(Object target) {
    if (target instanceof HomepageVipActivity) {
      HomepageVipActivity taget = (HomepageVipActivity) target;
      for (AutowiredParser injector : TheRouter.getParserList()) {
        try {
          String temp1 = (String) injector.parse("java.lang.String", taget, new AutowiredItem("java.lang.String", "source", 0, "", "com.solvotec.user.vip.homepage.HomepageVipActivity", "mSource", false, "No desc."));
          // Null means this parser gave no value, so vipSource keeps what it already held, whether
          // the activity's own value or an earlier parser's.
          if (temp1 != null) {
            taget.vipSource = temp1;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }

        try {
          String temp1 = (String) injector.parse("java.lang.String", taget, new AutowiredItem("java.lang.String", "web_charge_id", 0, "", "com.solvotec.user.vip.homepage.HomepageVipActivity", "mWebChargeId", false, "No desc."));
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
