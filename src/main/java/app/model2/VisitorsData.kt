package app.model2

/** The visitor list reply, under the name the request code uses. */
typealias VisitorsData = UserVisitorsData
