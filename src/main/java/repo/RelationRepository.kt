package repo

/** The relations known for users (app.relation.RelationHelper). */
typealias RelationRepository = app.relation.RelationHelper
