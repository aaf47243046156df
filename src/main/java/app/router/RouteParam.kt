/*
 * Lets code in this package write router.Autowired as RouteParam.
 */
package app.router

typealias RouteParam = router.Autowired
