package network

// Names under which the request code catches a request that ran out of time.
typealias TimeoutException = java.util.concurrent.TimeoutException
typealias NetworkFailureException = java.util.concurrent.TimeoutException
typealias ConnectionFailureException = java.util.concurrent.TimeoutException
typealias NetworkException = java.util.concurrent.TimeoutException
