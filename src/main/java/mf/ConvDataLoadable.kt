package mf

/** The invite page contract (loader.ConvDataLoadable) under its obfuscated name. */
typealias ConvDataLoadable = loader.ConvDataLoadable
