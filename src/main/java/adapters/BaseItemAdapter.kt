package adapters

/** The region list adapter (region.select.RegionAdapter) under the name the region chooser imports. */
typealias BaseItemAdapter = region.select.RegionAdapter
