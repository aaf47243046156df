package feature

/** What the family chat container tells its hosting page (conversation.ChatPageView). */
typealias FamilyAbility = conversation.ChatPageView
