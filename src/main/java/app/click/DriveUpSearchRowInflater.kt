package app.click

import android.view.LayoutInflater
import android.view.ViewGroup
import com.soldevex.core.databinding.RowAutocompleteDriveUpSearchBinding

/**
 * Fits the creator signature of dataBindingViewHolder; attach is passed through to inflate unchanged.
 */
val DriveUpSearchRowInflater = fun(
    inflater: LayoutInflater, parent: ViewGroup, attach: Boolean,
) = RowAutocompleteDriveUpSearchBinding.inflate(inflater, parent, attach)
