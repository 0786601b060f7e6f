/*
 * Acts as one Function1 whose behaviour is picked by the kind code given at construction, with
 * target holding the object it works on. Kind 3 reads the argument as a navigation command and the
 * target as the main activity. It maps each command to a result launcher, an activity start, a
 * move in the nav graph, a coroutine on the activity's lifecycle scope or a bottom sheet, and
 * returns true when it matched the command and false otherwise. Kind 6 tints the forgot-password
 * fragment's fab from a validator result, and any other kind enables or disables the manual
 * barcode entry button. Nothing checks kind against target until invoke runs, so a wrong pairing
 * fails there as a ClassCastException.
 */
package app.navigation.handlers

import android.content.Intent
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.actions.SpaceOwnerActionHandler
import app.booking.ui.BookingAction
import app.callbacks.DefaultSpecProvider
import app.dialog5.SheetDialog
import app.listing.barrier.ListingDetailsExtras
import app.booking.AccountViewModel as MainViewModel
import app.main.SelectItemTask
import com.soldevex.common.ui.widget.navigation.NavigationItem
import app.navchecks.NavigationChecks
import app.navhost.NavHostFinder
import app.navhost.buildNavOptions
import app.requests.Request as NavCommand
import app.navigator.AndroidNavigator
import app.ui7.consentDismissCoroutine
import app.ui7.consentNavigationCoroutine
import app.ui7.doSearchCoroutine
import app.ui7.WebViewState as WebViewConfig
import app.sheets.DismissClickListener
import app.ui.ViewClickHandler
import app.ui.binding.ButtonCardBinding
import app.ui.binding.DialogUserPromptBinding
import app.ui.binding.FragmentManualBarcodeEntryBinding
import app.usermanagement.ui.AddPaymentCardActivityContractInput
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.soldevex.common.ui.activity.MainActivity
import com.soldevex.common.ui.activity.ProfileWebviewActivity
import androidx.navigation.findNavController
import com.soldevex.common.ui.activity.WebViewActivity
import com.soldevex.data.model.domain.soldevex.PaymentType
import com.soldevex.feature.bookings.ui.activity.DriverBookingDetailsActivity
import com.soldevex.feature.bookings.ui.activity.EvBookingDetailActivity
import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity
import com.soldevex.feature.listing.ui.activity.ListingDetailsActivity
import com.soldevex.feature.quavemex.AndroidAutoSetupActivity
import com.soldevex.feature.usermanagement.ui.activity.PromotionsActivity
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import com.soldevex.feature.usermanagement.ui.activity.UserManagementActivity
import com.soldevex.feature.usermanagement.ui.fragment.ForgotPasswordFragment
import app.cardscan.PhoneNumberValidator
import app.ui.layout.setFabTint
import kotlinx.coroutines.launch
import com.soldevex.jp.R

/**
 * The kind decides how both target and the invoke argument are cast: 3 needs a MainActivity, 6
 * needs a ForgotPasswordFragment, and every other value needs a FragmentManualBarcodeEntryBinding.
 */
