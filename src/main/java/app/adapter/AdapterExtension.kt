package app.adapter

/** Marks an adapter that has a load-more module (BRVAH's LoadMoreModule). */
typealias AdapterExtension = com.chad.library.adapter.base.module.LoadMoreModule
