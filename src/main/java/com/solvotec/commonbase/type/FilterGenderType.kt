package com.solvotec.commonbase.type

/** Gender filter choices. */
enum class FilterGenderType(val type: Int) { All(0), Male(1), Female(2) }
