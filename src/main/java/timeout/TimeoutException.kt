package timeout

typealias TimeoutException = java.util.concurrent.TimeoutException
typealias RequestTimeoutException = java.util.concurrent.TimeoutException
