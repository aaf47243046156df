package app.event

/** Posted when a VIP purchase went through. */
class VipChargeSuccessEvent
