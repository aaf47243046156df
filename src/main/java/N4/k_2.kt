package N4

/** BRVAH's LoadMoreModule marker under the name the obfuscated files use. */
typealias k_2 = com.chad.library.adapter.base.module.LoadMoreModule
