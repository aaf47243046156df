package api

/** The request facade of the net layer (net.NetData) under the name the wallet views import. */
typealias WalletRepository = net.NetData
