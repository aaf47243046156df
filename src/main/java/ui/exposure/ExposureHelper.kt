package ui.exposure

/** The moment fold text measurer (fold.FoldTextFetcher) under the name the moment home imports. */
typealias ExposureHelper = fold.FoldTextFetcher
