/*
 * Bundles nullable user and family info into a Parcelable, with the parceling code generated by
 * the Parcelize plugin.
 */
package com.solvotec.user.mine.profile

import android.os.Parcelable
import com.solvotec.commonbase.dao.resp.HomepageFamilyInfo
import com.solvotec.commonbase.entity.UserInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomepageProfileFragmentState(
    val userInfo: UserInfo?,
    val familyInfo: HomepageFamilyInfo?
) : Parcelable
