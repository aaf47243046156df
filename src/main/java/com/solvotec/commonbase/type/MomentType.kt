package com.solvotec.commonbase.type

/** Kinds of moment, as the server stores them. */
enum class MomentType(val type: Int) { Text(1), Pic(2), Video(3) }
