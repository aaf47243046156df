/*
 * Fills a VideoPreViewActivity's coverUrl and videoPath from route parameters keyed video_cover
 * and video_path. autowiredInject runs every registered injector in turn, and each non-null result
 * overwrites its field, so the last injector that supplies a value decides it. A missing or
 * failing value leaves the field unchanged.
 */
package com.solvotec.media.preview;

import autowired.AutowiredField;

import androidx.annotation.Keep;

import injector.AutowiredInjector;

import java.util.Iterator;

import router.Router;

@Keep
public class VideoPreViewActivity__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static final String TAG = "Created by routerdev, and APT Version is 1.3.2.";

    public static void autowiredInject(Object target) {
        VideoPreViewActivity activity;
        // Nothing is done for any other target type, and nothing is done for null.
        if (target instanceof VideoPreViewActivity) {
            activity = (VideoPreViewActivity) target;
            Iterator iterator = Router.getInjectors().iterator();

            while (iterator.hasNext()) {
                AutowiredInjector injector = (AutowiredInjector) iterator.next();

                try {
                    String cover = (String) injector.getFieldValue("java.lang.String", activity, new AutowiredField("java.lang.String", "video_cover", 0, "", "com.solvotec.media.preview.VideoPreViewActivity", "cover", false, "No desc."));
                    if (cover != null) {
                        activity.coverUrl = cover;
                    }
                } catch (Exception e) {
                    // Errors such as a value that is not a String are printed only when
                    // Router.isDebug() is true, and the video_path key is still tried.
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    String path = (String) injector.getFieldValue("java.lang.String", activity, new AutowiredField("java.lang.String", "video_path", 0, "", "com.solvotec.media.preview.VideoPreViewActivity", "path", false, "No desc."));
                    if (path != null) {
                        activity.videoPath = path;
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
