/*
 * Makes app.anim.AnimLogger usable in this package as AnimLogger.
 */
package app.vap.log

typealias AnimLogger = app.anim.AnimLogger
