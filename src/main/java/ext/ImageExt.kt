package ext

import android.widget.ImageView
import image.loadIcon as iconOf

/** A small icon at one of the thumbnail sizes (type 1: 40dp, 2: 80dp, 3: 160dp). */
fun ImageView.loadIcon(pic: Any? = "", type: Int = 1) = iconOf(pic, type)
