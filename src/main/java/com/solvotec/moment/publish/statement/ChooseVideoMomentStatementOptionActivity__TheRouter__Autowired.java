/*
 * Gives a ChooseVideoMomentStatementOptionActivity its statement data and the chosen option id
 * from route parameters. autowiredInject queries each injector from Router in turn for both keys.
 * Non-null results overwrite the fields, so the last injector with a value wins, and an absent or
 * mistyped value leaves the field unchanged.
 */
package com.solvotec.moment.publish.statement;

import autowired.AutowiredField;

import injector.AutowiredInjector;

import androidx.annotation.Keep;

import com.solvotec.commonbase.dao.resp.VideoMomentStatementInfo;

import java.util.Iterator;

import router.Router;

@Keep
public class ChooseVideoMomentStatementOptionActivity__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static final String TAG = "Created by routerdev, and APT Version is 1.3.2.";

    public static void autowiredInject(Object target) {
        ChooseVideoMomentStatementOptionActivity activity;
        // Targets of other types, and null, are passed over without any field being set.
        if (target instanceof ChooseVideoMomentStatementOptionActivity) {
            activity = (ChooseVideoMomentStatementOptionActivity) target;
            Iterator iterator = Router.getInjectors().iterator();

            while(iterator.hasNext()) {
                AutowiredInjector injector = (AutowiredInjector)iterator.next();

                try {
                    // The value under video_moment_statement_options is cast to
                    // VideoMomentStatementInfo; an object of another class throws, is caught
                    // below, and leaves statement as it was.
                    VideoMomentStatementInfo statement = (VideoMomentStatementInfo)injector.getFieldValue("com.solvotec.commonbase.dao.resp.VideoMomentStatementInfo", activity, new AutowiredField("com.solvotec.commonbase.dao.resp.VideoMomentStatementInfo", "video_moment_statement_options", 0, "", "com.solvotec.moment.publish.statement.ChooseVideoMomentStatementOptionActivity", "mStatementConfig", false, "No desc."));
                    if (statement != null) {
                        activity.statement = statement;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    // The value is requested with the type name java.lang.Integer under
                    // selected_video_statement_options; a null result means this injector has no
                    // value, and selectedOptionId stays unchanged.
                    Integer selectedOptionId = (Integer)injector.getFieldValue("java.lang.Integer", activity, new AutowiredField("java.lang.Integer", "selected_video_statement_options", 0, "", "com.solvotec.moment.publish.statement.ChooseVideoMomentStatementOptionActivity", "mSelectedStateId", false, "No desc."));
                    if (selectedOptionId != null) {
                        activity.selectedOptionId = selectedOptionId;
                    }
                } catch (Exception e) {
                    // The trace is printed only when Router.isDebug() is true; otherwise the
                    // failure is silent and the loop continues with the next injector.
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }
}
