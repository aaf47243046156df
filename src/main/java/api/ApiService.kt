package api

/** The request facade of the net layer (net.NetData) under the name these callers import. */
typealias ApiService = net.NetData
