package app.event

/** Posted when the family's benefits were upgraded, so family info is read again. */
class FamilyBenefitUpgradeEvent
