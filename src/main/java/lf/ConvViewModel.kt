package lf

/** The invite view model (viewmodel.ConvViewModel) under its obfuscated name. */
typealias ConvViewModel = viewmodel.ConvViewModel
