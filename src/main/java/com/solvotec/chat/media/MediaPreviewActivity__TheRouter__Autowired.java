/*
 * Copies four routing parameters into a MediaPreviewActivity: the booleans isC2C and
 * isSingleMedia, and the strings convId and messageId. For every injector from
 * Router.getInjectors(), autowiredInject resolves the fields in a fixed order. Each field has its
 * own try block, so a failure on one field does not stop the others. A target of any other type is
 * ignored.
 */
package com.solvotec.chat.media;

import autowired.AutowiredField;

import androidx.annotation.Keep;

import parser.AutowiredInjector;

import router.Router;

@Keep
public class MediaPreviewActivity__TheRouter__Autowired {
    public static final String TAG = "Created by devname, and APT Version is 1.3.2.";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    /**
     * The parameter is an Object so callers need no cast. The instanceof check turns a wrong
     * target into a silent no-op, and it also accepts subclasses.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof MediaPreviewActivity) {
            MediaPreviewActivity that = (MediaPreviewActivity) target;
            // The outer loop runs over injectors and the inner steps run over fields. All four
            // fields are tried with the first injector before the second starts, and a later
            // non-null value replaces an earlier one.
            for (AutowiredInjector injector : Router.getInjectors()) {
                try {
                    // The key conv_type is resolved as a boolean. A null result leaves isC2C at
                    // whatever value the activity already holds.
                    Object object = injector.resolve("boolean", that, new AutowiredField(
                        "boolean",
                        "conv_type",
                        0,
                        "",
                        "com.solvotec.chat.media.MediaPreviewActivity",
                        "mIsC2C",
                        false,
                        "No desc."
                    ));
                    if (object != null) {
                        // This is an unboxing cast. A result that is not a Boolean throws
                        // ClassCastException, which is caught below.
                        that.isC2C = (Boolean) object;
                    }
                } catch (Exception e) {
                    // The error is printed only when Router.isDebug() is true. Otherwise it is
                    // dropped silently and the field keeps its previous value.
                    if (Router.isDebug()) e.printStackTrace();
                }
                try {
                    Object object = injector.resolve("boolean", that, new AutowiredField(
                        "boolean",
                        "is_single_preview",
                        0,
                        "",
                        "com.solvotec.chat.media.MediaPreviewActivity",
                        "mIsSinglePreview",
                        false,
                        "No desc."
                    ));
                    if (object != null) {
                        that.isSingleMedia = (Boolean) object;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) e.printStackTrace();
                }
                try {
                    // For String fields, null also means no value, so an injector can never clear
                    // convId back to null.
                    Object object = injector.resolve("java.lang.String", that, new AutowiredField(
                        "java.lang.String",
                        "conv_id",
                        0,
                        "",
                        "com.solvotec.chat.media.MediaPreviewActivity",
                        "mConvId",
                        false,
                        "No desc."
                    ));
                    if (object != null) {
                        that.convId = (String) object;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) e.printStackTrace();
                }
                try {
                    Object object = injector.resolve("java.lang.String", that, new AutowiredField(
                        "java.lang.String",
                        "message_id",
                        0,
                        "",
                        "com.solvotec.chat.media.MediaPreviewActivity",
                        "mMessageId",
                        false,
                        "No desc."
                    ));
                    if (object != null) {
                        that.messageId = (String) object;
                    }
                } catch (Exception e) {
                    // Any failure on messageId ends only this step, and the loop moves on to the
                    // next injector.
                    if (Router.isDebug()) e.printStackTrace();
                }
            }
        }
    }
}
