package app.http

typealias TimeoutException = java.util.concurrent.TimeoutException
