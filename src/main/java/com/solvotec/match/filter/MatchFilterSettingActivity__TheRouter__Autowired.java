package com.solvotec.match.filter;

import Di.c_2;

import androidx.annotation.Keep;

import com.solvotec.commonbase.dao.local.FilterFactor;

import Hi.a_2;
import wi.h_2;

@Keep
public class MatchFilterSettingActivity__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.3.2.";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public MatchFilterSettingActivity__TheRouter__Autowired() {
    }

    /**
     * Does nothing unless target is a MatchFilterSettingActivity. Each injector is tried in turn,
     * and a later non-null result overwrites an earlier one.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof MatchFilterSettingActivity) {
            MatchFilterSettingActivity source = (MatchFilterSettingActivity) target;
            for (a_2 injector : h_2.k()) {
                try {
                    c_2 field = new c_2("com.solvotec.commonbase.dao.local.FilterFactor", "match_filter_factor", 0, "", "com.solvotec.match.filter.MatchFilterSettingActivity", "filterFactor", false, "No desc.");
                    FilterFactor result = (FilterFactor) injector.a("com.solvotec.commonbase.dao.local.FilterFactor", source, field);
                    if (result != null) {
                        source.filterFactor = result;
                    }
                } catch (Exception e) {
                    // An exception from one injector is swallowed so the rest still run; the trace
                    // prints only when h_2.s() is true.
                    if (h_2.s()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
