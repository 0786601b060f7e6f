package app.viewstate

import app.dialog5.InfoDialog

/** Shows the info sheet built by [builder] (the screen's sheet stream). */
public fun ScreenState.showDialog(builder: InfoDialog.Builder) {
    sheetState.setValue(Event(builder))
}
