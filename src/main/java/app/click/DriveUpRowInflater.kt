package app.click

import android.view.LayoutInflater
import android.view.ViewGroup
import com.soldevex.core.databinding.RowAutocompleteDriveUpBinding

/**
 * Fits the creator signature of dataBindingViewHolder; attach is passed through to inflate unchanged.
 */
val DriveUpRowInflater = fun(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
    RowAutocompleteDriveUpBinding.inflate(inflater, parent, attach)
