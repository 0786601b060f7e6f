package app.ui.input

import android.view.MotionEvent
import android.view.View
import com.soldevex.common.ui.widget.NewInputField

/**
 * Calls the click handler when the end icon of the field is tapped, unless the field shows an error.
 */
class EndIconTouchListener(
    private val field: NewInputField,
    private val onIconClick: () -> Unit
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        field.apply {
            // compoundDrawables is ordered start, top, end, bottom, so index 2 is the end icon.
            val icon = editTextView.compoundDrawables.getOrNull(2)
            // are we not in an error state and have our end drawable
            if (error.isNullOrEmpty() && icon != null
                // if the touch event is an action up
                && event.action == MotionEvent.ACTION_UP
                // and the click happened within the bounds of the end icon in the tapped area
                && event.rawX >= editTextView.right - icon.bounds.width()
            ) {
                // Fires on finger-up only, so one tap gives one call.
                onIconClick()
                // consume the touch event
                return true
            }
        }
        // else, don't consume so the touch is handled normally
        return false
    }
}
