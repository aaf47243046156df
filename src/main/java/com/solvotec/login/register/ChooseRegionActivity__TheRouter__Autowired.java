package com.solvotec.login.register;

import androidx.annotation.Keep;

import wi.h_2;

/**
 * <p>
 * This is generate by TheRouter, do not edit.
 */
@Keep
public class ChooseRegionActivity__TheRouter__Autowired {
    /**
     * APT Version
     */
    public static final String THEROUTER_APT_VERSION = "1.3.2";
    public static final String TAG = "Created by sampleauthor, and APT Version is 1.3.2.";

    public static void autowiredInject(Object target) {
        if (target instanceof ChooseRegionActivity) {
            ChooseRegionActivity instance = (ChooseRegionActivity) target;
            for (Hi.a_2 injector : h_2.k()) {
                try {
                    Integer value = (Integer) injector.a("int", instance, new Di.c_2("int", "checked_region_id", 0, "", "com.solvotec.login.register.ChooseRegionActivity", "mCheckedRegionId", false, "No desc."));
                    if (value != null) {
                        instance.selectedRegionId = value;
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
