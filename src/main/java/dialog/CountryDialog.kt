package dialog

import android.content.Context
import app.dialog.CommonDialog

/** A notice showing the user's country name (a CommonDialog with that text). */
object CountryDialog {

    class Builder(private val context: Context?) {
        private var countryName: String = ""

        fun setCountryName(name: String?) = apply { countryName = name.orEmpty() }

        fun build(): CommonDialog = CommonDialog.Builder(context).setContent(countryName).create()
    }
}
