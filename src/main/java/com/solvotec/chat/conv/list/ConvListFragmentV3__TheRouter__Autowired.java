/*
 * Fills ConvListFragmentV3.mSource from the "source" value resolved by each injector the Router
 * holds. Injectors are asked in order, and every non-null answer overwrites the field, so the last
 * one wins. If none answers, mSource keeps whatever it had.
 */
package com.solvotec.chat.conv.list;

import autowired.AutowiredField;

import injector.AutowiredInjector;

import androidx.annotation.Keep;

import router.Router;

@Keep
public class ConvListFragmentV3__TheRouter__Autowired {

  public static final String TAG = "Created by devuser, and APT Version is 1.3.2.";

  public static final String THEROUTER_APT_VERSION = "1.3.2";

  public static void autowiredInject(Object target) {
    if (target instanceof ConvListFragmentV3) {
      ConvListFragmentV3 thiz = (ConvListFragmentV3)target;
      for(AutowiredInjector injector : Router.getInjectors()) {
        try {
          java.lang.String prop = (java.lang.String) injector.getValue("java.lang.String", target, new AutowiredField("java.lang.String", "source", 0, "", "com.solvotec.chat.conv.list.ConvListFragmentV3", "mSource", false, "No desc."));
          if (prop != null) {
            thiz.mSource = prop;
          }
        } catch (Exception e) {
          // A failing injector, including one whose value fails the cast, is skipped silently
          // outside Router debug mode.
          if (Router.isDebug()) {
            e.printStackTrace();
          }
        }
      }
    }
  }
}
