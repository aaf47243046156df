/*
 * Copies the "scene" value that the Router's injectors resolve for a GreetConvListFragment into
 * its entryId field. Every registered injector is asked in turn, so when several return a value
 * the last non-null one stays. Failures are swallowed and printed only in Router debug mode.
 */
package com.solvotec.chat.conv.greet;

import autowired.AutowiredField;

import injector.AutowiredInjector;

import androidx.annotation.Keep;

import router.Router;

@Keep
public class GreetConvListFragment__TheRouter__Autowired {

  public static final String TAG = "Created by devuser, and APT Version is 1.3.2.";

  public static final String THEROUTER_APT_VERSION = "1.3.2";

  public static void autowiredInject(Object target) {
    // Any other object, including null, fails the instanceof check and is left untouched.
    if (target instanceof GreetConvListFragment) {
      GreetConvListFragment thiz = (GreetConvListFragment)target;
      for(AutowiredInjector injector : Router.getInjectors()) {
        try {
          java.lang.String prop = (java.lang.String) injector.getValue("java.lang.String", target, new AutowiredField("java.lang.String", "scene", 0, "", "com.solvotec.chat.conv.greet.GreetConvListFragment", "mScene", false, "No desc."));
          if (prop != null) {
            thiz.entryId = prop;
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
