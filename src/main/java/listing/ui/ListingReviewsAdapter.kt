/*
 * Lists a review summary and individual reviews, plus an optional trailing read-reviews row. Items
 * live in visibleItems. The summary holder's chevron and title toggle between showing everything
 * and moving all Review items into hiddenItems, reporting the prior expanded state to
 * onReadReviewsClicked before the change. The summary row reads the metadata field rather than its
 * list entry, and it shows percentages and an AI summary gated by a feature flag. Each entry's
 * view type is chosen by its runtime class.
 */
package listing.ui

import com.soldevex.jp.R

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ActionDispatcher
import app.camera3.FeatureFlagKey
import app.camera3.FeatureFlagSource
import app.checkout.ui2.ActionClickListener2
import app.listing.model.Review
import app.ui.binding.ProgressDetailsBinding
import app.ui.binding.RatingRowBinding
import app.ui.binding.TitleBinding
import app.ui.common.ProgressUtils
import app.ui.dispatch.DispatchLambda
import advertising.formatDateTimeDefault
import payment.ReviewMetadata
import payment.isValid
import java.util.Locale

internal class ListingReviewsAdapter(
    private val onReadReviewsClicked: DispatchLambda,
    private val featureFlagManager: FeatureFlagSource,
    val readMore: ActionDispatcher
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds ReviewMetadata and Review entries in display order; other entry types fall through to
     * the read-reviews view type.
     */
    val visibleItems = ArrayList<Any>()
    /**
     * Reviews taken out of visibleItems when the list is collapsed; emptied again when it expands.
     */
    internal var hiddenItems:ArrayList<Any> = ArrayList()
    var metadata: ReviewMetadata? = null

    var hasMoreReviews: Boolean = false

    var expanded: Boolean = false

    override fun getItemCount(): Int {
        // The extra row sits past the last item and is counted only while expanded with more
        // reviews, so 3 items give 4 rows.
        val numMoreRows = if(hasMoreReviews && expanded) 1 else 0
        return visibleItems.size + numMoreRows
    }

    override fun getItemViewType(position: Int): Int {
        when {
            // A position equal to visibleItems.size is the extra row; it is checked first because
            // indexing there would throw.
            visibleItems.size == position -> return READ_REVIEWS
            visibleItems[position] is ReviewMetadata -> return METADATA
            visibleItems[position] is Review -> return REVIEW
            else -> return READ_REVIEWS
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The extra row binds nothing; its click listener is set once when it is created.
        if(visibleItems.size != position) {
            val item = visibleItems[position]
            when (holder) {
                is ReviewHolder -> {
                    item as Review
                    val binding = (holder as ListingBindingViewHolder<RatingRowBinding>).binding
                    val description = StringBuilder()
                    description.append(item.date.formatDateTimeDefault(holder.binding.descriptionText.context))
                    // For trustpilot reviews the source is title-cased and appended after the via
                    // text, giving the date, the via text, then Trustpilot.
                    if (item.source == "trustpilot") {
                        description.append(" ")
                        description.append(binding.root.context.getString(R.string.review_via_trustpilot))
                        val inputStream = item.source.replaceFirstChar { it.titlecase(Locale.ROOT) }
                        description.append(" " + inputStream)
                    }
                    binding.priceText.text = item.reviewer?.data?.name
                    binding.descriptionText.text = description.toString()
                    binding.titleText.text = item.comment
                    binding.ratingBar.setRating(item.rating)
                }

                is ReviewsSummaryHolder -> {
                    // The summary is bound from the metadata field, not the list entry at this
                    // position; with metadata null the row keeps whatever it showed before.
                    metadata?.let {
                        val binding = holder.binding
                        val context = binding.root.context
                        // Invalid metadata hides the whole summary row, while the fields below are
                        // still filled.
                        binding.root.visibility = it.isValid().let { valid ->
                            if (valid) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        }

                        binding.firstValue.text = context.getString(R.string.review_rating, it.rating.toString())
                        binding.fifthLabel.text = context.getString(R.string.review_count, it.ratingCount)

                        // A null percentage becomes 0, so the bar is empty and the label reads 0%;
                        // the same var is reused for the next two bars.
                        var percent = it.safeLeavingVehicle ?: 0
                        binding.secondProgress.apply {
                            progress = percent
                            ProgressUtils.applyProgressColors(binding.secondProgress, percent)
                        }
                        binding.secondLabel.text = "${percent}%"

                        percent = it.easyToFind ?: 0
                        binding.firstProgress.apply {
                            progress = percent
                            ProgressUtils.applyProgressColors(binding.firstProgress, percent)
                        }
                        binding.firstLabel.text = "${percent}%"

                        percent = it.spaceFitsVehicle ?: 0
                        binding.thirdProgress.apply {
                            progress = percent
                            ProgressUtils.applyProgressColors(binding.thirdProgress, percent)
                        }
                        binding.thirdLabel.text = "${percent}%"

                        // A fresh listener per bind captures this holder, binding and context, so
                        // title and chevron clicks toggle through toggleExpanded.
                        val readMoreClickListener = ReviewsToggleClickListener(holder, binding, context)

                        binding.titleText.setOnClickListener(readMoreClickListener)
                        binding.iconView.setOnClickListener(readMoreClickListener)

                        // The AI summary shows only when the feedback summary is non-empty and the
                        // flag read by featureFlagManager is on.
                        binding.aiSummary.isVisible = (!it.feedback?.summary.isNullOrEmpty() == true) &&
                                featureFlagManager.getFlag(FeatureFlagKey(false, "should_show_ai_review_summary"))

                        binding.fourthLabel.text = it.feedback?.summary

                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when(viewType) {
            METADATA -> ReviewsSummaryHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.progress_details,
                    parent,
                    false
                )
            )
            REVIEW -> ReviewHolder(
                RatingRowBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            else -> {
                ReadReviewsHolder(
                    TitleBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    ).also {
                        // Click handling for the read-reviews row is attached once here rather
                        // than on bind.
                        it.root.setOnClickListener(ActionClickListener2(8, this))
                    }
                )
            }
        }
    }

    internal companion object {
        /**
         * View type ids returned by getItemViewType and matched in onCreateViewHolder; any
         * unmatched type inflates the read-reviews row.
         */
        private val METADATA = 0
        private val REVIEW = 1
        private val READ_REVIEWS = 2
    }

    internal class ReviewHolder(binding: RatingRowBinding) : ListingBindingViewHolder<RatingRowBinding>(binding)

    internal inner class ReviewsSummaryHolder(binding: ProgressDetailsBinding) :
        ListingBindingViewHolder<ProgressDetailsBinding>(binding) {

        /**
         * The callback gets the state before toggling, so true means the list is collapsing.
         */
        fun toggleExpanded(binding: ProgressDetailsBinding, context: Context) {
            onReadReviewsClicked.invoke(expanded)
            // Expanding appends the hidden reviews after everything still visible, so [meta] with
            // hidden [r1, r2] becomes [meta, r1, r2].
            if(!expanded) {
                expanded = true
                visibleItems.let {
                    it.addAll(hiddenItems)
                    binding.iconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_chevron_up))
                    hiddenItems.clear()
                    // A full refresh is needed because getItemCount also changes with expanded.
                    notifyDataSetChanged()
                }

            } else {
                expanded = false

                // Collapsing moves every Review into hiddenItems, so [meta, r1, r2] leaves only
                // [meta] visible. The list is replaced, not cleared, and removeAll then drops
                // those entries by equality.
                hiddenItems = ArrayList(visibleItems.filter {
                    it is Review
                })

                visibleItems.removeAll(
                    hiddenItems
                )

                binding.iconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_chevron_down))
                notifyDataSetChanged()
            }
        }
    }
    private inner class ReadReviewsHolder(binding: TitleBinding) : ListingBindingViewHolder<TitleBinding>(binding)
}
