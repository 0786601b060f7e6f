/*
 * Declares a property holder that exposes visible item indices and item layouts.
 */
package ui.model

interface ItemsInfo : StatelessPropertyHolder {

    val visibleIndices: List<Int>

    val itemLayouts: List<ChildModel>
}
