/*
 * Builds the checkout banner state for each CheckoutItem variant, choosing an info, error or
 * success type and text from string resources or the item's own data. The monthly parking banner
 * joins a pluralized start message, a styled link line and, when present, an EV fee note. The EV
 * charging banner turns each match of the terms phrase into a clickable span. The no-availability
 * banner branches on the error code. Each function stands alone, and all but the listing
 * disclaimer need a Context for resources.
 */
package com.soldevex.feature.checkout.data.model

import com.soldevex.jp.R

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.text.Html
import android.text.Spannable
import android.view.View
import app.text.spans.ClickableLinkSpan
import app.text.spans.ResourceSpannableBuilder
import app.text.spans.applyTypefaceWithDefaults
import app.text.spans.applyUnderline
import app.text.spans.concat
import app.text.spans.findMatches
import app.ui.layout.getDayOrdinalRes
import checkout2.CheckoutBannerUiState
import java.util.Locale

/**
 * Maps a [CheckoutItem.MonthlyParking] to the
 * UI display model [CheckoutBannerUiState]
 */
fun CheckoutItem.MonthlyParking.toCheckoutBanner(context: Context): CheckoutBannerUiState {
    // The plural form follows monthlyPlanInterval, which is also passed as text. The second
    // argument is the start date's day-of-month text followed by the ordinal suffix string that
    // getDayOrdinalRes picks for startDateTime.
    val monthlyPlanStartsSoon = context.resources.getQuantityString(
        R.plurals.monthly_plan_start_soon,
        monthlyPlanInterval,
        monthlyPlanInterval.toString(),
        startDateTime.dayOfMonth().asText + context.getString(startDateTime.getDayOrdinalRes())
    )

    val monthlyPlanEnds = context.getString(R.string.summary_text_link_monthly_plan)
    // The link line is wrapped in a ResourceSpannableBuilder so that body_bold typeface and
    // underline spans can be applied before it is joined to the other text.
    val autoRenew = ResourceSpannableBuilder(context, monthlyPlanEnds).apply {
        applyTypefaceWithDefaults(R.font.body_bold)
        applyUnderline()
    }

    // The whole banner is built with isClickable = true, so the tap target is the banner, not a
    // span on the link line.
    val monthlyPlanText = monthlyPlanStartsSoon concat "\n" concat autoRenew
    // The EV fee note is added after a blank line only when evChargingRecurringFeeItem is
    // non-null.
    val evChargeText = if (evChargingRecurringFeeItem != null) {
        monthlyPlanText concat "\n\n" concat context.getString(R.string.monthly_plan_ev_fee)
    } else {
        monthlyPlanText
    }

    return CheckoutBannerUiState(CheckoutBannerUiState.BannerType.INFO, evChargeText, isClickable = true, roundedCorners = true)
}

fun CheckoutItem.NoAvailabilityError.toCheckoutBanner(context: Context): CheckoutBannerUiState {
    // Code 5032 shows the server message. Code 5001 picks a resource string by booking kind. Any
    // other code shows the server message without rounded corners.
    return when (summaryError.code) {
        5032 -> CheckoutBannerUiState(CheckoutBannerUiState.BannerType.ERROR, summaryError.message.toString(), roundedCorners = true)
        // The drive-up check comes first, so an item with both flags set gets the drive-up text,
        // and that banner alone lacks rounded corners.
        5001 -> if (isPreBookingADriveUp) {
            CheckoutBannerUiState(CheckoutBannerUiState.BannerType.ERROR, context.getText(R.string.checkout_error_during_drive_up))
        } else if (isAPreBook) {
            CheckoutBannerUiState(CheckoutBannerUiState.BannerType.ERROR, context.getText(R.string.checkout_error_during_prebook), roundedCorners = true)
        } else {
            CheckoutBannerUiState(CheckoutBannerUiState.BannerType.ERROR, context.getText(R.string.checkout_error_during_parking), roundedCorners = true)
        }

        else -> {
            CheckoutBannerUiState(
                CheckoutBannerUiState.BannerType.ERROR,
                summaryError.message.toString(),
            )
        }
    }
}

fun CheckoutItem.EvCharging.toCheckoutBanner(context: Context): CheckoutBannerUiState {
    val fullText = context.getString(R.string.terms_and_conditions_message)
    val disclaimer = ResourceSpannableBuilder(context, fullText)

    val tAndCs = context.getString(R.string.terms_and_conditions).lowercase(Locale.getDefault())
    // Each returned pair gives the start and end offsets of one match, and each match gets its own
    // clickable span.
    val matches = findMatches(disclaimer, tAndCs, false, false)
    matches.forEach { pair ->
        val listener = object : ClickableLinkSpan.OnSpanClickListener {
            override fun onClick(widget: View?) {
                // Walk up the wrapped contexts to the hosting activity and close it
                var current: Context = context
                var activity: Activity? = null
                // This walks baseContext through the wrapper chain until it reaches an Activity or
                // a context that is not a ContextWrapper. If no Activity is found, activity stays
                // null and the tap does nothing.
                while (current is ContextWrapper) {
                    if (current is Activity) {
                        activity = current
                        break
                    }
                    current = current.baseContext
                }
                activity?.finish()
            }
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at either
        // edge.
        disclaimer.setSpan(ClickableLinkSpan(listener, true), pair.first, pair.second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return CheckoutBannerUiState(CheckoutBannerUiState.BannerType.INFO, disclaimer)
}

/**
 * converts a [CheckoutItem.OneOffParking] to [CheckoutBannerUiState]
 */
fun CheckoutItem.OneOffParking.toCheckoutBanner(context: Context) =
    CheckoutBannerUiState(
        type = CheckoutBannerUiState.BannerType.SUCCESS,
        message = context.getString(R.string.checkout_success_parking),
        isDismissible = false,
    )

fun CheckoutItem.Unavailable.toCheckoutBanner(context: Context): CheckoutBannerUiState {
    return CheckoutBannerUiState(CheckoutBannerUiState.BannerType.SUCCESS, context.getText(R.string.checkout_free_credit_title), roundedCorners = true)
}

fun CheckoutItem.HourlyParking.toCheckoutBanner(context: Context): CheckoutBannerUiState {
    return CheckoutBannerUiState(
        CheckoutBannerUiState.BannerType.INFO,
        context.getString(R.string.pay_on_arrival_info),
    )
}

/**
 * The disclaimer string is parsed as HTML with flags 0, which is the legacy mode, so its markup
 * becomes styled spans.
 */
fun CheckoutItem.ListingDisclaimer.toCheckoutBanner(): CheckoutBannerUiState {
    return CheckoutBannerUiState(
        CheckoutBannerUiState.BannerType.INFO,
        Html.fromHtml(disclaimer, 0),
    )
}
