/*
 * Writes the checked_region_id routing parameter into a FilterRegionActivity and ignores other
 * targets. Every parser from TheRouter.getParserList() parses it as an int. Each non-null result
 * is stored in selectedIndex, so the last parser that returns a value decides it.
 */
package com.solvotec.match.filter.region;

import com.therouter.router.AutowiredItem;

import androidx.annotation.Keep;

import com.therouter.router.interceptor.AutowiredParser;
import com.therouter.TheRouter;

@Keep
public class FilterRegionActivity__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.3.2.";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public FilterRegionActivity__TheRouter__Autowired() {
    }

    public static void autowiredInject(Object target) {
        if (target instanceof FilterRegionActivity) {
            FilterRegionActivity source = (FilterRegionActivity) target;
            for (AutowiredParser injector : TheRouter.getParserList()) {
                try {
                    AutowiredItem field = new AutowiredItem("int", "checked_region_id", 0, "", "com.solvotec.match.filter.region.FilterRegionActivity", "regionId", false, "No desc.");
                    Integer result = (Integer) injector.parse("int", source, field);
                    // A null result skips the write, so selectedIndex keeps its prior value.
                    if (result != null) {
                        source.selectedIndex = result;
                    }
                } catch (Exception e) {
                    // A failing parser is skipped and the loop goes on to the next one; stack
                    // traces appear only in debug mode.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
