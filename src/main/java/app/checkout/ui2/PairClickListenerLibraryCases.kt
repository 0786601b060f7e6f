// Cases of the R8-merged PairClickListener that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import analytics.AnalyticsProvider
import bookings.BookingRequests
import app.ui.binding.ActionButtonsBinding
import app.ui.binding.FormBindingBase
import handlers.ResultHandler
import Kg.LandingActionsAdapter
import navmenu.NavigationItem
import com.exponea.sdk.models.ButtonUiPayload
import com.exponea.sdk.view.InAppMessageRichstyleSlideIn
import com.soldevex.common.R
import com.soldevex.common.ui.widget.navigation.NavigationMenu
            /**
             * Reads the input field's current text as a String and hands it to the captured
             * callback.
             */
            0 -> (first as Function1<String, Unit>)(
                (second as ActionButtonsBinding).inputField.text.toString()
            )
            /**
             * Each step of this chain stops silently on null: if there is no button model, no past
             * booking or no home fragment, nothing happens.
             */
            2 -> (first as LandingActionsAdapter.PastBookingViewHolder).let { v ->
                (v.binding as FormBindingBase).buttonModel?.let { model ->
                    model.pastBooking?.let { booking ->
                        (second as LandingActionsAdapter).let { adapter ->
                            val fragment = adapter.homeFragment
                            if (fragment != null) {
                                // The analytics call with the complete_payment string runs before
                                // any loading starts.
                                fragment.getAnalytics().fetchConfig(R.string.complete_payment, AnalyticsProvider.FIREBASE)
                                val homeViewModel = fragment.getHomeViewModel()
                                val landingActionsViewModel = homeViewModel.landingActionsViewModel
                                val onComplete = Breakpoint(15, landingActionsViewModel)
                                // The loading state is shown before the request is issued. The
                                // booking is then loaded by id through the view model's
                                // repository, and ResultHandler receives the outcome together with
                                // the view model and the Breakpoint built above.
                                landingActionsViewModel.showLoading(7)
                                val id = booking.id
                                val handler = ResultHandler(4, landingActionsViewModel, onComplete)
                                BookingRequests.loadBooking(landingActionsViewModel.bookingRepository, id, false, handler, 6)
                            }
                        }
                    }
                }
            }
            /**
             * Passes the slide-in, the button payload and the clicked view together to its static
             * helper c.
             */
            3 -> InAppMessageRichstyleSlideIn.c(first as InAppMessageRichstyleSlideIn, second as ButtonUiPayload, view)
            else -> (first as NavigationMenu).let { menu ->
                menu.onNavigationMenuListener?.onMenuItemSelected(second as NavigationItem)
            }
