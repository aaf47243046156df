package app.inject

/** The router's field injection mark (router.Autowired). */
typealias InjectParam = router.Autowired
