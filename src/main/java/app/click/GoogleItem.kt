/*
 * Renders place search results. The description goes into the third text, built as a span builder
 * that is given the current query, and the sub-description goes into the second text. query is
 * shared state that every row bound afterwards uses.
 */
package app.click

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DataBindingViewHolder
import app.adapter.dataBindingViewHolder
import app.places.LocationType
import app.text.spans.ResourceSpannableBuilder
import app.text.spans.applyTypeface
import app.ui.adapter.BaseItemAdapter
import com.soldevex.core.R
import com.soldevex.core.databinding.RowAutocompleteSearchResultBinding
import com.soldevex.domain.place.PlaceItem

class GoogleItem(
    context: FragmentActivity,
) : BaseItemAdapter<PlaceItem>(context) {

    /**
     * Search text set by callers before rows are bound; when it is null, null is passed to
     * applyTypeface unchanged.
     */
    var query: String? = null

    override val type = LocationType.GOOGLE_LOCATION.value
    override val itemType = "Google"

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ) = parent.dataBindingViewHolder(GoogleRowInflater, false)

    override fun bindViewHolder(position: Int, data: PlaceItem, viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as DataBindingViewHolder<RowAutocompleteSearchResultBinding>).binding.apply {
            // When description is null, the ?.let yields null and the text is cleared rather than
            // keeping a recycled row's old text. Otherwise the builder itself becomes the text,
            // after applyTypeface is given the light font, the query and ignoreCase = true.
            thirdText.text = data.description?.let { it ->
                ResourceSpannableBuilder(context, it).also { builder ->
                    builder.applyTypeface(
                        R.font.poppins_light,
                        query,
                        ignoreCase = true,
                        includeNotFound = true
                    )
                }
            }
            secondText.text = data.subDescription
            executePendingBindings()
        }
    }
}
