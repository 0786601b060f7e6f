package app.viewstate

import app.ui4.BaseViewModel
import app.ui4.observeWithAdapter

/**
 * Links each of this screen's four states to the state of the same name on source.
 */
public fun ScreenState.setFromSource(source: BaseViewModel) {
    this.builderState.observeWithAdapter(source.builderState)
    this.errorState.observeWithAdapter(source.errorState)
    this.sheetState.observeWithAdapter(source.sheetState)
    this.materialError.observeWithAdapter(source.materialError)
}

public fun ScreenState.postFromSource(source: BaseViewModel) {
    this.builderState.b(source.builderState)
    this.errorState.b(source.errorState)
    this.sheetState.b(source.sheetState)
    this.materialError.b(source.materialError)
}
