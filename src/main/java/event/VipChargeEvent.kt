package event

/** The VIP purchase event (app.event.VipChargeSuccessEvent) under the name its subscribers use. */
typealias VipChargeEvent = app.event.VipChargeSuccessEvent
