package com.solvotec.commonbase.type

/** Outcome of a payment. */
enum class PayResultStatus { Success, Failure, Cancel }
