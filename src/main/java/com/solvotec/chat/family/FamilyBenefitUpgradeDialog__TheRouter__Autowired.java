/*
 * Fills a FamilyBenefitUpgradeDialog from two injected values: the int under "family_rank" goes
 * into rank, and the string under "conv_id" goes into trackSource. Every injector from the Router
 * is consulted in turn, and each non-null result overwrites the earlier one. With two injectors
 * answering, the second injector's value is what remains.
 */
package com.solvotec.chat.family;

import autowired.AutowiredField;

import injector.AutowiredInjector;

import androidx.annotation.Keep;

import router.Router;

@Keep
public class FamilyBenefitUpgradeDialog__TheRouter__Autowired {

  public static final String TAG = "Created by devuser, and APT Version is 1.3.2.";

  public static final String THEROUTER_APT_VERSION = "1.3.2";

  public static void autowiredInject(Object target) {
    if (target instanceof FamilyBenefitUpgradeDialog) {
      FamilyBenefitUpgradeDialog thiz = (FamilyBenefitUpgradeDialog)target;
      for(AutowiredInjector injector : Router.getInjectors()) {
        try {
          // The value is requested as int but cast to Integer, so an answer of another type throws
          // a ClassCastException that the catch below absorbs.
          java.lang.Integer prop = (java.lang.Integer) injector.getValue("int", target, new AutowiredField("int", "family_rank", 0, "", "com.solvotec.chat.family.FamilyBenefitUpgradeDialog", "rank", false, "No desc."));
          if (prop != null) {
            thiz.rank = prop;
          }
        } catch (Exception e) {
          if (Router.isDebug()) {
            e.printStackTrace();
          }
        }

        try {
          java.lang.String prop = (java.lang.String) injector.getValue("java.lang.String", target, new AutowiredField("java.lang.String", "conv_id", 0, "", "com.solvotec.chat.family.FamilyBenefitUpgradeDialog", "convId", false, "No desc."));
          if (prop != null) {
            thiz.trackSource = prop;
          }
        } catch (Exception e) {
          if (Router.isDebug()) {
            e.printStackTrace();
          }
        }
      }
    }
  }
}
