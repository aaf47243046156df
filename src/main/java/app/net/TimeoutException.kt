package app.net

typealias TimeoutException = java.util.concurrent.TimeoutException
typealias RequestException = ApiException
typealias RpcApiService = ApiService
