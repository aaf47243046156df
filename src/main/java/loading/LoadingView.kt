package loading

/** The moment fold text measurer (fold.FoldTextFetcher) under the name the homepage moments import. */
typealias LoadingView = fold.FoldTextFetcher
