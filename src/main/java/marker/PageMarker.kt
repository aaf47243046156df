package marker

/** Marks a screen that hosts a paged conversation list (page.PageView). */
typealias PageMarker = page.PageView
