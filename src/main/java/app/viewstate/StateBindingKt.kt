package app.viewstate

import app.ui4.BaseViewModel
import app.ui4.forwardTo
import app.ui4.observeWithAdapter

/**
 * Links each of this screen's four states to the state of the same name on source.
 */
public infix fun ScreenState.setFromSource(source: BaseViewModel) {
    this.builderState.observeWithAdapter(source.builderState)
    this.errorState.observeWithAdapter(source.errorState)
    this.sheetState.observeWithAdapter(source.sheetState)
    this.materialError.observeWithAdapter(source.materialError)
}

/**
 * Forwards each of this screen's four states into the state of the same name on source.
 */
public infix fun ScreenState.postFromSource(source: BaseViewModel) {
    this.builderState forwardTo source.builderState
    this.errorState forwardTo source.errorState
    this.sheetState forwardTo source.sheetState
    this.materialError forwardTo source.materialError
}
