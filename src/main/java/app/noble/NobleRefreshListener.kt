package app.noble

/** Told to reload the noble page; the listener type of model. */
typealias NobleRefreshListener = model.ReloadListener
