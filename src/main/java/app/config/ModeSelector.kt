package app.config

/** An item that is a section header or a plain row: BRVAH's SectionEntity under this name. */
typealias ModeSelector = com.chad.library.adapter.base.entity.SectionEntity
