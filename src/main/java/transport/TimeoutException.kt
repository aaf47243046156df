package transport

typealias TimeoutException = java.util.concurrent.TimeoutException
typealias TransportTimeoutException = java.util.concurrent.TimeoutException
typealias NetworkException = java.util.concurrent.TimeoutException
typealias TransportException = java.util.concurrent.TimeoutException
