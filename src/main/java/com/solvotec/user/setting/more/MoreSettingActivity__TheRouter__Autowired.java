package com.solvotec.user.setting.more;

import Di.c_2;

import Hi.a_2;

import androidx.annotation.Keep;

import java.util.List;

import wi.h_2;

@Keep
public class MoreSettingActivity__TheRouter__Autowired {

    public static final String TAG = "Created by jdoe, and APT Version is 1.3.2.";

    public final static String THEROUTER_APT_VERSION = "1.3.2";

    public static void autowiredInject(Object target) {
        if (target instanceof MoreSettingActivity) {
            MoreSettingActivity substitute = (MoreSettingActivity) target;
            for (a_2 injector : h_2.k()) {
                try {
                    // The generic type is passed only as a string. The cast to a raw List checks
                    // nothing about element types, so wrong elements fail only when the list is
                    // read.
                    List mSettingList = (List) injector.a("java.util.List<com.solvotec.commonbase.dao.resp.MoreSettingConfigInfo>", substitute,
                            new c_2("java.util.List<com.solvotec.commonbase.dao.resp.MoreSettingConfigInfo>", "more_setting_list", 0, "", "com.solvotec.user.setting.more.MoreSettingActivity", "mSettingList", false, "No desc."));
                    // A null answer keeps moreSettingList as it was.
                    if (mSettingList != null) {
                       substitute.moreSettingList = mSettingList;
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
