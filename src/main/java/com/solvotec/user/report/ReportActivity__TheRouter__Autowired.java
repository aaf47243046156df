/*
 * Reads a report's type and target from routing extras into a ReportActivity: the int under
 * "report_type" goes to reportType, and the String under "report_target_id" goes to
 * reportTargetId. Every parser from TheRouter.getParserList() is tried for both keys, and each
 * field ends up holding the last non-null value returned for its key.
 */
package com.solvotec.user.report;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

@Keep
public class ReportActivity__TheRouter__Autowired {

    public static final String TAG = "Created by jdoe, and APT Version is 1.3.2.";

    public final static String THEROUTER_APT_VERSION = "1.3.2";

    public static void autowiredInject(Object target) {
        if (target instanceof ReportActivity) {
            ReportActivity substitute = (ReportActivity) target;
            for (AutowiredParser injector : TheRouter.getParserList()) {
                // The two keys are independent: if the int lookup throws, the String lookup still
                // runs for the same parser.
                try {
                    Integer mReportType = (Integer) injector.parse("int", substitute,
                            new AutowiredItem("int", "report_type", 0, "", "com.solvotec.user.report.ReportActivity", "mReportType", false, "No desc."));
                    if (mReportType != null) {
                       substitute.reportType = mReportType;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    String mReportTargetId = (String) injector.parse("java.lang.String", substitute,
                            new AutowiredItem("java.lang.String", "report_target_id", 0, "", "com.solvotec.user.report.ReportActivity", "mReportTargetId", false, "No desc."));
                    // A null target id keeps reportTargetId as it was rather than clearing it.
                    if (mReportTargetId != null) {
                       substitute.reportTargetId = mReportTargetId;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

}
