package http2

typealias StreamResetError = okhttp3.internal.http2.StreamResetException
