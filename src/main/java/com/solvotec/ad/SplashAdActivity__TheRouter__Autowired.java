/*
 * Copies routing arguments into a SplashAdActivity's fields. For every injector registered with
 * Router, it asks the injector to parse four values by key and type, then writes each non-null
 * result into the matching field. Each field is parsed in its own try block, so one failure skips
 * only that field, and errors are printed only in debug mode. Because the loop runs over all
 * injectors, a later injector's non-null value overwrites an earlier one.
 */
package com.solvotec.ad;

import item.AutowiredField;

import parser.AutowiredInjector;

import androidx.annotation.Keep;

import com.solvotec.commonbase.dao.resp.SplashAdConfig;

import router.Router;

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
public class SplashAdActivity__TheRouter__Autowired {

  public static final String TAG = "Created by routerdev, and APT Version is 1.3.2.";

  /**
   *  Version of APT
   */
  public static final String THEROUTER_APT_VERSION = "1.3.2";

  public static void autowiredInject(Object target) {
    // Targets of any other type are ignored without error.
    if(target instanceof SplashAdActivity) {
      SplashAdActivity targetBean = (SplashAdActivity) target;
      for (AutowiredInjector injector : Router.getInjectors()) {
        try {
          Object result = injector.parse("com.solvotec.commonbase.dao.resp.SplashAdConfig", targetBean, new AutowiredField("com.solvotec.commonbase.dao.resp.SplashAdConfig","splash_ad_config",0,"","com.solvotec.ad.SplashAdActivity","mSplashAdConfig",false,"No desc."));
          // A null result leaves the field at its current value.
          if (result != null) {
            targetBean.splashAdConfig = (com.solvotec.commonbase.dao.resp.SplashAdConfig) result;
          }
        } catch (Exception ex) {
          if (Router.isDebug()) {
            ex.printStackTrace();
          }
        }
        try {
          Object result = injector.parse("java.lang.String", targetBean, new AutowiredField("java.lang.String","push_info_str",0,"","com.solvotec.ad.SplashAdActivity","mPushExtStr",false,"No desc."));
          if (result != null) {
            targetBean.pushExtStr = (java.lang.String) result;
          }
        } catch (Exception ex) {
          if (Router.isDebug()) {
            ex.printStackTrace();
          }
        }
        try {
          Object result = injector.parse("java.lang.String", targetBean, new AutowiredField("java.lang.String","schema_link",0,"","com.solvotec.ad.SplashAdActivity","mSchemeLink",false,"No desc."));
          if (result != null) {
            targetBean.schemeLink = (java.lang.String) result;
          }
        } catch (Exception ex) {
          if (Router.isDebug()) {
            ex.printStackTrace();
          }
        }
        try {
          Object result = injector.parse("java.lang.String", targetBean, new AutowiredField("java.lang.String","splash_ad_start_scene",0,"","com.solvotec.ad.SplashAdActivity","mSplashAdStartScene",false,"No desc."));
          if (result != null) {
            // The value under key splash_ad_start_scene lands in adType.
            targetBean.adType = (java.lang.String) result;
          }
        } catch (Exception ex) {
          if (Router.isDebug()) {
            ex.printStackTrace();
          }
        }
      }
    }
  }
}
