package widget

/** The moment fold text measurer (fold.FoldTextFetcher) under the name the own homepage moments import. */
typealias EmptyPublishView = fold.FoldTextFetcher
