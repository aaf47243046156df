package com.solvotec.commonbase.type

/** Log levels of the app logger. */
enum class LogLevel { Verbose, Debug, Info, Warn, Error }
