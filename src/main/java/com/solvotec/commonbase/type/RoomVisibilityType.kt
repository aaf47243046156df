package com.solvotec.commonbase.type

/** Who may see a room. */
enum class RoomVisibilityType(val type: Int) { Undefined(0), Public(1), Private(2), Fans(3), OnlyInvite(4) }
