package wm

// A request that ran out of time.
typealias m_2 = java.util.concurrent.TimeoutException
typealias TimeoutException = java.util.concurrent.TimeoutException
