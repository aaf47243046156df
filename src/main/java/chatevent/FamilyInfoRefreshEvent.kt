package chatevent

/** The family benefit upgrade event under the name the family chat subscribes to. */
typealias FamilyInfoRefreshEvent = app.event.FamilyBenefitUpgradeEvent
