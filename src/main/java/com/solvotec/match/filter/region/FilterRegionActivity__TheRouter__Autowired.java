package com.solvotec.match.filter.region;

import Di.c_2;

import androidx.annotation.Keep;

import Hi.a_2;
import wi.h_2;

@Keep
public class FilterRegionActivity__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.3.2.";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public FilterRegionActivity__TheRouter__Autowired() {
    }

    /**
     * Does nothing unless target is a FilterRegionActivity; every injector is tried and the last
     * non-null value wins.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof FilterRegionActivity) {
            FilterRegionActivity source = (FilterRegionActivity) target;
            for (a_2 injector : h_2.k()) {
                try {
                    c_2 field = new c_2("int", "checked_region_id", 0, "", "com.solvotec.match.filter.region.FilterRegionActivity", "regionId", false, "No desc.");
                    Integer result = (Integer) injector.a("int", source, field);
                    // A null result leaves selectedIndex unchanged; a non-Integer result throws
                    // ClassCastException, which the catch below absorbs.
                    if (result != null) {
                        source.selectedIndex = result;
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
