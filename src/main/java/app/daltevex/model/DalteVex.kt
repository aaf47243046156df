package app.daltevex.model

/**
 * One charge-success message as the dialog shows it: its title, the amount added and an optional
 * extra line (empty when there is none).
 */
class DalteVex(
    val title: String,
    val amount: String?,
    val additionalMsg: String,
)
