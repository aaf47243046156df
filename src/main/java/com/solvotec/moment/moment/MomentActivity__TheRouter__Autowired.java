/*
 * Fills seven fields of a MomentActivity from route parameters: two booleans, a MomentInfo, two
 * ints, an untyped moment_id value and an origin string. autowiredInject walks every injector
 * registered with Router and, within each one, reads the keys in a fixed order. Each non-null
 * value overwrites its field, so across injectors the last supplier wins. Each key sits in its own
 * try block, so a missing or mistyped value skips only that field.
 */
package com.solvotec.moment.moment;

import autowired.AutowiredField;

import androidx.annotation.Keep;

import com.solvotec.commonbase.entity.MomentInfo;

import injector.AutowiredInjector;

import java.util.Iterator;

import router.Router;

@Keep
public class MomentActivity__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static final String TAG = "Created by routerdev, and APT Version is 1.3.2.";

    public static void autowiredInject(Object target) {
        MomentActivity activity;
        // A target of any other type, or null, gets no fields set.
        if (target instanceof MomentActivity) {
            activity = (MomentActivity) target;
            Iterator iterator = Router.getInjectors().iterator();

            while (iterator.hasNext()) {
                AutowiredInjector injector = (AutowiredInjector) iterator.next();

                try {
                    // The value under the key MOMENT_DETAIL_SHOW_KEYBOARD is stored into
                    // needsCoroutineRefresh; the assignment below, not the key or the field-name
                    // argument, decides which field changes.
                    Boolean showKeyBoard = (Boolean) injector.getFieldValue("boolean", activity, new AutowiredField("boolean", "MOMENT_DETAIL_SHOW_KEYBOARD", 0, "", "com.solvotec.moment.moment.MomentActivity", "mShowKeyBoard", false, "No desc."));
                    if (showKeyBoard != null) {
                        activity.needsCoroutineRefresh = showKeyBoard;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    // The value under is_reply_moment_comment lands in scrollToNewComment.
                    Boolean isReplyComment = (Boolean) injector.getFieldValue("boolean", activity, new AutowiredField("boolean", "is_reply_moment_comment", 0, "", "com.solvotec.moment.moment.MomentActivity", "mIsReplyMomentComment", false, "No desc."));
                    if (isReplyComment != null) {
                        activity.scrollToNewComment = isReplyComment;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    // The value is cast to MomentInfo; an object of any other class throws
                    // ClassCastException, which is caught below, and momentInfo keeps its prior
                    // value.
                    MomentInfo momentInfo = (MomentInfo) injector.getFieldValue("com.solvotec.commonbase.entity.MomentInfo", activity, new AutowiredField("com.solvotec.commonbase.entity.MomentInfo", "moment_detail", 0, "", "com.solvotec.moment.moment.MomentActivity", "mMomentInfo", false, "No desc."));
                    if (momentInfo != null) {
                        activity.momentInfo = momentInfo;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    // The value under moment_root_comment_id fills targetCommentId; because it is
                    // cast to Integer, a value of another type fails here instead of being stored.
                    Integer commentId = (Integer) injector.getFieldValue("int", activity, new AutowiredField("int", "moment_root_comment_id", 0, "", "com.solvotec.moment.moment.MomentActivity", "mMomentCommentId", false, "No desc."));
                    if (commentId != null) {
                        activity.targetCommentId = commentId;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    // The value under the key pos fills focusedMediaIndex.
                    Integer picPos = (Integer) injector.getFieldValue("int", activity, new AutowiredField("int", "pos", 0, "", "com.solvotec.moment.moment.MomentActivity", "mPicPos", false, "No desc."));
                    if (picPos != null) {
                        activity.focusedMediaIndex = picPos;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    // The value is requested as java.lang.Object and is not cast, so whatever type
                    // the injector returns under moment_id, for example an Integer or a String, is
                    // stored in momentIdExtra as it is.
                    Object momentId = injector.getFieldValue("java.lang.Object", activity, new AutowiredField("java.lang.Object", "moment_id", 0, "", "com.solvotec.moment.moment.MomentActivity", "mMomentId", false, "No desc."));
                    if (momentId != null) {
                        activity.momentIdExtra = momentId;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    // The value under origin fills listSource; it is the last key read, and it is
                    // read even if every earlier key failed.
                    String origin = (String) injector.getFieldValue("java.lang.String", activity, new AutowiredField("java.lang.String", "origin", 0, "", "com.solvotec.moment.moment.MomentActivity", "mOrigin", false, "No desc."));
                    if (origin != null) {
                        activity.listSource = origin;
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
