package checker

import android.widget.ImageView
import androidx.core.view.isVisible
import app.image.loadImageSafe
import app.log.AppLangHelper
import app.room.ui.RoomAvatarLoader
import com.bumptech.glide.Glide
import com.solvotec.commonbase.dao.resp.RoomMember

/**
 * The speaking title shown over a seat while its member talks: when the member has
 * showSpeakingTitles and speaking titles, the picture of the first title (its entry for the app
 * language, else its first entry) is loaded into the view and the view shown; otherwise the view
 * is hidden. The last view used is remembered so releasing clears it.
 */
open class SpeakingTitleChecker : RoomAvatarLoader {

    private var lastView: ImageView? = null
    private var lastUrl: String? = null

    private fun titleUrl(member: RoomMember): String? {
        if (!member.showSpeakingTitles) return null
        val title = member.speakingTitles?.firstOrNull() ?: return null
        return title[AppLangHelper.getAppLanguage()] ?: title.values.firstOrNull { it.isNotEmpty() }
    }

    override fun loadAvatar(roomMember: RoomMember, targetView: ImageView) {
        val url = titleUrl(roomMember)
        lastView = targetView
        if (url.isNullOrEmpty()) {
            targetView.isVisible = false
            lastUrl = null
            return
        }
        targetView.isVisible = true
        if (url != lastUrl) {
            lastUrl = url
            targetView.loadImageSafe(url)
        }
    }

    override fun checkAndReleaseResource(force: Boolean) {
        val view = lastView ?: return
        if (!force && view.isVisible) return
        runCatching { Glide.with(view).clear(view) }
        view.isVisible = false
        lastUrl = null
    }
}

/** The seat speaking title checker under the name the voice seat imports. */
typealias RoomSpeakingTitleChecker = SpeakingTitleChecker
