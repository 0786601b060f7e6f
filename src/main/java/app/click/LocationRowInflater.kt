package app.click

import android.view.LayoutInflater
import android.view.ViewGroup
import com.soldevex.core.databinding.RowAutocompleteLocationBinding

/**
 * Fits the creator signature that dataBindingViewHolder takes, passing attach through unchanged.
 */
val LocationRowInflater = fun(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
    RowAutocompleteLocationBinding.inflate(inflater, parent, attach)
