/*
 * Snapshot for one render: background, game URL and member-panel state.
 */
package calderia

data class CaldeRiaState(
    val background: String,
    val miniGameUrl: String,
    val interactState: CaldeRiaInteractState
)
