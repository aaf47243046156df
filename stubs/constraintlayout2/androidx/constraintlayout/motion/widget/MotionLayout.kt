// Stand-in for ConstraintLayout 2's MotionLayout (this build has ConstraintLayout 1.1.3): a ConstraintLayout with no motion scene.
package androidx.constraintlayout.motion.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

open class MotionLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs)
