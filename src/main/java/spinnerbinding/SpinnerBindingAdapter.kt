package spinnerbinding

import android.widget.Spinner

/** The app's binding adapter for a spinner's selected value: selects the item of the spinner's adapter that equals it. */
object SpinnerBindingAdapter {
    @JvmStatic
    fun setSelectedValue(spinner: Spinner, value: Any?) {
        val adapter = spinner.adapter ?: return
        val position = (0 until adapter.count).firstOrNull { adapter.getItem(it) == value } ?: return
        if (spinner.selectedItemPosition != position) spinner.setSelection(position)
    }
}
