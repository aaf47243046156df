package databinding

/** The view binding of layout activity_relation_detail (app.ui.binding6.ActivityRelationDetailBinding) under the name its screen imports. */
typealias ActivityRelationDetailBinding = app.ui.binding6.ActivityRelationDetailBinding
