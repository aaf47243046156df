package anim

/** A drawable that can start and stop its own animation (android.graphics.drawable.Animatable). */
typealias AnimatedDrawable = android.graphics.drawable.Animatable
