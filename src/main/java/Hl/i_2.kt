package Hl

// The stream reset that OkHttp throws when an HTTP/2 stream is cancelled.
typealias i_2 = okhttp3.internal.http2.StreamResetException
