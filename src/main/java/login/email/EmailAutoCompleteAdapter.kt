/*
 * Fills an email autocomplete dropdown. Each row shows the text typed so far, up to any "@",
 * joined to that row's suggestion item.
 */
package login.email

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.google.android.material.textfield.MaterialAutoCompleteTextView

/**
 * Auto-completes email addresses.
 */
internal class EmailAutoCompleteAdapter(
    context: Context?,
    es: Array<String>,
    var autoCompleteEmailTextView: MaterialAutoCompleteTextView
) : ArrayAdapter<String>(context!!, R.layout.item_auto_complete_email, es) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled convertView is reused. Otherwise the row layout is inflated without a parent.
        val view: View = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_auto_complete_email, null)
        val tvAutoCompleteEmail = view.findViewById<View>(R.id.tv_auto_complete_email) as TextView
        var typedEmail = autoCompleteEmailTextView.text.toString()
        // Only the text before the first "@" is kept, so typing "anna@gm" gives the prefix "anna".
        // Text without "@" is used whole.
        val index = typedEmail.indexOf("@")
        if (index != -1) {
            typedEmail = typedEmail.substring(0, index)
        }
        tvAutoCompleteEmail.text = typedEmail + getItem(position)
        return view
    }
}
