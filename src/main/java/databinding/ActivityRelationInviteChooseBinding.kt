package databinding

/** The view binding of layout activity_relation_invite_choose (app.ui.binding6.ActivityRelationInviteChooseBinding) under the name its screen imports. */
typealias ActivityRelationInviteChooseBinding = app.ui.binding6.ActivityRelationInviteChooseBinding
