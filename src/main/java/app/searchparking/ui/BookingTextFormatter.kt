/*
 * Builds display text for booking and search screens from one Context: a time-of-day greeting,
 * formatted start dates, a styled destination label and a badge label. Payment message formatting
 * is delegated to a BookingPaymentMessages built on the same context. The styled results are
 * returned as ResourceSpannableBuilder instances with their typeface, colour or size already
 * applied.
 */
package app.searchparking.ui

import com.soldevex.jp.R

import android.content.Context
import app.booking.charging.BookingFormatter
import app.booking.charging.BookingPaymentMessages
import app.places.LocationType
import app.places.describe
import app.text.spans.ResourceSpannableBuilder
import app.text.spans.applyForegroundColor
import app.text.spans.applyTypefaceWithDefaults
import app.text.spans.concat
import app.text.spans.setSizeFromResource
import advertising.formatDateTimeDefault
import bookings.model.LightBooking
import app.bridge.TaggedDispatcher
import app.camera3.FeatureFlagSource
import com.soldevex.feature.searchparking.data.model.SearchQuery
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import org.joda.time.DateTime

class BookingTextFormatter(
    internal val context: Context,
    private val featureFlagManager: FeatureFlagSource
): BookingFormatter by BookingPaymentMessages(context) {

    fun greetingFor(user: User?): CharSequence {
        // Uses the current hour in the default time zone. Hours 0..11 give morning, 12..17 give
        // afternoon and 18..23 give evening, so 17:59 gives afternoon and 18:00 gives evening.
        val hour = DateTime().hourOfDay
        val greetingRes = when (hour) {
            in 0..11 -> R.string.greeting_morning   // 🌅 Morning
            in 12..17 -> R.string.greeting_afternoon // 🌞 Afternoon
            else -> R.string.greeting_evening        // 🌙 Evening / Night
        }
        // Joins the greeting and the user's first name, then ends with "!"
        val greeting: CharSequence? = context.getString(greetingRes)
        var text: CharSequence = ""
        // A null or empty greeting string is left out instead of being joined.
        if (!greeting.isNullOrEmpty()) {
            text = text.concat(greeting)
        }
        val name = user?.firstName
        // With no user or no first name the result is the greeting plus "!". With a name it reads
        // as the greeting, then ", <first name>", then "!".
        if (name != null) {
            val suffix: CharSequence = ", $name"
            if (suffix.isNotEmpty()) {
                if (text.isNotEmpty()) {
                    text = text.concat("")
                }
                text = text.concat(suffix)
            }
        }
        if (text.isNotEmpty()) {
            text = text.concat("")
        }
        return text.concat("!")
    }

    fun startDateText(booking: LightBooking?): String {
        // Returns an empty string when there is no booking or the booking has no start date.
        val startDate = booking?.startDate ?: return ""

        return context.getString(
            R.string.toolbar_time,
            startDate.formatDateTimeDefault(context, 524304)
        )
    }

    fun formatDate(time: DateTime?, dateOnly: Boolean): String {
        // When dateOnly is true this uses the same flag value as startDateText. The time is passed
        // to formatDateTimeDefault as is, including null.
        val number = if (dateOnly) 524304 else 524305
        return time.formatDateTimeDefault(context, number)
    }

    fun destinationLabel(
        searchQuery: SearchQuery
    ): ResourceSpannableBuilder {
        // A known destination shows its description in bold dark text. An UNKNOWN type falls back
        // to the drive-up string in grey caption style, and that builder comes from
        // TaggedDispatcher.newConfig.
        return if (searchQuery.destination.type != LocationType.UNKNOWN) {
            val name = searchQuery.destination.describe()
            val builder = ResourceSpannableBuilder(context, name)
            builder.applyTypefaceWithDefaults(R.font.body_bold)
            builder.applyForegroundColor(R.color.text_dark)
            builder
        } else {
            val text = context.getString(R.string.booking_text_drive_up)
            val builder = TaggedDispatcher.newConfig(
                context,
                text,
                "getString(...)",
                text
            )
            builder.applyTypefaceWithDefaults(R.font.caption_semibold)
            builder.applyForegroundColor(R.color.grey_subtext)
            builder
        }


    }

    fun monthlyBadge(monthlyText: String, bold: Boolean): ResourceSpannableBuilder {
        val s = ResourceSpannableBuilder(context, monthlyText)
        // Both branches set white text. The bold flag only adds the semibold typeface, and the
        // badge size is applied in either case.
        if (bold) {
            s.applyTypefaceWithDefaults(R.font.open_sans_semibold)
            s.applyForegroundColor(R.color.jp_white)
        } else {
            s.applyForegroundColor(R.color.jp_white)
        }
        s.setSizeFromResource(R.dimen.badge_label_text_size)
        return s
    }


}
