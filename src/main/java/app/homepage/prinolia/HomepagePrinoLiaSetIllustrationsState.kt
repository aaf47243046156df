/*
 * One illustration picture; when able is false the adapter dims it.
 */
package app.homepage.prinolia

data class HomepagePrinoLiaSetIllustrationsState(
    val pic: String,
    val able: Boolean
)
