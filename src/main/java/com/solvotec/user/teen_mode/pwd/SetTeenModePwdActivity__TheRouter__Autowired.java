package com.solvotec.user.teen_mode.pwd;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

@Keep
public class SetTeenModePwdActivity__TheRouter__Autowired {
  public static final String TAG = "Created by sampledev, and APT Version is 1.3.2.";

  public static final String THEROUTER_APT_VERSION = "1.3.2";

  /**
   * Only a SetTeenModePwdActivity is filled; other targets are ignored. Every entry from
   * TheRouter.getParserList() is tried, and a later non-null result overwrites an earlier one.
   */
  public static void autowiredInject(Object target) {
    if (target instanceof SetTeenModePwdActivity) {
      SetTeenModePwdActivity taget = (SetTeenModePwdActivity) target;
      for (AutowiredParser injector : TheRouter.getParserList()) {
        try {
          String temp1 = (String) injector.parse("java.lang.String", taget, new AutowiredItem("java.lang.String", "open_teen_mode", 0, "", "com.solvotec.user.teen_mode.pwd.SetTeenModePwdActivity", "mOldPwd", false, "No desc."));
          // A null result leaves mOldPwd as it was.
          if (temp1 != null) {
            taget.oldPwd = temp1;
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
