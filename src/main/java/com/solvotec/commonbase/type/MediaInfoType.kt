package com.solvotec.commonbase.type

/** Kinds of picked media. */
enum class MediaInfoType(@JvmField val type: Int) { Pic(1), Video(2) }
