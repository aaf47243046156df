/*
 * Pairs a language id with its displayed short name, for example 3 and EN.
 */
package chat.translate

data class TranslateLangState(
    val langId: Int,
    val langName: String
)
