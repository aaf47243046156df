package Qh

/** LoadSir's success state. */
typealias d_2 = com.kingja.loadsir.callback.SuccessCallback
