package com.solvotec.user.translate;

import Di.c_2;

import Hi.a_2;

import androidx.annotation.Keep;

import wi.h_2;

@Keep
public class SetTranslateLangActivity__TheRouter__Autowired {
  public static final String TAG = "Created by sampledev, and APT Version is 1.3.2.";

  public static final String THEROUTER_APT_VERSION = "1.3.2";

  public static void autowiredInject(Object target) {
    if (target instanceof SetTranslateLangActivity) {
      SetTranslateLangActivity taget = (SetTranslateLangActivity) target;
      for (a_2 injector : h_2.k()) {
        try {
          // The key "checked_native_lang" fills mCheckedId.
          Integer temp0 = (Integer) injector.a("int", taget, new c_2("int", "checked_native_lang", 0, "", "com.solvotec.user.translate.SetTranslateLangActivity", "mCheckedId", false, "No desc."));
          // The null check also stops a missing value from being unboxed, which would throw if
          // mCheckedId is an int.
          if (temp0 != null) {
            taget.initialLangId = temp0;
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
