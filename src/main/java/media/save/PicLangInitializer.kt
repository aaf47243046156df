/*
 * Registers one adapter with the picture selector library so it applies the app locale to its
 * activities and wraps its contexts through AppLangHelper.
 */
package media.save

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.log.AppLangHelper
import com.luck.picture.lib.language.PicSelectorLangAdapter
import com.luck.picture.lib.language.PictureLanguageUtils

object PicLangInitializer {

    fun init() {
        PictureLanguageUtils.initPicSelectorLangAdapter(object : PicSelectorLangAdapter {
            override fun applyLang(activity: AppCompatActivity) {
                AppLangHelper.applyActivityLocale(activity)
            }

            override fun attachContext(context: Context?): Context? {
                return AppLangHelper.wrapContext(context)
            }
        })
    }
}
