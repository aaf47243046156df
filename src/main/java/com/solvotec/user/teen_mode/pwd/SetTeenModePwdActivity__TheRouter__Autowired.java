package com.solvotec.user.teen_mode.pwd;

import Di.c_2;

import Hi.a_2;

import androidx.annotation.Keep;

import wi.h_2;

@Keep
public class SetTeenModePwdActivity__TheRouter__Autowired {
  public static final String TAG = "Created by sampledev, and APT Version is 1.3.2.";

  public static final String THEROUTER_APT_VERSION = "1.3.2";

  /**
   * Only a SetTeenModePwdActivity is filled; other targets are ignored. Every entry from h_2.k()
   * is tried, and a later non-null result overwrites an earlier one.
   */
  public static void autowiredInject(Object target) {
    if (target instanceof SetTeenModePwdActivity) {
      SetTeenModePwdActivity taget = (SetTeenModePwdActivity) target;
      for (a_2 injector : h_2.k()) {
        try {
          String temp1 = (String) injector.a("java.lang.String", taget, new c_2("java.lang.String", "open_teen_mode", 0, "", "com.solvotec.user.teen_mode.pwd.SetTeenModePwdActivity", "mOldPwd", false, "No desc."));
          // A null result leaves mOldPwd as it was.
          if (temp1 != null) {
            taget.oldPwd = temp1;
          }
        } catch (Exception e) {
          if (h_2.s()) {
            e.printStackTrace();
          }
        }

      }
    }
  }
}
