package com.solvotec.commonbase.type

/** Conversation kinds, with the type value stored on a conversation. */
enum class ConvType(val value: Int) { C2C(1), Group(2), Community(3), Greet(4) }
