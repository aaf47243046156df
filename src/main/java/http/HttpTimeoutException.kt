package http

typealias HttpTimeoutException = java.util.concurrent.TimeoutException
