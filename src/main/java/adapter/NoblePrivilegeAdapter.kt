package adapter

/** The noble upgrade prize grid (app.adapter.GiftPackageAdapter) under the name its caller imports. */
typealias NoblePrivilegeAdapter = app.adapter.GiftPackageAdapter
