package media

import cn.jzvd.JZDataSource

/** A video player's data source (a URL and its title). */
typealias NetData = JZDataSource
