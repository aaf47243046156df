/*
 * Copies a routed extra into an UpdateTouristPlaceActivity. autowiredInject asks every parser from
 * TheRouter.getParserList() for key "tourist_place", typed as an ArrayList of CountryInfo, and
 * stores any non-null result in the activity's countries field. Parsers are tried in list order,
 * so a later non-null result overwrites an earlier one.
 */
package com.solvotec.user.tourist;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

import androidx.annotation.Keep;

import java.util.ArrayList;

import com.therouter.TheRouter;

@Keep
public class UpdateTouristPlaceActivity__TheRouter__Autowired {
  public static final String TAG = "Created by sampledev, and APT Version is 1.3.2.";

  public static final String THEROUTER_APT_VERSION = "1.3.2";

  public static void autowiredInject(Object target) {
    if (target instanceof UpdateTouristPlaceActivity) {
      UpdateTouristPlaceActivity taget = (UpdateTouristPlaceActivity) target;
      for (AutowiredParser injector : TheRouter.getParserList()) {
        try {
          ArrayList temp3 = (ArrayList) injector.parse("java.util.ArrayList<com.solvotec.commonbase.entity.CountryInfo>", taget, new AutowiredItem("java.util.ArrayList<com.solvotec.commonbase.entity.CountryInfo>", "tourist_place", 0, "", "com.solvotec.user.tourist.UpdateTouristPlaceActivity", "mTouristPlaceData", false, "No desc."));
          // A null result leaves countries as it was, so a parser that lacks the key never clears
          // a value set earlier.
          if (temp3 != null) {
            taget.countries = temp3;
          }
        } catch (Exception e) {
          // Failures, including a ClassCastException from the cast, are swallowed so the next
          // entry is still tried. The trace prints only when TheRouter.isDebug() is true.
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }

      }
    }
  }
}
