// Cases of the R8-merged CheckoutClickListener2 that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import app.checkout.model2.CheckoutDetails
import Kg.LandingActionsAdapter
import app.nav.AppNavigator
import app.nav.NavigationState
import app.navigation.NavigationHelper
import app.navigation.NavigationTarget
import app.payment.selection.PostalCodeDialog
import app.sheet.SheetMenu
import app.ui.binding.CardInputBinding
import com.soldevex.feature.bookings.ui.activity.PpomDetailsFormActivity
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.google.android.material.bottomsheet.BottomSheetDialog
            /**
             * Case 1 hands the item, as the destination, to NavigationHelper, with the target as
             * the navigator.
             */
            1 -> NavigationHelper.navigate(target as AppNavigator, item as NavigationTarget)
            2 -> {
                val inputField = (target as CardInputBinding).inputField
                // Spaces are removed before the length check, so an input of only spaces counts as
                // empty and gets the error.
                val postalCode = inputField.text.toString().replace(" ", "")
                val dialog = item as PostalCodeDialog
                // On empty input the field shows the error and the dialog stays open. Otherwise
                // the code goes to the optional confirm callback, and then the dialog is
                // dismissed.
                if (postalCode.length == 0) {
                    inputField.setError(dialog.context.getString(2132082762))
                } else {
                    dialog.onConfirm?.invoke(postalCode)
                    dialog.dismiss()
                }
            }
            3 -> {
                val homeFragment = (target as LandingActionsAdapter).homeFragment
                // If the adapter no longer holds its home fragment, the click does nothing.
                if (homeFragment != null) {
                    homeFragment.homeViewModel.bookingActions.onBookingSelected(item as Booking)
                }
            }
            4 -> {
                // With a null or empty URL list the action still runs, falling back to an empty
                // string.
                val voucherUrl = (item as CheckoutDetails).voucherUrls?.firstOrNull() ?: ""
                (target as OpenVoucherAction).invoke(voucherUrl)
            }
            5 -> PpomDetailsFormActivity.handleNavigationClick(target as NavigationState, item as PpomDetailsFormActivity)
            else -> {
                (target as BottomSheetDialog).dismiss()
                (item as SheetMenu.Item.Action).onClick.invoke()
            }