class NavigationCallbackHandler(
    val kind: Int,
    val target: Any?
) : Function1<Any?, Any?> {

    /**
     * Returns a Boolean for kind 3 and Unit for all other kinds, so callers get Any? and must know
     * which kind they built.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            3 -> {
                // Any argument that is not a Request throws ClassCastException here instead of
                // falling through to the false result at the end.
                val navCommand = p1 as NavCommand
                val activity = target as MainActivity
                // Returns whether the command was handled.
                return when (navCommand) {
                    is MainViewModel.Effect.ShowLogin -> {
                        // Both login effects build the same config with all four flags off; they
                        // differ only in which launcher starts it, so the result comes back to a
                        // different callback.
                        val config = RegistrationConfig(false, false, false, false)
                        activity.registrationLauncher.launch(config, null)
                        true
                    }

                    is MainViewModel.Effect.ShowLoginForNavigation -> {
                        val config = RegistrationConfig(false, false, false, false)
                        activity.navigationRegistrationLauncher.launch(config, null)
                        true
                    }

                    is MainViewModel.Effect.ShowNavigationItem -> {
                        // Most item branches record the selection on the view model.
                        // ShowProfileItem, AutoPay and HelpItem never do, and ProfileItem does
                        // only when it pops back to search.
                        when (val item = navCommand.navigationItem) {
                            is NavigationItem.ProfileItem -> {
                                // Search metadata on the item takes priority: it starts the search
                                // coroutine and skips both the on-screen check and the selection
                                // tracking.
                                val destination = item.searchMetaData
                                if (destination != null) {
                                    activity.lifecycleScope.launch { doSearchCoroutine(activity, destination) }
                                } else if (!NavigationChecks.isShowing(activity, R.id.navigation_search)) {
                                    activity.mainViewModel.trackSelection(item)
                                    val backStack = NavHostFinder.find(activity, R.id.nav_host_main).backStackState
                                    // notifyChanged runs only when popTo returns true, so
                                    // observers are not told about a pop that did nothing.
                                    if (backStack.popTo(R.id.navigation_search, false, false)) {
                                        backStack.notifyChanged()
                                    }
                                }
                                // Runs in all three paths, including when search was already
                                // showing and nothing moved.
                                activity.onItemHandled()
                            }

                            is NavigationItem.HomeItem -> {
                                // Without this guard, tapping Home while the overview is shown
                                // would push a second overview onto the stack.
                                if (!NavigationChecks.isShowing(activity, R.id.navigation_overview)) {
                                    activity.mainViewModel.trackSelection(item)
                                    NavHostFinder.find(activity, R.id.nav_host_main)
                                        .navigateTo(R.id.navigation_overview, null, buildNavOptions(DefaultSpecProvider(28)))
                                }
                                activity.onItemHandled()
                            }

                            is NavigationItem.BookingItem -> {
                                activity.mainViewModel.trackSelection(item)
                                // The config is filled field by field and sent under the
                                // extra_web_view_config key, the key every web branch in this
                                // method uses for WebViewActivity.
                                val config = WebViewConfig()
                                config.title = activity.getString(R.string.web_title_bookings_received)
                                // Sets a path rather than a full URL; ShowWebUrl further down sets
                                // url instead.
                                config.path = "/dashboard/bookings/received"
                                config.requiresLogin = true
                                // Of the web configs built here, only this one sets allowRefresh.
                                config.allowRefresh = true
                                config.showCloseButton = true
                                val intent = Intent(activity, WebViewActivity::class.java)
                                intent.putExtra("extra_web_view_config", config)
                                activity.startActivity(intent)
                                activity.onItemHandled()
                            }

                            is NavigationItem.BadgeItem -> {
                                activity.mainViewModel.trackSelection(item)
                                val config = WebViewConfig()
                                config.title = activity.getString(R.string.messaging_title)
                                config.path = "/dashboard/messaging/"
                                config.requiresLogin = true
                                config.showCloseButton = true
                                val intent = Intent(activity, WebViewActivity::class.java)
                                intent.putExtra("extra_web_view_config", config)
                                // Unlike BookingItem, this branch starts the web view without
                                // calling onItemHandled.
                                activity.startActivity(intent)
                            }

                            is NavigationItem.AddListing -> {
                                activity.mainViewModel.trackSelection(item)
                                // The launcher's input is Unit; what the screen returns is handled
                                // by the callback registered with resultScreenLauncher.
                                activity.resultScreenLauncher.launch(Unit, null)
                            }

                            is NavigationItem.ListingItem -> {
                                activity.mainViewModel.trackSelection(item)
                                val dialogFactory = activity.spaceOwnerActionsDialogFactory
                                AndroidNavigator(activity)
                                // The sheet gets its content only through this handler, which is
                                // built from the activity's space-owner dialog factory and the
                                // activity itself.
                                val actionHandler = SpaceOwnerActionHandler(14, dialogFactory, activity)
                                // The sheet is shown straight away, before onItemHandled runs.
                                SheetDialog(activity, SheetDialog.Config(actionHandler)).show()
                                activity.onItemHandled()
                            }

                            is NavigationItem.SeasonTickets -> {
                                activity.mainViewModel.trackSelection(item)
                                val config = WebViewConfig()
                                config.title = activity.getString(R.string.season_tickets_title)
                                config.path = "/dashboard/season-tickets"
                                config.requiresLogin = true
                                config.showCloseButton = true
                                val intent = Intent(activity, WebViewActivity::class.java)
                                intent.putExtra("extra_web_view_config", config)
                                activity.startActivity(intent)
                            }

                            is NavigationItem.PromoItem -> {
                                activity.mainViewModel.trackSelection(item)
                                activity.startActivity(Intent(activity, PromotionsActivity::class.java))
                            }

                            is NavigationItem.CarSetup -> {
                                activity.mainViewModel.trackSelection(item)
                                activity.startActivity(Intent(activity, AndroidAutoSetupActivity::class.java))
                            }

                            is NavigationItem.MessagesItem -> {
                                if (!NavigationChecks.isShowing(activity, R.id.navigation_extra_screen)) {
                                    activity.mainViewModel.trackSelection(item)
                                    NavHostFinder.find(activity, R.id.nav_host_main)
                                        .navigateTo(R.id.graph_extra_screen, null, buildNavOptions(DefaultSpecProvider(28)))
                                }
                                activity.onItemHandled()
                            }

                            is NavigationItem.ReferralItem -> {
                                // The item is wrapped in a task and handed to the view model's
                                // action gate with false, so it runs through the gate instead of
                                // being acted on here.
                                val viewModel = activity.mainViewModel
                                viewModel.trackSelection(item)
                                val task = SelectItemTask(0, viewModel, item)
                                viewModel.actionGate.proceed(false, task)
                            }

                            is NavigationItem.ShowProfileItem -> {
                                // Uses the com.soldevex R ids and the nav_main_container
                                // controller, not the app R ids and NavHostFinder used by the
                                // other branches.
                                activity.findNavController(com.soldevex.R.id.nav_main_container).navigate(com.soldevex.R.id.profileFragment)
                                activity.onItemHandled()
                            }

                            is NavigationItem.AutoPay -> {
                                // Any region other than the US maps to "GB"; a US device gives
                                // "US".
                                val country = if (activity.locationManager.isUsRegion()) "US" else "GB"
                                activity.startActivity(
                                    UserManagementActivity.createIntent(activity, country, null, null)
                                )
                                activity.onItemHandled()
                            }

                            is NavigationItem.HelpItem -> {
                                // The region flag goes to the intent factory as-is, so the help
                                // page it opens depends on isUsRegion.
                                activity.startActivity(
                                    WebViewActivity.createRegionIntent(activity, activity.locationManager.isUsRegion())
                                )
                            }

                            // The drawer's other rows are not handled here.
                            else -> Unit
                        }
                        // Reports the effect as handled even when the item fell to the else branch
                        // and nothing happened.
                        true
                    }

                    is MainViewModel.Effect.ShowBookingDetails -> {
                        val booking = navCommand.booking
                        val intent = Intent(activity, DriverBookingDetailsActivity::class.java)
                        // Every booking and checkout start in this method uses request code 1, so
                        // the activity result cannot tell them apart by code alone.
                        intent.putExtra("extra_booking_made_id", booking.id)
                        intent.putExtra("is_from_checkout", false)
                        intent.putExtra("is_voice", false)
                        activity.startActivityForResult(intent, 1)
                        true
                    }

                    is MainViewModel.NavigationAction.EvBookingDetailsAction -> {
                        // The EV details screen opens directly at its space details destination
                        // instead of its graph's default start.
                        activity.startActivityForResult(
                            EvBookingDetailActivity.createIntent(
                                activity, bookingId = navCommand.booking.id, startDestination = R.id.navigation_ev_space_details
                            ), 1
                        )
                        true
                    }

                    is MainViewModel.Effect.ShowChangeBookingVehicle -> {
                        // Change-vehicle and extend both open the same details screen; only the
                        // BookingAction extra tells it what to do.
                        val intent = DriverBookingDetailsActivity.createIntent(activity, navCommand.booking)
                        intent.putExtra("extra_booking_action", BookingAction.ChangeVehicle)
                        activity.startActivityForResult(intent, 1)
                        true
                    }

                    is MainViewModel.Effect.ShowExtendBooking -> {
                        val intent = DriverBookingDetailsActivity.createIntent(activity, navCommand.booking)
                        intent.putExtra("extra_booking_action", BookingAction.Extend)
                        activity.startActivityForResult(intent, 1)
                        true
                    }

                    is MainViewModel.NavigationAction.BookingDetailsAction -> {
                        activity.startActivityForResult(
                            DriverBookingDetailsActivity.createIntent(activity, navCommand.booking), 1
                        )
                        true
                    }

                    is MainViewModel.Effect.ShowReBookCheckout -> {
                        val intent = Intent(activity, PreBookCheckoutActivity::class.java)
                        // Passes the form model through and marks the checkout as a rebook and not
                        // a voice checkout.
                        intent.putExtra("EXTRA_FORM_MODEL", navCommand.model)
                        intent.putExtra("EXTRA_IS_REBOOK", true)
                        intent.putExtra("EXTRA_IS_VOICE_CHECKOUT", false)
                        activity.startActivityForResult(intent, 1)
                        true
                    }

                    is MainViewModel.Effect.ShowWebUrl -> {
                        val config = WebViewConfig()
                        config.title = activity.getString(R.string.navigation_web_page_title)
                        // The resolved URL goes into url, not path, and login is required before
                        // it loads.
                        config.url = navCommand.resolvedUrl
                        config.requiresLogin = true
                        val intent = Intent(activity, WebViewActivity::class.java)
                        intent.putExtra("extra_web_view_config", config)
                        activity.startActivity(intent)
                        true
                    }

                    is MainViewModel.NavigationAction.OpenWebViewAction -> {
                        // The view model supplies a ready-made state, so it is passed on unchanged
                        // with no title or flags set here.
                        val config = navCommand.webViewState
                        val intent = Intent(activity, WebViewActivity::class.java)
                        intent.putExtra("extra_web_view_config", config)
                        activity.startActivity(intent)
                        true
                    }

                    is MainViewModel.Navigation.None -> true

                    is MainViewModel.NavigationAction.ConsentDeclined -> {
                        // Launched on the activity's lifecycle scope, so the coroutine is
                        // cancelled if the activity is destroyed before it finishes.
                        activity.lifecycleScope.launch { consentDismissCoroutine(activity, navCommand) }
                        true
                    }

                    is MainViewModel.NavigationAction.ConsentAccepted -> {
                        activity.lifecycleScope.launch { consentNavigationCoroutine(activity, navCommand) }
                        true
                    }

                    is MainViewModel.NavigationAction.PermissionRequestAction -> {
                        // Each permission type goes to its own launcher or location manager call;
                        // types not listed are ignored.
                        when (navCommand.permissionType) {
                            MainViewModel.PermissionType.LOCATION_PERMISSION ->
                                activity.locationManager.requestPermissions(activity, null)

                            MainViewModel.PermissionType.MICROPHONE_PERMISSION ->
                                activity.microphonePermissionLauncher.launch("android.permission.RECORD_AUDIO", null)

                            MainViewModel.PermissionType.VEHICLE -> {
                                val country = if (activity.locationManager.isUsRegion()) "US" else "GB"
                                // Uses the same US-or-GB choice as the AutoPay branch.
                                activity.vehicleLauncher.launch(country, null)
                            }

                            MainViewModel.PermissionType.PAYMENT_METHOD -> {
                                // Only these three payment types are offered to the add-card
                                // screen.
                                val list = listOf(PaymentType.GOOGLE_PAY, PaymentType.CORPORATE, PaymentType.MULTI_USE)
                                activity.paymentMethodLauncher.launch(AddPaymentCardActivityContractInput(list), null)
                            }

                            // LOCATION asks for a location fix, while LOCATION_PERMISSION above
                            // asks for the permission itself.
                            MainViewModel.PermissionType.LOCATION ->
                                activity.locationManager.requestLocation(activity, null)

                            else -> Unit
                        }
                        // Like ShowNavigationItem, this effect reports true even when the type
                        // matched no branch.
                        true
                    }

                    is MainViewModel.Navigation.ShowPromptSheet -> {
                        // Inflated with no parent, so the root's layout params are dropped and the
                        // bottom sheet dialog sets the size.
                        val view = activity.layoutInflater.inflate(R.layout.dialog_user_prompt, null, false)
                        // Tracks the view being looked up so a missing one can be reported.
                        var missingId = R.id.close_button_2
                        // Example: if close_button_2 is found but action_button_2 is not,
                        // missingId is action_button_2 when the chain stops, and the exception
                        // names that view.
                        val closeButton = ViewBindings.findChildViewById(view, R.id.close_button_2) as AppCompatImageView?
                        if (closeButton != null) {
                            missingId = R.id.action_button_2
                            val actionButton = ViewBindings.findChildViewById(view, R.id.action_button_2) as AppCompatButton?
                            if (actionButton != null) {
                                missingId = R.id.constraint_list_view_3
                                // These three text views are only checked for presence; they are
                                // not used after the lookup.
                                if ((ViewBindings.findChildViewById(view, R.id.constraint_list_view_3) as AppCompatTextView?) != null) {
                                    missingId = R.id.navigation_callback_handler_text
                                    if ((ViewBindings.findChildViewById(view, R.id.navigation_callback_handler_text) as AppCompatTextView?) != null) {
                                        missingId = R.id.constraint_layout_view_2
                                        if ((ViewBindings.findChildViewById(view, R.id.constraint_layout_view_2) as AppCompatTextView?) != null) {
                                            // The root must be a ConstraintLayout; any other root
                                            // type throws ClassCastException.
                                            val layout = view as ConstraintLayout
                                            DialogUserPromptBinding(layout, closeButton, actionButton)
                                            val dialog = BottomSheetDialog(activity)
                                            dialog.setContentView(layout)
                                            // The action button's handler gets both the dialog and
                                            // the command, so it can act on the prompt and close
                                            // the sheet.
                                            actionButton.setOnClickListener(ViewClickHandler(6, dialog, navCommand))
                                            // The close button only dismisses the dialog.
                                            closeButton.setOnClickListener(DismissClickListener(6, dialog))
                                            dialog.show()
                                            // Returns from invoke directly, so the throw below
                                            // runs only when a lookup failed.
                                            return true
                                        }
                                    }
                                }
                            }
                        }
                        // getResourceName turns the stored id into its resource name for the
                        // message.
                        throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(missingId)
                        )
                    }

                    is MainViewModel.Effect.ShowListingDetails -> {
                        // fromNavigation is set to true so the listing screen knows it was opened
                        // from this path.
                        val extras = ListingDetailsExtras(navCommand.jpListing, fromNavigation = true)
                        val intent = Intent(activity, ListingDetailsActivity::class.java)
                        intent.putExtra("extra_listing_model", extras)
                        activity.startActivity(intent)
                        true
                    }

                    else -> false
                }
            }

            6 -> {
                // Null is allowed and goes to the validator as-is.
                val errors = p1 as String?
                with(target as ForgotPasswordFragment) {
                    val button = binding.fab
                    val isEmailValid = PhoneNumberValidator.isValid(errors)
                    // The fab's tint follows the validator's result, for example one tint for a
                    // valid value and another for an invalid one.
                    button.setFabTint(isEmailValid)
                }
                // Kind 6 returns Unit, not a handled flag.
                return Unit
            }

            else -> {
                // Null, empty or whitespace-only text disables the button. For example, "  "
                // disables it and "A1" enables it.
                val value = p1 as String?
                (target as FragmentManualBarcodeEntryBinding).btnAction.isEnabled =
                    !value.isNullOrBlank()
                // This path also returns Unit, matching kind 6.
                return Unit
            }

        }
    }
}
