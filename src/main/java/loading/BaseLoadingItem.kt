package loading

/** A load state view shown by LoadSir. */
typealias BaseLoadingItem = com.kingja.loadsir.callback.Callback
