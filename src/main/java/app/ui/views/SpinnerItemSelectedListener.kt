package app.ui.views

import android.view.View
import android.widget.AdapterView

/** Passes the item selected in spinner to onItemSelected; clearing the selection does nothing. */
class SpinnerItemSelectedListener(
    private val spinner: AdapterView<*>,
    private val onItemSelected: (Any?) -> Unit
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        onItemSelected(spinner.getItemAtPosition(position))
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
