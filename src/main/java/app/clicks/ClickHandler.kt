package app.clicks

import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * R8-merged click listeners; [kind] picks the body.
 * - 8 (and any other kind): tapping the image preview closes its sheet.
 */
class ClickHandler(val kind: Int, val target: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        (target as DialogFragment).dismiss()
    }
}
