/*
 * Sets three String fields of a VerifyBindPhoneCodeActivity from Router's injectors: ticket from
 * "bind_phone_token", phoneNumber from "phone_number" and countryCode from "region_code". The
 * outer loop runs over injectors and the inner steps over fields. Each injector therefore tries
 * all three keys before the next injector starts, and the last non-null answer for a key wins.
 */
package com.solvotec.user.account.bind;

import autowired.AutowiredField;

import androidx.annotation.Keep;

import injector.AutowiredInjector;
import router.Router;

@Keep
public class VerifyBindPhoneCodeActivity__TheRouter__Autowired {
    public static final String TAG = "Created by example-dev, and APT Version is 1.3.2.";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static void autowiredInject(Object target) {
        if (target instanceof com.solvotec.user.account.bind.VerifyBindPhoneCodeActivity) {
            final com.solvotec.user.account.bind.VerifyBindPhoneCodeActivity t = (com.solvotec.user.account.bind.VerifyBindPhoneCodeActivity) target;
            for (AutowiredInjector injector : Router.getInjectors()) {
                // Each key has its own try block, so an exception while resolving or casting one
                // value does not stop the others. For example, if "phone_number" fails,
                // "region_code" is still tried for the same injector.
                try {
                    Object bindPhoneToken = injector.resolve("java.lang.String", t, new AutowiredField("java.lang.String", "bind_phone_token", 0, "", "com.solvotec.user.account.bind.VerifyBindPhoneCodeActivity", "mBindPhoneToken", false, "No desc."));
                    // A null result means this injector has no value, and the field keeps whatever
                    // an earlier injector or the activity set.
                    if (bindPhoneToken != null) {
                        t.ticket = (String) bindPhoneToken;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    Object phoneNumber = injector.resolve("java.lang.String", t, new AutowiredField("java.lang.String", "phone_number", 0, "", "com.solvotec.user.account.bind.VerifyBindPhoneCodeActivity", "mPhoneNumber", false, "No desc."));
                    if (phoneNumber != null) {
                        t.phoneNumber = (String) phoneNumber;
                    }
                } catch (Exception e) {
                    if (Router.isDebug()) {
                        e.printStackTrace();
                    }
                }
                // The field descriptor says "region_code", but the value is stored in countryCode.
                try {
                    Object regionCode = injector.resolve("java.lang.String", t, new AutowiredField("java.lang.String", "region_code", 0, "", "com.solvotec.user.account.bind.VerifyBindPhoneCodeActivity", "mRegionCode", false, "No desc."));
                    if (regionCode != null) {
                        t.countryCode = (String) regionCode;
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
