package app.navigation.handlers

import android.content.Intent
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.actions.SpaceOwnerActionHandler
import app.booking.BookingAction
import app.booking.flow.BookingCacheLoader
import app.callbacks.DefaultSpecProvider
import app.callbacks.ThunkInvoker
import app.cardscan.PhoneNumberValidator
import app.dialog5.SheetDialog
import app.errors.ErrorRenderer
import app.events.CommandEvent
import app.input.ClickEvent
import app.listing.barrier.ListingDetailsExtras
import app.main.MainViewModel
import app.main.SelectItemTask
import app.math.MathRounding
import app.menu.NavigationItem
import app.navchecks.NavigationChecks
import app.navhost.NavHostFinder
import app.navhost.buildNavOptions
import app.navigation.NavCommand
import app.navigator.AndroidNavigator
import app.ui7.ConsentDismissCoroutine
import app.ui7.ConsentNavigationCoroutine
import app.screens.SearchCoroutine
import app.screens.WebViewConfig
import app.shared.ErrorTitleUpdater
import app.shared.createConfig
import app.sheets.DismissClickListener
import app.ui.ViewClickHandler
import app.ui.binding.ButtonCardBinding
import app.ui.binding.TextInputBinding
import app.ui.layout.setFabTint
import app.usermanagement.ui.AddPaymentCardActivityContractInput
import androidx.viewbinding.ViewBindings
import bookings.model.BookingsMadePage
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.soldevex.common.ui.activity.MainActivity
import com.soldevex.common.ui.activity.ProfileWebviewActivity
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
import kotlinx.coroutines.launch
import expiry.ExpiringData
import parking.search.model.ParkingSearchResult
import ui.animation.AnimationDriver
import ui.animation.FrameCallbackListener
import ui.animation.ListenerWrapper
import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentView

/**
 * One callback object serves several unrelated call sites; kind picks the branch, and both target
 * and p1 must have the types that branch casts them to, or the call fails with ClassCastException.
 * Any kind outside 0 to 8 takes the final branch.
 */
