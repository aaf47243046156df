package com.solvotec.commonbase.type

/** The log sets that can be uploaded. */
enum class LogType { APP, AGORA, TIM, TRTC, Zego, H5 }
