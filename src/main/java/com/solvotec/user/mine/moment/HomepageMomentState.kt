/*
 * Parcelable holder for a possibly null UserInfo, for saving homepage state.
 */
package com.solvotec.user.mine.moment

import android.os.Parcelable
import com.solvotec.commonbase.entity.UserInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomepageMomentState(val userInfo: UserInfo?) : Parcelable
