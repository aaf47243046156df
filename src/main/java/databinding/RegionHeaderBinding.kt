package databinding

/** The view binding of layout region_header (app.ui.binding6.RegionHeaderBinding) under the name its screen imports. */
typealias RegionHeaderBinding = app.ui.binding6.RegionHeaderBinding
