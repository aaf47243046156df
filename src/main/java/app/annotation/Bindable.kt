package app.annotation

/** TheRouter's @Autowired (a field filled from the route's parameters) under this name. */
typealias Bindable = router.Autowired
