/*
 * Copies route arguments into a VipChargeFragment's fields when autowiredInject is called with
 * that fragment. Each of the four keys (vip_from_page, source, vip_privilege_unique_id,
 * web_charge_id) is described by an AutowiredItem with a declared type. The item is passed to
 * every parser TheRouter supplies, and the result is cast and written straight into a field of the
 * fragment.
 */
package com.solvotec.pay.vip;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import androidx.annotation.Keep;

import java.util.List;

import com.therouter.TheRouter;

/**
 * The androidx Keep annotation stops code shrinking from removing or renaming this class.
 */
@Keep
public class VipChargeFragment__TheRouter__Autowired {
    public static final String TAG = "Created by devuser, and APT Version is 1.3.2.";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    /**
     * Does nothing unless target is a VipChargeFragment. Every entry from TheRouter.getParserList()
     * is tried for each of the four fields. A null result keeps the field's current value, and a later entry's
     * non-null result overwrites an earlier one.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof VipChargeFragment) {
            VipChargeFragment fragment = ((VipChargeFragment) target);
            List<AutowiredParser> injectors = TheRouter.getParserList();
            for (AutowiredParser injector : injectors) {
                try {
                    // The key vip_from_page is requested as java.lang.Integer. A parser returning
                    // any other type makes the cast below throw ClassCastException, which the
                    // catch absorbs.
                    Object object = injector.parse("java.lang.Integer", fragment, new AutowiredItem("java.lang.Integer", "vip_from_page", 0, "", "com.solvotec.pay.vip.VipChargeFragment", "mVipFromPage", false, "No desc."));
                    if (object != null) {
                        fragment.vipFromPage = (java.lang.Integer) object;
                    }
                } catch (Exception e) {
                    // Outside debug builds the exception is swallowed silently, and the field
                    // keeps its value.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                // Each field has its own try block, so a failure on one key never skips the
                // remaining keys or parsers.
                try {
                    Object object = injector.parse("java.lang.String", fragment, new AutowiredItem("java.lang.String", "source", 0, "", "com.solvotec.pay.vip.VipChargeFragment", "mSource", false, "No desc."));
                    if (object != null) {
                        fragment.sceneCode = (java.lang.String) object;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    Object object = injector.parse("java.lang.String", fragment, new AutowiredItem("java.lang.String", "vip_privilege_unique_id", 0, "", "com.solvotec.pay.vip.VipChargeFragment", "mUniqueCode", false, "No desc."));
                    if (object != null) {
                        fragment.uniqueCode = (java.lang.String) object;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    Object object = injector.parse("java.lang.String", fragment, new AutowiredItem("java.lang.String", "web_charge_id", 0, "", "com.solvotec.pay.vip.VipChargeFragment", "mWebChargeId", false, "No desc."));
                    if (object != null) {
                        fragment.activityCode = (java.lang.String) object;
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
