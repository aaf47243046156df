/*
 * Injects two routed String extras into a VipAuthorityInfoFragment: "source" into mSource and
 * "vip_privilege_unique_id" into mPrivilegeUniqueCode. Every parser in TheRouter.getParserList()
 * is asked for both keys in turn. A non-null answer overwrites the field, and a null one leaves it
 * unchanged.
 */
package com.solvotec.user.vip;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

@Keep
public class VipAuthorityInfoFragment__TheRouter__Autowired {
  public static final String TAG = "Created by sampledev, and APT Version is 1.3.2.";

  public static final String THEROUTER_APT_VERSION = "1.3.2";

  public static void autowiredInject(Object target) {
    if (target instanceof VipAuthorityInfoFragment) {
      VipAuthorityInfoFragment taget = (VipAuthorityInfoFragment) target;
      for (AutowiredParser injector : TheRouter.getParserList()) {
        try {
          String temp1 = (String) injector.parse("java.lang.String", taget, new AutowiredItem("java.lang.String", "source", 0, "", "com.solvotec.user.vip.VipAuthorityInfoFragment", "mSource", false, "No desc."));
          if (temp1 != null) {
            taget.mSource = temp1;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }

        // This key has its own try block, so an exception while parsing "source" for this parser
        // does not skip it. Stack traces print only in debug mode.
        try {
          String temp1 = (String) injector.parse("java.lang.String", taget, new AutowiredItem("java.lang.String", "vip_privilege_unique_id", 0, "", "com.solvotec.user.vip.VipAuthorityInfoFragment", "mPrivilegeUniqueCode", false, "No desc."));
          if (temp1 != null) {
            taget.mPrivilegeUniqueCode = temp1;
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
