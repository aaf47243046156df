/*
 * Fills the initialLangId field of a SetTranslateLangActivity from the "checked_native_lang"
 * extra, requested as an int. Each parser from TheRouter.getParserList() is asked in turn, and
 * each non-null answer overwrites the field, so the last parser that answers wins.
 */
package com.solvotec.user.translate;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

@Keep
public class SetTranslateLangActivity__TheRouter__Autowired {
  public static final String TAG = "Created by sampledev, and APT Version is 1.3.2.";

  public static final String THEROUTER_APT_VERSION = "1.3.2";

  public static void autowiredInject(Object target) {
    if (target instanceof SetTranslateLangActivity) {
      SetTranslateLangActivity taget = (SetTranslateLangActivity) target;
      for (AutowiredParser injector : TheRouter.getParserList()) {
        try {
          Integer temp0 = (Integer) injector.parse("int", taget, new AutowiredItem("int", "checked_native_lang", 0, "", "com.solvotec.user.translate.SetTranslateLangActivity", "mCheckedId", false, "No desc."));
          // If a parser returns another type, the cast above throws a ClassCastException, which is
          // caught below; a null leaves the field's earlier value in place.
          if (temp0 != null) {
            taget.initialLangId = temp0;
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
