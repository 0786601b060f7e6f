/*
 * Shows a checkout price breakdown as a list, choosing one of three row layouts from each item's
 * key. submitItems drops hidden items and redraws everything. getItemViewType maps a key to a
 * layout number, onCreateViewHolder inflates that layout, and onBindViewHolder fills it. Binding
 * goes through the shared bindAmounts, bindInfoButton and bindToggle helpers, which send clicks to
 * the constructor's two lambdas. An empty list still shows one plain row, with its texts cleared
 * and its extras hidden.
 */
package app.checkout.ui2

import com.soldevex.jp.R

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindingViewHolder
import app.adapter.bindingViewHolder
import app.help.hide
import app.help.show
import app.text.spans.ResourceSpannableBuilder
import app.text.spans.applyTypefaceWithDefaults
import app.ui.binding.RowFastTrackBreakdownBinding
import app.ui.binding.RowLoungesBreakdownBinding
import app.ui.binding.RowPricingBreakdownBinding
import androidx.appcompat.content.res.AppCompatResources
import checkout.model2.BreakdownItem

/**
 * Each click on a row's toggle calls toggleClick with the row's key and its current toggleOff
 * value, so the second argument is true when the row is off at the moment of the click.
 */
class BreakdownAdapter(
    val toggleClick: (key: String, toggleOn: Boolean) -> Unit,
    val infoClick: (String) -> Unit // Lambda to handle info button clicks
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The form the pay-on-exit screen builds: the row's info button and the row's switch, each
     * given the row's key (the switch's new state is left to the receiver).
     */
    constructor(
        infoClick: (String) -> Unit,
        actionClick: (String) -> Unit
    ) : this({ key, _ -> actionClick(key) }, infoClick)

    /**
     * Holds only the non-hidden items, and submitItems replaces its contents wholesale; positions
     * in this list are the adapter positions.
     */
    val items = ArrayList<BreakdownItem>()

    /** [submitItems] for a list that may not be there yet (none shows no rows). */
    fun submitList(newItems: List<BreakdownItem>?) = submitItems(newItems.orEmpty())

    /**
     * Filtering happens here, so three items with one hidden give two rows; if every item is
     * hidden, getItemCount still reports one placeholder row.
     */
    fun submitItems(newItems: List<BreakdownItem>) {
        items.clear()
        items.addAll(newItems.filter { item -> !item.hidden })
        notifyDataSetChanged()
    }

    /**
     * The button is shown only when both the flag is set and a key exists, because the click
     * passes that key to infoClick; the listener is set again on each bind so a recycled row
     * reports its current key.
     */
    fun bindInfoButton(
        showInfoButton: Boolean,
        infoKey: String?,
        infoButton: AppCompatImageView
    ) {
        if (showInfoButton && infoKey != null) {
            infoButton.show()
            infoButton.setOnClickListener { infoClick(infoKey) }
        } else {
            infoButton.hide()
        }
    }

    /**
     * The icon is chosen by toggleOff; the click listener is attached only when a key is given,
     * since toggleClick needs one.
     */
    fun bindToggle(
        toggleIcon: AppCompatImageView,
        showToggle: Boolean,
        toggleOff: Boolean,
        toggleKey: String? // Pass key specific to the toggle logic
    ) {
        if (showToggle) {
            val context = toggleIcon.context
            toggleIcon.show()
            toggleIcon.setImageDrawable(
                AppCompatResources.getDrawable(
                    context, if (toggleOff) {
                        R.drawable.ic_checkout_checkbox_off
                    } else {
                        R.drawable.ic_checkout_checkbox_on
                    }
                )
            )

            if (toggleKey != null) {
                toggleIcon.setOnClickListener { toggleClick(toggleKey, toggleOff) }
            }
        } else {
            toggleIcon.hide()
        }
    }

    /**
     * Reports one row for an empty list so the plain layout can show a cleared placeholder: 0
     * items give 1 row, 4 items give 4.
     */
    override fun getItemCount(): Int {
        return if (items.isEmpty()) 1 else items.size
    }

    /**
     * These numbers must match the cases in onCreateViewHolder and onBindViewHolder; any other
     * key, including null, uses the plain layout 0.
     */
    override fun getItemViewType(position: Int): Int {
        // Empty list case
        if (items.isEmpty()) return 0

        val item = items[position]

        return when {
            item.key == "fasttrack" -> 1
            item.key == "airportlounge" -> 2
            else -> 0
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getOrNull returns null for the placeholder position, when the list is empty but
        // getItemCount returned 1.
        val item = items.getOrNull(position)

        when (getItemViewType(position)) {
            1 -> {
                // The casts hold because onCreateViewHolder inflated this same binding class for
                // this view type.
                val viewHolder = holder as BindingViewHolder<*>
                val binding = viewHolder.binding as RowFastTrackBreakdownBinding
                with(binding) {
                    // Fast-track row: the "from" and "per person" labels appear together, the
                    // toggle is always shown, and the blurb is a fixed string.
                    item?.let { item ->
                        bindAmounts(breakdownValue, breakdownLabel, divider, item)
                        txtFrom.isVisible = item.showFromText
                        txtPerPerson.isVisible = item.showFromText

                        additionalBlurb.show()
                        divider2.show()
                        bindInfoButton(item.showInfoButton, item.key, checkoutInfoIcon)
                        bindToggle(checkoutToggle, true, item.toggleOff, item.key)

                        val context = root.context
                        additionalBlurb.text = context.getString(R.string.l_checkout_fee_fast_track_title)
                    } ?: root.hide()
                }

            }

            // Airport lounge row, bound the same way as the fast-track row apart from its blurb
            // text.
            2 -> {
                val viewHolder = holder as BindingViewHolder<*>
                val binding = viewHolder.binding as RowLoungesBreakdownBinding
                with(binding) {
                    item?.let { item ->
                        bindAmounts(breakdownValue, breakdownLabel, divider, item)
                        txtFrom.isVisible = item.showFromText
                        txtPerPerson.isVisible = item.showFromText

                        additionalBlurb.show()
                        divider2.show()
                        bindInfoButton(item.showInfoButton, item.key, checkoutInfoIcon)
                        bindToggle(checkoutToggle, true, item.toggleOff, item.key)

                        val context = root.context
                        additionalBlurb.text = context.getString(R.string.l_checkout_fee_airport_lounge_title)
                    } ?: root.hide()
                }
            }

            0 -> {
                val viewHolder = holder as BindingViewHolder<*>
                val binding = viewHolder.binding as RowPricingBreakdownBinding
                with(binding) {
                    // Plain row: bindAmounts sets the defaults first, and the steps below override
                    // them per key.
                    item?.let {
                        val context = root.context
                        bindAmounts(breakdownValue, breakdownLabel, divider, item)
                        // For "final_price", the medium size replaces the large size that
                        // bindAmounts set. The value is rebuilt in semibold instead of bold.
                        val isFinalPrice = item.key == "final_price"
                        if (isFinalPrice) {
                            breakdownLabel.setTextSizeRes(R.dimen.text_medium)
                            breakdownValue.setTextSizeRes(R.dimen.text_medium)
                            breakdownValue.text = item.formatted?.let { formatted ->
                                ResourceSpannableBuilder(context, formatted).apply {
                                    applyTypefaceWithDefaults(R.font.inter_semibold)
                                }
                            }
                            breakdownLabel.setTextColor(context.getColor(R.color.inactive_text_color))

                            // This overrides bindAmounts hiding the divider: with one row the
                            // divider stays hidden, and with two or more it appears above the
                            // final price.
                            if (items.size > 1) {
                                divider.show()
                            } else {
                                divider.hide()
                            }
                        }
                        val isInsurance = item.key == "insurance_price"
                        // Replaces the colour bindAmounts gave the value; only an insurance row
                        // that is switched off gets the disabled colour.
                        val textColor = context.getColor(
                            if (item.key == "insurance_price" && item.toggleOff) {
                                R.color.disabled_text_color
                            } else R.color.inactive_text_color
                        )
                        breakdownValue.setTextColor(textColor)
                        bindInfoButton(item.showInfoButton, item.key, checkoutInfoIcon)

                        // Only these three keys get a toggle; every other plain row has its toggle
                        // hidden, so a recycled row does not keep one.
                        val showToggle =
                            item.key == "sms_confirmation_fee_no_toggle" || item.key == "sms_reminder_fee_no_toggle" || isInsurance

                        bindToggle(
                            toggleIcon = checkoutToggle,
                            showToggle = showToggle,
                            toggleOff = item.toggleOff,
                            item.key
                        )

                        // For insurance, the blurb is a formatted string built from the insurance
                        // name and its abbreviation. Other rows hide the blurb and second divider,
                        // so recycled views don't keep them.
                        divider2.let {
                            if (isInsurance) {
                                it.show()
                                additionalBlurb.show()
                                val insuranceName =
                                    context.getString(R.string.lowercase_insurance_multiple_navigation_entry)
                                additionalBlurb.text = ResourceSpannableBuilder(
                                    context,
                                    context.getString(
                                        R.string.l_checkout_fee_insurance_title,
                                        insuranceName,
                                        context.getString(R.string.abbreviation_insurance)
                                    )
                                ).apply {
                                    // Only the insurance name is set in the medium font
                                    applyTypefaceWithDefaults(R.font.inter_medium, insuranceName)
                                }
                            } else {
                                it.hide()
                                additionalBlurb.hide()
                            }
                        }

                        // For keys containing "parking_fee", the value is hidden when there is no
                        // formatted amount. Other rows always show the value view, even with null
                        // text.
                        if (item.key?.contains("parking_fee") == true) {
                            breakdownValue.isVisible = item.formatted != null
                        } else {
                            breakdownValue.show()
                        }
                        // Applies to every plain row, not only parking: a missing formatted amount
                        // shows the error view.
                        breakdownError.isVisible = item.formatted == null

                    } ?: run {
                        // Placeholder for the empty list: texts are cleared and every optional
                        // view is hidden, because the holder may have shown a real item before.
                        breakdownLabel.text = null
                        breakdownValue.text = null
                        checkoutToggle.hide()
                        checkoutInfoIcon.hide()
                        divider.hide()
                        divider2.hide()
                        breakdownError.hide()
                        additionalBlurb.hide()
                    }
                }
            }
        }
    }

    /**
     * Each view type from getItemViewType maps to one binding class; any other number throws,
     * since no layout exists for it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> parent.bindingViewHolder(RowPricingBreakdownBinding::inflate)
            1 -> parent.bindingViewHolder(RowFastTrackBreakdownBinding::inflate)
            2 -> parent.bindingViewHolder(RowLoungesBreakdownBinding::inflate)
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    companion object {
        /**
         * The pixel size is applied in PX units, so the dimension resource is not scaled a second
         * time.
         */
        fun AppCompatTextView.setTextSizeRes(@DimenRes id: Int) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimensionPixelSize(id).toFloat())
        }

        /**
         * Resets the shared parts of a row: a large bold value in the inactive colour, the item's
         * name as the label, and a hidden top divider. Callers must run it before their own
         * overrides, or it would undo them.
         */
        fun bindAmounts(
            valueText: AppCompatTextView,
            subtitleText: AppCompatTextView,
            topDivider: View,
            item: BreakdownItem,
        ) {
            val context = valueText.context

            with(valueText) {
                setTextSizeRes(R.dimen.text_large)
                setTextColor(context.getColor(R.color.inactive_text_color))
                text = item.formatted?.let { formatted ->
                    ResourceSpannableBuilder(context, formatted).apply {
                        applyTypefaceWithDefaults(R.font.inter_bold)
                    }
                }
            }
            with(subtitleText) {
                text = item.name.toString()
                setTextSizeRes(R.dimen.text_large)
                setTextColor(context.getColor(R.color.inherit_text_color))
            }
            topDivider.hide()
        }
    }
}
