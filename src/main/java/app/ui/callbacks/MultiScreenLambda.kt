/*
 * Runs one of several callback bodies chosen by kind, and casts the stored target and the incoming
 * argument to the types that branch needs. The branches open a listing, tint the login button,
 * reset card inputs for a card brand, rebuild a connection banner rendering, place a layout child,
 * refresh a holder, or pass on an article event. Only kind 3 returns a value; the others return
 * Unit.
 */
package app.ui.callbacks

import android.text.InputFilter
import androidx.compose.ui.layout.Placeable
import app.account.CardBrand
import app.account.formattedCardNumberMaxLength
import app.booking.detail.BookingDetailsBinder
import app.text.spans.NumericInputFilter
import app.ui.input.setInputFilters
import app.ui.layout.setFabTint
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.feature.listing.ui.activity.ListingDetailsActivity
import com.soldevex.feature.usermanagement.ui.fragment.LoginFragment
import com.soldevex.feature.usermanagement.ui.fragment.addpayment.AddCardPaymentFragment
import zendesk.ui.android.common.connectionbanner.ConnectionBannerRendering
import zendesk.ui.android.common.connectionbanner.ConnectionBannerView
import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentView

internal class MultiScreenLambda
(private val kind: Int,
 private val target: Any
) : (Any?) -> Any?
{
	override fun invoke(argument: Any?): Any? {
		when (kind) {
			0 -> {
				val listing = argument as JpListing
				val viewModel = (target as ListingDetailsActivity).getDetailsViewModel()
				// The current search result is passed along with the listing and may be null.
				viewModel.openListing(listing, viewModel.searchState.value?.parkingSearchResult, false, true)
			}
			1 -> {
				argument as String
				val fragment = target as LoginFragment
				// The text itself is ignored: each change re-checks the whole form to set the
				// button tint.
				setFabTint(fragment.binding.btnLogin, fragment.isFormValid())
			}
			2 -> {
				val cardType = argument as CardBrand
				val fragment = target as AddCardPaymentFragment
				val binding = fragment.binding
				val cardNumberField = binding.fifthField
				var formatter = fragment.cardNumberLengths
				// All three watchers are removed first, so that afterwards only the one chosen
				// below stays attached.
				cardNumberField.binding.editText.removeTextChangedListener(formatter)
				val fieldBinding = cardNumberField.binding
				val cardNumberFormatter = fragment.cardNumberFormatter
				fieldBinding.editText.removeTextChangedListener(cardNumberFormatter)
				val cvcFormatter = fragment.cvcFormatter
				fieldBinding.editText.removeTextChangedListener(cvcFormatter)
				// American Express keeps cardNumberLengths. Other brands get cardNumberFormatter
				// when their maximum length is below 19, for example 16, and cvcFormatter
				// otherwise.
				if (cardType != CardBrand.AMERICAN_EXPRESS) {
					formatter = if (cardType.maxCardNumberLength() < 19) {
						cardNumberFormatter
					}
					else cvcFormatter
				}
				cardNumberField.addTextWatcher(formatter)
				val numberField = binding.fifthField
				val numberFilter = NumericInputFilter()
				numberFilter.separator = ' '
				numberField.setInputFilters(
				  numberFilter,
				  InputFilter.LengthFilter(formattedCardNumberMaxLength(cardType)))
				// The stored card number is reset to null each time the brand changes.
				fragment.viewModel.cardNumberLiveData.setValue(null)
				val cvvField = binding.secondField
				cvvField.setInputFilters(
				  NumericInputFilter(),
				  InputFilter.LengthFilter(cardType.cvvLength()))
				// The hint shows one bullet per CVV digit, so a CVV length of 4 gives four
				// bullets.
				cvvField.getEditTextView().setHint("\u2022".repeat(cardType.cvvLength()))
			}
			3 -> {
				val rendering = argument as ConnectionBannerRendering
				val builder = rendering.a()
				val state = target as ConnectionBannerView.a_2
				builder.c = state.e
				builder.b = BookingDetailsBinder(9, state).invoke(builder.b) as zendesk.ui.android.common.connectionbanner.b_2
				return ConnectionBannerRendering(builder)
			}
			4 -> {
				Placeable.PlacementScope.x(argument as Placeable.PlacementScope, target as Placeable, 0, 0)
			}
			5 -> {
				argument as Boolean
				(target as LifecycleOwnerHolder).refresh()
			}
			else -> {
				argument as ArticleEvent
				(target as ArticleContentView).a.d.invoke(argument)
			}
		}
		return Unit
	}
}
