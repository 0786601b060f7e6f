package app.click

import android.view.LayoutInflater
import android.view.ViewGroup
import com.soldevex.core.databinding.RowAutocompleteSearchResultBinding

/**
 * Fits the creator signature of dataBindingViewHolder; attach is passed through to inflate unchanged.
 */
val GoogleRowInflater = fun(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
    RowAutocompleteSearchResultBinding.inflate(inflater, parent, attach)
