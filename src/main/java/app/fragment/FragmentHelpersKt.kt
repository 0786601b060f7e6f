/*
 * Two BaseFragment extensions: one builds a long snackbar whose visible content is a custom
 * inflated text view, and the other shows a dialog fragment only when no fragment with that tag is
 * found.
 */
package app.fragment

import com.soldevex.jp.R

import android.graphics.Color
import android.view.View
import androidx.fragment.app.FragmentManager
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import app.dialog3.BaseDialogFragment

/**
 * The snackbar is only built, so the caller must call show().
 */
fun BaseFragment.showSnackbar(view: View, message: String): Snackbar {
    // The text is left empty because the message is shown in the custom view added below.
    val snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG)
    val textView = layoutInflater.inflate(R.layout.toast_view_snack_bar, null) as MaterialTextView
    textView.text = message
    val layout = (snackbar.view as Snackbar.SnackbarLayout)
    // A transparent, unpadded layout with the custom view at index 0 leaves only that view
    // visible.
    with(layout) {
        setBackgroundColor(Color.TRANSPARENT)
        setPadding(0, 0, 0, 0)
        addView(textView, 0)
    }
    return snackbar
}

fun BaseFragment.showDialogFragment(dialogFragment: BaseDialogFragment, tag: String, fragmentManager: FragmentManager) {
    // A second call with the same tag, such as from a double tap, does nothing once the first
    // dialog is found.
    if (fragmentManager.findFragmentByTag(tag) == null) {
        dialogFragment.show(fragmentManager, tag)
    }
}
