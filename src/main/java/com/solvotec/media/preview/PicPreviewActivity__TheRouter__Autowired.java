/*
 * Copies route parameters into a PicPreviewActivity. autowiredInject checks the target's type,
 * then asks every injector registered with Router for four values by key and writes each non-null
 * one into an activity field. Injectors are tried in iteration order, and a later non-null result
 * overwrites an earlier one, so the last injector that yields a value decides the field. Each key
 * has its own try block, so one failing value does not stop the rest.
 */
package com.solvotec.media.preview;

import autowired.AutowiredField;

import androidx.annotation.Keep;

import injector.AutowiredInjector;

import java.util.ArrayList;
import java.util.Iterator;

import router.Router;

/**
 * Keep tells the code shrinker to leave this class and its members in place.
 */
@Keep
public class PicPreviewActivity__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static final String TAG = "Created by routerdev, and APT Version is 1.3.2.";

    public static void autowiredInject(Object target) {
        PicPreviewActivity activity;
        // instanceof is false for null and for any other class, so such targets are ignored
        // without error.
        if (target instanceof PicPreviewActivity) {
            activity = (PicPreviewActivity) target;
            Iterator iterator = Router.getInjectors().iterator();

            while (iterator.hasNext()) {
                AutowiredInjector injector = (AutowiredInjector) iterator.next();

                try {
                    // The value is requested as "boolean" under the key SUPPORT_PIC_ANIM; a null
                    // result means this injector has nothing for the key, and supportPicAnim keeps
                    // its current value.
                    Boolean supportPicAnim = (Boolean) injector.getFieldValue("boolean", activity, new AutowiredField("boolean", "SUPPORT_PIC_ANIM", 0, "", "com.solvotec.media.preview.PicPreviewActivity", "mSupportPicAnim", false, "No desc."));
                    if (supportPicAnim != null) {
                        activity.supportPicAnim = supportPicAnim;
                    }
                } catch (Exception e) {
                    // A value of the wrong type fails the cast and lands here; the stack trace is
                    // printed only when Router.isDebug() is true, and in both cases the field is
                    // left unchanged and the next key is tried.
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    // The key pic_preview_default_position fills initialPosition; if no injector
                    // supplies it, the field keeps whatever the activity had set before.
                    Integer position = (Integer) injector.getFieldValue("int", activity, new AutowiredField("int", "pic_preview_default_position", 0, "", "com.solvotec.media.preview.PicPreviewActivity", "mPosition", false, "No desc."));
                    if (position != null) {
                        activity.initialPosition = position;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    String origin = (String) injector.getFieldValue("java.lang.String", activity, new AutowiredField("java.lang.String", "origin", 0, "", "com.solvotec.media.preview.PicPreviewActivity", "mOrigin", false, "No desc."));
                    if (origin != null) {
                        activity.source = origin;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    // This cast checks only that the value is an ArrayList, not the type of its
                    // elements, so the elements are stored as the injector returned them.
                    ArrayList picUrls = (ArrayList) injector.getFieldValue("java.util.ArrayList<java.lang.String>", activity, new AutowiredField("java.util.ArrayList<java.lang.String>", "pic_preview_data", 0, "", "com.solvotec.media.preview.PicPreviewActivity", "mPicData", false, "No desc."));
                    if (picUrls != null) {
                        activity.picUrls = picUrls;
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
