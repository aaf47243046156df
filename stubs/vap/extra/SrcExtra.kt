// Stand-in for the VAP (alpha-video animation) player (not served): extra data attached to a mix source.
package extra

class SrcExtra(val values: Map<String, String> = emptyMap())
