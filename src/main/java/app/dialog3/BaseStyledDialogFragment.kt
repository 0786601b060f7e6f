/*
 * A BaseDialogFragment variant that uses the DialogStyleStyled theme and passes the inherited
 * dialog's window, when present, to DimensionUtils.configureWindow.
 */
package app.dialog3

import com.soldevex.jp.R

import android.app.Dialog
import android.os.Bundle
import app.ui4.DimensionUtils

abstract class BaseStyledDialogFragment: BaseDialogFragment() {

    final override fun setupStyle() {
        setStyle(STYLE_NORMAL, R.style.DialogStyleStyled)
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        window?.also { win ->
            DimensionUtils.configureWindow(win)
        }
    }
}
