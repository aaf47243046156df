package data

import java.io.IOException

/** A failure while loading data, handed to an ErrorHandler. */
class DataException(message: String? = null, cause: Throwable? = null) : IOException(message, cause)
