// Stand-in for ConstraintLayout 2's Layer (this build has ConstraintLayout 1.1.3): a helper that keeps its referenced views.
package androidx.constraintlayout.helper.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintHelper

class Layer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintHelper(context, attrs)
