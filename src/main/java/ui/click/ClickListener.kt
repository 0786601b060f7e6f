/*
 * Handles clicks for two screens chosen by intAction. A value of 0 casts objectAction to
 * AutocompleteActivity and any other value casts it to PhotoFragment, so a mismatched pair throws
 * ClassCastException.
 */
package ui.click

import android.app.Activity
import android.view.View
import app.lightbox.ui.PhotoFragment
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.widget.AutocompleteActivity
import photoview.DelayedPhotoAction

class ClickListener(
    val intAction: Int,
    val objectAction: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (intAction) {
            0 -> {
                val autocompleteActivity = objectAction as AutocompleteActivity
                // The click does nothing unless e is true. In that case P receives
                // RESULT_CANCELED, null data and a CANCELED status.
                if (autocompleteActivity.e) {
                    autocompleteActivity.P(
                        Activity.RESULT_CANCELED,
                        null,
                        Status(CommonStatusCodes.CANCELED, null, null, null)
                    )
                }
            }
            else -> {
                val photoFragment = objectAction as PhotoFragment
                photoFragment.setControlsVisible(false)
                val photoNavigationListener = photoFragment.photoNavigationListener
                photoNavigationListener.onNavigateBack()
                // Controls are hidden and back navigation is requested first. DelayedPhotoAction
                // is posted 300 ms later and is skipped when the fragment has no view.
                photoFragment.view?.postDelayed(DelayedPhotoAction(photoFragment), 300)
            }
        }
    }
}
