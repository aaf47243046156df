package com.solvotec.commonbase.type

/** Kinds of item in a mixed moment list. */
enum class MixMomentType(val type: Int) { Text(1), Pic(2), Video(3), Room(4) }
