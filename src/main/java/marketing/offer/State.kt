/*
 * Content of a successful view state: the model to draw and its viewport breakpoints.
 */
package marketing.offer

import ui.model.ChildModel
import ui.model.ViewportInfo

data class State(
    val data: ChildModel,
    val componentState: ViewportInfo
)
