/*
 * An EditText set up in its initializer for a masked numeric code of at most four characters,
 * which passes the text after every change to one optional callback.
 */
package com.solvotec.commonbase.weight

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** A field for a short numeric code (four digits); tells its listener the text after each change. */
class PasswordInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {
    private var inputListener: ((String) -> Unit)? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        // Assigning the array replaces any filters the XML attributes set up.
        filters = arrayOf(InputFilter.LengthFilter(4))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Runs for typing and for setText alike. Changes made before setInputListener is
                // called reach no one, and a null Editable is passed on as an empty string.
                inputListener?.invoke(s?.toString().orEmpty())
            }
        })
    }

    fun setInputListener(listener: (String) -> Unit) {
        inputListener = listener
    }
}
