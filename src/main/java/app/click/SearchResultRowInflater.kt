/*
 * Inflates the search-result row binding in the creator shape dataBindingViewHolder takes;
 * HistoryItem uses it.
 */
package app.click

import android.view.LayoutInflater
import android.view.ViewGroup
import com.soldevex.core.databinding.RowAutocompleteSearchResultBinding

val SearchResultRowInflater = fun(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
    RowAutocompleteSearchResultBinding.inflate(inflater, parent, attach)
