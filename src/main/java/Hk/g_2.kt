package Hk

/** TheRouter's @Autowired under the name the obfuscated files use. */
typealias g_2 = router.Autowired