class NavigationCallbackHandler(
    val kind: Int,
    val target: Any?
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // The holiday extras button is enabled only while checkout is not processing. The list
            // argument is not read.
            0 -> {
                val animatorSet = p1 as List<*>
                with(target as DriverBookingDetailsFragment) {
                    val holidayExtras = binding.holidayExtras
                    val daysEnabled = !viewModel.checkoutState.isProcessing()
                    holidayExtras.actionButton.isEnabled = daysEnabled
                }

                return Unit
            }

            1 -> {
                // p1 is the frame timestamp, in the same units as lastTime and frameDuration.
                val value = p1 as Long
                val driver = target as AnimationDriver
                // Elapsed time since the previous frame, turned into a frame count. For example,
                // lastTime 1000, value 1032 and frameDuration 16 give 32 / 16.0 = 2.0, so each
                // animation advances by two frames.
                val time = value - driver.lastTime
                // lastTime is stored before any animation runs, so the next frame measures its
                // delta from this one even if a listener throws.
                driver.lastTime = value
                val inFrameDuration = MathRounding.round(time.toDouble() / driver.frameDuration)

                var widthList = driver.listeners

                if (widthList.isNotEmpty()) {
                    val widthArray = widthList.items
                    val widthListSize = widthList.size

                    // Advance every running animation and mark it as finished.
                    for (position in 0 until widthListSize) {
                        val animation =
                            widthArray[position] as AnimationDriver.Animation
                        AnimationDriver.advance(animation, inFrameDuration)
                        // Every animation that was in the list when the frame began is stepped
                        // exactly once and flagged finished, so the compaction below drops all of
                        // them.
                        animation.finished = true
                    }

                    // The frame listener runs between flagging and compaction, so it sees the
                    // flags and may add to the list. That is why size and items are read again
                    // below.
                    driver.frameListener?.onFrame()

                    // Compact the list, dropping the finished animations; the listener may have changed it.
                    val remainingSize = widthList.size
                    val remainingArray = widthList.items
                    var dst = 0
                    for (src in 0 until remainingSize) {
                        // Each element moves left by the number of finished elements seen so far,
                        // overwriting them. For [A finished, B, C finished, D], the array becomes
                        // [B, D, C, D] with dst = 2.
                        remainingArray[src - dst] = remainingArray[src]
                        // Reading index src after the write is sound. When dst is 0 the write is
                        // to itself, otherwise it went to a lower index, so slot src still holds
                        // the original element.
                        if ((remainingArray[src] as AnimationDriver.Animation).finished) {
                            dst++
                        }
                    }

                    // The tail slots that are now unused are nulled so dropped animations are not
                    // kept reachable. In the example, indices 2 and 3 become null.
                    remainingArray.fill(null, remainingSize - dst, remainingSize)

                    // The size shrinks by the number of finished animations removed. In the
                    // example it goes from 4 to 2.
                    widthList.size -= dst
                }

                // Advance the pending animation toward the current target.
                val animation = driver.pendingAnimation
                if (animation != null) {
                    // The target is refreshed on every frame, so a targetValue changed
                    // mid-animation is followed without restarting.
                    animation.target = driver.targetValue
                    AnimationDriver.advance(animation, inFrameDuration)
                    driver.applyProgress(animation.progress)
                    // The pending animation is cleared only when progress is exactly 1f. Any other
                    // value keeps it running on later frames.
                    if (animation.progress == 1f) {
                        driver.pendingAnimation = null
                    }

                    // A frame is scheduled whenever a pending animation existed at the start of
                    // this step, including the frame that completes it.
                    driver.scheduleFrame()
                }

                return Unit
            }

            2 -> {
                val event = p1 as CommandEvent
                return ListenerWrapper(0, target as FrameCallbackListener)
            }

            3 -> {
                val navCommand = p1 as NavCommand
                val activity = target as MainActivity
                // Returns whether the command was handled.
                return when (navCommand) {
                    is MainViewModel.Navigation.OpenRegistration -> {
                        val config = RegistrationConfig.createConfig(false, false, false, false)
                        activity.registrationLauncher.launch(config, null)
                        true
                    }

                    is MainViewModel.Navigation.SelectItem -> {
                        when (val item = navCommand.item) {
                            is NavigationItem.Home -> {
                                val destination = item.destination
                                if (destination != null) {
                                    activity.lifecycleScope.launch(block = SearchCoroutine(activity, destination, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                                } else if (!NavigationChecks.isShowing(activity, 2131428847)) {
                                    activity.mainViewModel.trackSelection(item)
                                    val backStack = NavHostFinder.find(activity, 2131427939).backStackState
                                    // popTo returns false when nothing was popped. In that case
                                    // notifyChanged is skipped.
                                    if (backStack.popTo(2131428847, false, false)) {
                                        backStack.notifyChanged()
                                    }
                                }
                                // onItemHandled runs whether or not any navigation happened.
                                activity.onItemHandled()
                            }

                            is NavigationItem.Overview -> {
                                // Selection is tracked and navigation done only when the
                                // destination is not already showing, so reselecting the current
                                // item does not push a duplicate.
                                if (!NavigationChecks.isShowing(activity, 2131428843)) {
                                    activity.mainViewModel.trackSelection(item)
                                    NavHostFinder.find(activity, 2131427939)
                                        .navigateTo(2131428843, null, buildNavOptions(DefaultSpecProvider(28)))
                                }
                                activity.onItemHandled()
                            }

                            is NavigationItem.ReceivedBookings -> {
                                activity.mainViewModel.trackSelection(item)
                                val config = WebViewConfig()
                                config.title = activity.getString(2132085537)
                                config.path = "/dashboard/bookings/received"
                                config.requiresLogin = true
                                config.allowRefresh = true
                                config.showCloseButton = true
                                val intent = Intent(activity, WebViewActivity::class.java)
                                intent.putExtra("extra_web_view_config", config)
                                activity.startActivity(intent)
                                activity.onItemHandled()
                            }

                            is NavigationItem.Messages -> {
                                activity.mainViewModel.trackSelection(item)
                                val config = WebViewConfig()
                                config.title = activity.getString(2132084237)
                                config.path = "/dashboard/messaging/"
                                config.requiresLogin = true
                                config.showCloseButton = true
                                val intent = Intent(activity, WebViewActivity::class.java)
                                intent.putExtra("extra_web_view_config", config)
                                activity.startActivity(intent)
                            }

                            is NavigationItem.ResultScreen -> {
                                activity.mainViewModel.trackSelection(item)
                                activity.resultScreenLauncher.launch(Unit, null)
                            }

                            is NavigationItem.SpaceOwnerActions -> {
                                activity.mainViewModel.trackSelection(item)
                                val dialogFactory = activity.spaceOwnerActionsDialogFactory
                                AndroidNavigator(activity)
                                val actionHandler = SpaceOwnerActionHandler(14, dialogFactory, activity)
                                SheetDialog(activity, SheetDialog.Config(actionHandler)).show()
                                activity.onItemHandled()
                            }

                            is NavigationItem.SeasonTickets -> {
                                activity.mainViewModel.trackSelection(item)
                                val config = WebViewConfig()
                                config.title = activity.getString(2132084243)
                                config.path = "/dashboard/season-tickets"
                                config.requiresLogin = true
                                config.showCloseButton = true
                                val intent = Intent(activity, WebViewActivity::class.java)
                                intent.putExtra("extra_web_view_config", config)
                                activity.startActivity(intent)
                            }

                            is NavigationItem.Promotions -> {
                                activity.mainViewModel.trackSelection(item)
                                activity.startActivity(Intent(activity, PromotionsActivity::class.java))
                            }

                            is NavigationItem.AndroidAuto -> {
                                activity.mainViewModel.trackSelection(item)
                                activity.startActivity(Intent(activity, AndroidAutoSetupActivity::class.java))
                            }

                            is NavigationItem.ExtraScreen -> {
                                if (!NavigationChecks.isShowing(activity, 2131428846)) {
                                    activity.mainViewModel.trackSelection(item)
                                    NavHostFinder.find(activity, 2131427939)
                                        .navigateTo(2131428343, null, buildNavOptions(DefaultSpecProvider(28)))
                                }
                                activity.onItemHandled()
                            }

                            is NavigationItem.GatedAction -> {
                                val viewModel = activity.mainViewModel
                                viewModel.trackSelection(item)
                                val task = SelectItemTask(0, viewModel, item)
                                // Selection is tracked first. The actual item handling is wrapped
                                // in a task and passed to the action gate, which decides whether
                                // and when it runs.
                                viewModel.actionGate.proceed(false, task)
                            }

                            is NavigationItem.Profile -> {
                                activity.profileLauncher.launch(ProfileWebviewActivity.DefaultRequest, null)
                                activity.onItemHandled()
                            }

                            is NavigationItem.SignIn -> {
                                // The region is reduced to two codes, "US" when isUsRegion is true
                                // and "GB" otherwise. The same rule is used for the vehicle setup
                                // step.
                                val country = if (activity.locationManager.isUsRegion()) "US" else "GB"
                                activity.startActivity(
                                    UserManagementActivity.createIntent(activity, country, null, null)
                                )
                                activity.onItemHandled()
                            }

                            is NavigationItem.Help -> {
                                activity.startActivity(
                                    WebViewActivity.createRegionIntent(activity, activity.locationManager.isUsRegion())
                                )
                            }
                        }
                        true
                    }

                    is MainViewModel.Navigation.OpenBooking -> {
                        val booking = navCommand.booking
                        val intent = Intent(activity, DriverBookingDetailsActivity::class.java)
                        intent.putExtra("extra_booking_made_id", booking.id)
                        intent.putExtra("is_from_checkout", false)
                        intent.putExtra("is_voice", false)
                        // All booking screens are started with request code 1, so their results
                        // arrive under the same code.
                        activity.startActivityForResult(intent, 1)
                        true
                    }

                    is MainViewModel.Navigation.OpenEvBooking -> {
                        activity.startActivityForResult(
                            EvBookingDetailActivity.createIntent(
                                activity, navCommand.bookingId, originDestinationId = 2131428839
                            ), 1
                        )
                        true
                    }

                    is MainViewModel.Navigation.ChangeVehicle -> {
                        val intent = DriverBookingDetailsActivity.createIntent(activity, navCommand.booking)
                        // The same details screen is reused. The extra_booking_action extra
                        // selects which action it opens with.
                        intent.putExtra("extra_booking_action", BookingAction.ChangeVehicle)
                        activity.startActivityForResult(intent, 1)
                        true
                    }

                    is MainViewModel.Navigation.ExtendBooking -> {
                        val intent = DriverBookingDetailsActivity.createIntent(activity, navCommand.booking)
                        intent.putExtra("extra_booking_action", BookingAction.Extend)
                        activity.startActivityForResult(intent, 1)
                        true
                    }

                    is MainViewModel.Navigation.OpenBookingDetails -> {
                        activity.startActivityForResult(
                            DriverBookingDetailsActivity.detailsIntent(navCommand.booking, activity), 1
                        )
                        true
                    }

                    is MainViewModel.Navigation.Rebook -> {
                        val intent = Intent(activity, PreBookCheckoutActivity::class.java)
                        intent.putExtra("EXTRA_FORM_MODEL", navCommand.formModel)
                        // Marks the checkout as a rebook of an existing form model, not a voice
                        // checkout.
                        intent.putExtra("EXTRA_IS_REBOOK", true)
                        intent.putExtra("EXTRA_IS_VOICE_CHECKOUT", false)
                        activity.startActivityForResult(intent, 1)
                        true
                    }

                    is MainViewModel.Navigation.OpenUrl -> {
                        val config = WebViewConfig()
                        config.title = activity.getString(2132082846)
                        config.url = navCommand.url
                        // Arbitrary URLs are opened with login required, under a fixed title.
                        config.requiresLogin = true
                        val intent = Intent(activity, WebViewActivity::class.java)
                        intent.putExtra("extra_web_view_config", config)
                        activity.startActivity(intent)
                        true
                    }

                    is MainViewModel.Navigation.OpenWebView -> {
                        val config = navCommand.config
                        val intent = Intent(activity, WebViewActivity::class.java)
                        intent.putExtra("extra_web_view_config", config)
                        activity.startActivity(intent)
                        true
                    }

                    is MainViewModel.Navigation.None -> true

                    is MainViewModel.Navigation.DismissConsent -> {
                        activity.lifecycleScope.launch(block = ConsentDismissCoroutine(activity, navCommand, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                        true
                    }

                    is MainViewModel.Navigation.ContinueConsent -> {
                        activity.lifecycleScope.launch(block = ConsentNavigationCoroutine(activity, navCommand, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                        true
                    }

                    is MainViewModel.Navigation.RequestSetup -> {
                        when (navCommand.step) {
                            MainViewModel.SetupStep.LOCATION_PERMISSION ->
                                activity.locationManager.requestPermission(activity)

                            MainViewModel.SetupStep.MICROPHONE_PERMISSION ->
                                activity.microphonePermissionLauncher.launch("android.permission.RECORD_AUDIO", null)

                            MainViewModel.SetupStep.VEHICLE -> {
                                val country = if (activity.locationManager.isUsRegion()) "US" else "GB"
                                activity.vehicleLauncher.launch(country, null)
                            }

                            MainViewModel.SetupStep.PAYMENT_METHOD -> {
                                val list = listOf(PaymentType.GOOGLE_PAY, PaymentType.CORPORATE, PaymentType.MULTI_USE)
                                activity.paymentMethodLauncher.launch(AddPaymentCardActivityContractInput(list), null)
                            }

                            MainViewModel.SetupStep.LOCATION ->
                                activity.locationManager.requestLocation(activity, null)

                            else -> Unit
                        }
                        true
                    }

                    is MainViewModel.Navigation.ShowPromptSheet -> {
                        // The sheet layout is inflated without a parent. Its required children are
                        // checked in order, and missingId always holds the ID currently being
                        // looked up, so the exception names the first one absent.
                        val view = activity.layoutInflater.inflate(2131624087, null, false)
                        // Tracks the view being looked up so a missing one can be reported.
                        var missingId = 2131427833
                        val closeButton = ViewBindings.findChildViewById(view, 2131427833) as AppCompatImageView?
                        if (closeButton != null) {
                            missingId = 2131427864
                            val actionButton = ViewBindings.findChildViewById(view, 2131427864) as AppCompatButton?
                            if (actionButton != null) {
                                missingId = 2131428738
                                if ((ViewBindings.findChildViewById(view, 2131428738) as AppCompatTextView?) != null) {
                                    missingId = 2131429339
                                    if ((ViewBindings.findChildViewById(view, 2131429339) as AppCompatTextView?) != null) {
                                        missingId = 2131429530
                                        if ((ViewBindings.findChildViewById(view, 2131429530) as AppCompatTextView?) != null) {
                                            val layout = view as ConstraintLayout
                                            ButtonCardBinding(layout, closeButton, actionButton)
                                            val dialog = BottomSheetDialog(activity)
                                            dialog.setContentView(layout)
                                            actionButton.setOnClickListener(ViewClickHandler(6, dialog, navCommand))
                                            closeButton.setOnClickListener(DismissClickListener(6, dialog))
                                            dialog.show()
                                            // This returns from invoke directly. The throw below
                                            // runs only when one of the lookups above found no
                                            // view.
                                            return true
                                        }
                                    }
                                }
                            }
                        }
                        throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(missingId)
                        )
                    }

                    is MainViewModel.Navigation.OpenListing -> {
                        val extras = ListingDetailsExtras(navCommand.listing, fromNavigation = true)
                        val intent = Intent(activity, ListingDetailsActivity::class.java)
                        intent.putExtra("extra_listing_model", extras)
                        activity.startActivity(intent)
                        true
                    }

                    else -> false
                }
            }

            4 -> {
                // p1 may be null as well as carry null data. Both lead to a null value.
                val parkingSearchResultCachedExpiringData = p1 as ExpiringData<BookingsMadePage?>?
                val value = (target as BookingCacheLoader).liveData
                // The value is set only when the data differs by equals, so observers are not
                // re-notified with an equal page. A null ExpiringData is treated as null data.
                if (value.value != parkingSearchResultCachedExpiringData?.data) {
                    value.setValue(parkingSearchResultCachedExpiringData?.data)
                }
                return Unit
            }

            5 -> {
                val shouldBeginSearch = p1 as ParkingSearchResult
                val activity = target as ListingDetailsActivity
                val listing = shouldBeginSearch
                val state = activity.listingViewModel.listingState.value
                activity.bindListing(listing, state)
                return Unit
            }

            6 -> {
                val errors = p1 as String?
                with(target as ForgotPasswordFragment) {
                    val button = binding.btnResetPassword
                    // The button tint reflects whether the current text passes
                    // PhoneNumberValidator. A null value is passed straight to the validator.
                    val isEmailValid = PhoneNumberValidator.isValid(errors)
                    button.setFabTint(isEmailValid)
                }
                return Unit
            }

            7 -> {
                val launchBooking = p1 as ClickEvent
                (target as () -> Unit).invoke()
                return Unit
            }

            8 -> {
                val value = p1 as String?
                (target as TextInputBinding).saveButton.isEnabled =
                    !value.isNullOrBlank()
                return Unit
            }

            else -> {
                val launcher = p1 as ErrorRenderer
                val articleView = target as ArticleContentView
                val title = articleView.context.getString(2132085728)
                val builder = launcher.toBuilder()
                // The rebuilt error state is given a title updater bound to this article view and
                // a button action on the same view. All other builder fields are kept from the
                // incoming renderer.
                builder.state(ErrorTitleUpdater(19, articleView, title))
                builder.onButtonClicked = ThunkInvoker(29, articleView)
                return ErrorRenderer(builder)
            }
        }
    }
}
