/*
 * Sets a CustomFaceAddPreviewActivity's mPath from the string passed under "select_pic_path",
 * asking each parser from Router.getParsers() in turn.
 */
package com.solvotec.chat.chat.custom_face.add_preview;

import autowired.AutowiredField;

import parser.AutowiredInjector;

import androidx.annotation.Keep;

import router.Router;

/**
 * THE ROUTER GENERATES。DON'T EDIT!!!
 */
@Keep
public class CustomFaceAddPreviewActivity__TheRouter__Autowired {

  public static final String THEROUTER_APT_VERSION = "1.3.2";

  public static final String TAG = "Created by jdoe, and APT Version is 1.3.2.";

  /**
   * Injects the routed parameters into the target's fields.
   */
  public static void autowiredInject(Object target) {
    if (target instanceof CustomFaceAddPreviewActivity) {
      final CustomFaceAddPreviewActivity baseTarget = (CustomFaceAddPreviewActivity) target;
      for (final AutowiredInjector injector : Router.getParsers()) {
        try {
          final java.lang.String path = (java.lang.String) injector.parse("java.lang.String", baseTarget, new AutowiredField("java.lang.String", "select_pic_path", 0, "", "com.solvotec.chat.chat.custom_face.add_preview.CustomFaceAddPreviewActivity", "mPath", false, "No desc."));
          // A null result leaves mPath untouched. Any non-null string, even an empty one, replaces
          // it, and a later parser's value replaces an earlier one's.
          if (path != null) {baseTarget.mPath = path;}
        } catch (Exception e) {
          // Failures are printed only when Router.isDebug() is true; otherwise they are skipped.
          if (Router.isDebug()) {e.printStackTrace();}
        }
      }
    }

  }

}
