/*
 * Fills the filterFactor field of a MatchFilterSettingActivity from routing parameters, and does
 * nothing for any other target. Each parser from TheRouter.getParserList() is asked in turn to
 * parse the match_filter_factor item as a FilterFactor. Each non-null result is written to the
 * field, so when several parsers return values, the last one wins.
 */
package com.solvotec.match.filter;

import com.therouter.router.AutowiredItem;

import androidx.annotation.Keep;

import com.solvotec.commonbase.dao.local.FilterFactor;

import com.therouter.router.interceptor.AutowiredParser;
import com.therouter.TheRouter;

@Keep
public class MatchFilterSettingActivity__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.3.2.";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public MatchFilterSettingActivity__TheRouter__Autowired() {
    }

    public static void autowiredInject(Object target) {
        if (target instanceof MatchFilterSettingActivity) {
            MatchFilterSettingActivity source = (MatchFilterSettingActivity) target;
            for (AutowiredParser injector : TheRouter.getParserList()) {
                try {
                    // A fresh item naming the key match_filter_factor and the field filterFactor
                    // is built for each parser.
                    AutowiredItem field = new AutowiredItem("com.solvotec.commonbase.dao.local.FilterFactor", "match_filter_factor", 0, "", "com.solvotec.match.filter.MatchFilterSettingActivity", "filterFactor", false, "No desc.");
                    FilterFactor result = (FilterFactor) injector.parse("com.solvotec.commonbase.dao.local.FilterFactor", source, field);
                    // A null result leaves the field as an earlier parser or the activity set it.
                    if (result != null) {
                        source.filterFactor = result;
                    }
                } catch (Exception e) {
                    // An exception from one injector is swallowed so the rest still run; the trace
                    // prints only when TheRouter.isDebug() is true.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
