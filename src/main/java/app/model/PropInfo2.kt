package app.model

/** A prop's resource file entry, under the name the gift code uses. */
typealias PropInfo2 = PropResInfo
