package databinding

/** The view binding of layout relation_decorate_prop (app.ui.binding6.RelationDecoratePropBinding) under the name its screen imports. */
typealias RelationDecoratePropBinding = app.ui.binding6.RelationDecoratePropBinding
