/*
 * Runs one of six actions chosen by the selector, each casting the argument and receiver to the
 * types it expects. The branches update the register phone number, resolve a placement text
 * placeholder, pass on a name, add a listing disclaimer to the checkout banner, set an event
 * search query, or hand a throwable to the receiver. A wrong argument or receiver type fails with
 * a ClassCastException at the cast.
 */
package app.register

import app.bookings.ui.PhoneCountryData
import app.checkout3.PreBookCheckoutViewModelBase
import events.ui.EventSearchViewModel
import checkout.state.CheckoutMessages
import app.style.convert.LayoutKeyPrefix
import app.style.convert.PlaceholderPatterns
import app.style.convert.PlacementBinding
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.raltetia.core.model.placement.ResponseOption
import kotlinx.coroutines.flow.update
import kotlin.reflect.jvm.internal.impl.name.Name

class MultiActionLambda(
    private val selector: Int,
    private val receiver: Any,
) : (Any?) -> Any? {

    /**
     * Without an explicit selector, the name-forwarding branch is used.
     */
    constructor(receiver: Any) : this(2, receiver)

    override fun invoke(arg: Any?): Any? {
        return when (selector) {
            0 -> {
                val countryText = arg as PhoneCountryData
                val registerViewModel = receiver as RegisterViewModel
                registerViewModel.state.update { state ->
                    state.copy(phoneNumber = countryText)
                }
                Unit
            }
            1 -> {
                // Resolves one matched placeholder to text by trying its '|'-separated segments in
                // order. For "[[first|fallback]]" (18 characters), the substring from 2 to 16
                // gives "first|fallback", so "first" is tried first. If it yields nothing,
                // "fallback" is used as literal text when it does not match the placeholder
                // pattern. A value shorter than four characters makes substring throw.
                val placeHolder = arg as MatchResult
                val offer = receiver as PlacementBinding

                val value = placeHolder.value
                var match: String? = null

                // Drop the two delimiter characters at each end and split the segments on '|'.
                val words = value.substring(2, value.length - 2).split('|')

                for (word in words) {
                    if (PlaceholderPatterns.placeholderPattern.matches(word)) {
                        if (PlaceholderPatterns.dataPattern.matches(word)) {
                            // Data segments pick their source from the last dot-separated part of
                            // the path, and any other field name leaves match null.
                            val s1 = PlacementBinding.extractPath(LayoutKeyPrefix.DATA, word)
                            // field name is the last string chunk separated by .
                            val fieldName = s1.substringAfterLast('.')

                            when (fieldName) {
                                "creativeCopy" -> {
                                    // Copy texts are looked up by the key taken from the segment;
                                    // a missing key leaves match null, so the next segment is
                                    // tried.
                                    val copy = offer.offerLayout?.a()?.a()?.get(PlacementBinding.extractKey(LayoutKeyPrefix.DATA, word))
                                    if (copy != null) {
                                        match = copy
                                    }
                                }
                                "creativeLink" -> {
                                    val link = offer.offerLayout?.a()?.e()?.get(PlacementBinding.extractKey(LayoutKeyPrefix.DATA, word))
                                    if (link != null) {
                                        // The found link entry is turned into an HTML anchor
                                        // element.
                                        match =
                                            String.format(
                                                "<a href=\"%s\">%s</a>",
                                                link.b(),
                                                link.a()
                                            )
                                    }
                                }
                                "creativeResponse" -> {
                                    // A null responseKey falls back to an empty key for this
                                    // lookup.
                                    val response = offer.offerLayout?.a()?.f()?.get(offer.responseKey ?: "")
                                    if (response != null) {
                                        val responseField = PlacementBinding.extractKey(LayoutKeyPrefix.DATA, word)
                                        val rf = try {
                                            // The segment's key names a ResponseOption field that
                                            // is read by reflection; an unknown name or a
                                            // non-String field gives no match.
                                            ResponseOption::class.java.getDeclaredField(responseField)
                                        } catch (e: NoSuchFieldException) {
                                            null
                                        }
                                        if (rf != null && rf.type == String::class.java) {
                                            // Needed so the read also succeeds on a private field.
                                            rf.setAccessible(true)
                                            val rp = rf.get(response) as String?
                                            if (rp != null) {
                                                match = rp
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // State segments resolve only to fixed marker tokens for the current
                            // offer or the total offer count, and other state paths give no match.
                            val s1 = PlacementBinding.extractPath(LayoutKeyPrefix.STATE, word)
                            when {
                                PlaceholderPatterns.currentOfferKeys.contains(s1) -> {
                                    match = "%^CURRENT_OFFER^%"
                                }
                                PlaceholderPatterns.totalOffersKeys.contains(s1) -> {
                                    match = "%^TOTAL_OFFERS^%"
                                }
                            }
                        }
                    } else {
                        // word isn't a proper segment descriptor
                        match = word
                    }

                    // Stop at the first segment that resolved to a value.
                    if (match != null) {
                        break
                    }
                }

                // When no segment resolves, the whole lookup fails with the offer's raw text in
                // the message.
                return match ?: throw IllegalArgumentException("Unable to parse ${offer.rawText}")
            }
            2 -> {
                val request = arg as Name?
                val functions = receiver as Gm.l_2

                // A null argument fails here with a NullPointerException.
                functions.H0(request!!)
            }
            3 -> {
                val jpListing = arg as JpListing
                val viewModel = receiver as PreBookCheckoutViewModelBase
                // The current banner value is read and then replaced by a version that carries the
                // listing's disclaimer entry.
                val bannerValue = viewModel.bannerStateFlow.value

                viewModel.bannerStateFlow.value =
                    CheckoutMessages.update(bannerValue, CheckoutMessages.listingDisclaimerMessageEntry(jpListing))

                return Unit
            }
            4 -> {
                val query = arg as String
                val viewModel = receiver as EventSearchViewModel

                viewModel.searchQuery.value = query
                Unit
            }
            else -> {
                // Any selector above 4 or below 0 lands here.
                val throwable = arg as Throwable

                (receiver as an.t0_2).i(throwable)
                return Unit
            }
        }
    }
}
