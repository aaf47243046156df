package P3

/** Glide's CustomTarget under the name the obfuscated files use. */
typealias e_2<T> = com.bumptech.glide.request.target.CustomTarget<T>
