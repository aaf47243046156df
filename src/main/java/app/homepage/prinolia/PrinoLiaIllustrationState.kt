package app.homepage.prinolia

/** A gift set's illustration on the homepage gift wall. */
typealias PrinoLiaIllustrationState = HomepagePrinoLiaSetIllustrationsState
