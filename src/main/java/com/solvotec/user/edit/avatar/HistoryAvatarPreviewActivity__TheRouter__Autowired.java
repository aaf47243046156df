/*
 * Sets two fields of a HistoryAvatarPreviewActivity from Router's injectors: currentPosition from
 * the int "history_avatar_default_position" and historyList from the list "history_avatar_list".
 * For each injector both keys are tried, each in its own try block. A later injector's non-null
 * result replaces an earlier one's.
 */
package com.solvotec.user.edit.avatar;

import autowired.AutowiredField;

import androidx.annotation.Keep;

import java.util.ArrayList;

import injector.AutowiredInjector;
import router.Router;

@Keep
public class HistoryAvatarPreviewActivity__TheRouter__Autowired {
    public static final String TAG = "Created by example-dev, and APT Version is 1.3.2.";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static void autowiredInject(Object target) {
        if (target instanceof com.solvotec.user.edit.avatar.HistoryAvatarPreviewActivity) {
            final com.solvotec.user.edit.avatar.HistoryAvatarPreviewActivity t = (com.solvotec.user.edit.avatar.HistoryAvatarPreviewActivity) target;
            for (AutowiredInjector injector : Router.getInjectors()) {
                try {
                    // The result is cast to Integer. A null result skips the assignment, so
                    // currentPosition keeps its earlier value.
                    Object defaultPosition = injector.resolve("int", t, new AutowiredField("int", "history_avatar_default_position", 0, "", "com.solvotec.user.edit.avatar.HistoryAvatarPreviewActivity", "mDefaultPosition", false, "No desc."));
                    if (defaultPosition != null) {
                        t.currentPosition = (Integer) defaultPosition;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The declared type string carries the element type HistoryUrlVo, but the cast
                    // below is to a raw ArrayList. The cast checks only that the value is an
                    // ArrayList; elements of another type pass here and fail only when they are
                    // later read as HistoryUrlVo.
                    Object avatarList = injector.resolve("java.util.ArrayList<com.solvotec.commonbase.dao.resp.HistoryUrlVo>", t, new AutowiredField("java.util.ArrayList<com.solvotec.commonbase.dao.resp.HistoryUrlVo>", "history_avatar_list", 0, "", "com.solvotec.user.edit.avatar.HistoryAvatarPreviewActivity", "mAvatarList", false, "No desc."));
                    if (avatarList != null) {
                        t.historyList = (ArrayList) avatarList;
                    }
                } catch (Exception e) {
                    // A failure on either key is printed only in debug mode, and the other key is
                    // still tried.
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
