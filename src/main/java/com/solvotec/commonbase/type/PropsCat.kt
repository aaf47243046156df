package com.solvotec.commonbase.type

/** Props categories. */
enum class PropsCat(val cat: Int) { RoomGift(1) }
