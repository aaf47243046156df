package com.solvotec.commonbase.type

/** Kinds of dress-up resource that are downloaded. */
enum class DecorateResType { AvatarAdorn, Rides, Admission }
