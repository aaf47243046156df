package ext

import android.view.View
import app.ext.getAliasOrName
import com.solvotec.commonbase.entity.UserInfo
import app.ext.getNicknameOrEmpty as nicknameOrEmptyOf
import app.ext.getNationality as nationalityOf
import app.image.setThrottledClickListener as throttledClickListener

// User and click helpers known in this package under these names; each is the app one.

val UserInfo?.aliasOrName: String get() = getAliasOrName()

fun UserInfo?.aliasOrName(): String = getAliasOrName()

fun UserInfo?.getNicknameOrEmpty(): String = nicknameOrEmptyOf()

/** A click that fires on the [triggerCount]-th quick tap: setThrottledClickListener of app.image. */
fun View.clickWithThrottle(triggerCount: Int, onTrigger: (v: View) -> Unit) =
    throttledClickListener(triggerCount, onTrigger = onTrigger)

/** The nationality code as text (app.ext.getNationality). */
val UserInfo?.nationality: String get() = nationalityOf()

/** The avatar url, empty when unknown. */
fun UserInfo?.getAvatarUrl(): String = this?.headUrl.orEmpty()
