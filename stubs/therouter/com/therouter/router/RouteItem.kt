// Stand-in for TheRouter's route entry (TheRouter is not served): a path and the class it opens.
package com.therouter.router

class RouteItem(
    val path: String,
    val className: String,
    val action: String = "",
    val description: String = "",
)
