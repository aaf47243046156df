package io

typealias TimeoutException = java.util.concurrent.TimeoutException
