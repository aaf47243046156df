package homepage;

import com.solvotec.commonbase.dao.resp.HomepageFamilyInfo;
import com.solvotec.commonbase.dao.resp.HomepageLoveManorInfo;
import com.solvotec.commonbase.dao.resp.HomepagePrinoLiaInfo;
import com.solvotec.commonbase.entity.UserInfo;

/**
 * A homepage (mine or another user's) as its tab fragments see it: the loaded user and the
 * family, love manor and gift wall parts of the homepage, each null until loaded.
 */
public interface HomepageHost {

    UserInfo getUserInfo();

    HomepagePrinoLiaInfo getPrinoLiaInfo();

    HomepageFamilyInfo getFamilyInfo();

    HomepageLoveManorInfo getLoveManorInfo();
}
