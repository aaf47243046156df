package Q3

/** Glide's Transition under the name the obfuscated files use. */
typealias f_2<R> = com.bumptech.glide.request.transition.Transition<R>
