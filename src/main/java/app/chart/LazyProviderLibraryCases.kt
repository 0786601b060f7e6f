// Cases of the R8-merged LazyProvider that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import android.graphics.Paint
import androidx.lifecycle.viewModelScope
import app.callbacks.SwitchLambda
import app.conversationscreen.ConversationScreenViewModel
import app.conversationscreen.SettingsActions
import app.ui.dispatch.MakeOutstandingEvPaymentsContinuation
import attachments.AttachmentMenuView
import colors.ColorAlphaFactory
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.soldevex.auth.ui.sociallogin.SocialLoginActivity
import com.soldevex.feature.bookings.ui.fragment.details.EvDriverBookingDetailsFragment
import com.soldevex.feature.home.HomeFragment
import com.stripe.android.challenge.passive.PassiveChallengeActivity
import com.stripe.android.paymentsheet.injection.PaymentSheetCommonModule
import androidx.core.content.ContextCompat
import app.action.ActionResult
import conversationkit.NavGraph
import lanrenor.ConversationKitEvent
import lanrenor.Result
import app.conversationslist.ConversationsListAction
import app.conversationslist.ConversationsListFragment
import kotlinx.coroutines.launch
import groups.GroupPoint
import groups.PointGroup
import app.places.search.BookingNavigationEvent
import material.SearchState
import material.StyleSet
import ui.animation.AnimationHost
import units.FloatUtils
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView
import zendesk.ui.android.conversation.composer.MessageComposerView
import zendesk.ui.android.conversation.conversationextension.ConversationExtensionView

            /**
             * Case 0 builds an anti-aliased Paint from the target's colour, stroke width and
             * layout type, and returns it.
             */
            0 -> { 
                val config: ExtendCheckoutViewModel = (target as ExtendCheckoutViewModel)
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                paint.color = config.color
                paint.strokeWidth = config.strokeWidth
                val layoutType: LayoutType = config.layoutType
                // SOLID keeps a continuous stroke. DASHED alternates 12-pixel dashes and 12-pixel
                // gaps, and every other type alternates 3 and 3. Both patterns start at phase 0.
                if (layoutType !== LayoutType.SOLID) {
                    val f2 = if (layoutType === LayoutType.DASHED) 12f else 3f
                    paint.pathEffect = android.graphics.DashPathEffect(floatArrayOf(f2, f2), 0f)
                }
                
				return paint
            }
            /**
             * Case 2 starts Google sign-in through the activity's auth manager.
             */
            2 -> { 
                val self = (target as SocialLoginActivity)
                self.googleAuthManager.launch()
            }
            /**
             * Case 3 opens the composer's attachment menu in a bottom sheet. Gallery and camera
             * support and the text, icon and background colours are copied into the menu from
             * nested fields of the composer before the sheet is shown.
             */
            3 -> { 
                MessageComposerView.v
                val self = (target as MessageComposerView)
                val context = self.context

                val menu = AttachmentMenuView(context)
                menu.setGallerySupported(self.i.e.c)
                menu.setCameraSupported(self.i.e.b)
                menu.setMenuTextAndIconColor(self.i.e.l)
                menu.setBackgroundColor(self.i.e.m)
                val context1 = self.context
                val sheet = BottomSheetDialog(context1)
                // The click listener holds both the composer and the sheet, so a picked item can
                // reach the composer and the sheet it was picked from.
                menu.setOnItemClickListener(SwitchLambda(3, self, sheet))
                sheet.g().J(3)
                sheet.g().g0 = true
                // The menu is set as the sheet's content before show, so the sheet opens with the
                // menu already in place.
                sheet.setContentView(menu)
                sheet.show()
            }
            /**
             * Case 4 invokes a function stored inside the extension view's nested state.
             */
            4 -> { 
                val self = (target as ConversationExtensionView)
                self.a.c.invoke()
            }
            /**
             * Case 5 asks the conversation screen to reload by dispatching SettingsActions.Refresh
             * to its view model.
             */
            5 -> { 
                val viewModel = (target as ConversationScreenViewModel)
                val action = SettingsActions.Refresh
                viewModel.dispatchAction(action)
            }
            6 -> { 
                val self = (target as MessageLogView)
                self.w = true
            }
            /**
             * Case 7 passes StyleSet's start and end values, with the fraction returned by
             * invoking the tab row items, to ColorAlphaFactory.lerp. It returns the result wrapped
             * in FloatUtils.
             */
            7 -> { 
                val self = (target as StyleSet.TabRowItems)
                val fr = ColorAlphaFactory.lerp(StyleSet.startValue, StyleSet.endValue, self.invoke())
                
                return FloatUtils(fr)
            }
            /**
             * Case 8 returns the pending value when one is set. Without one, a numeric offset
             * computes a target from the offset, zero and the current value, and a NaN offset
             * falls back to the current value itself.
             */
            8 -> { 
                val self = (target as SearchState)
                var animatedValue = self.pendingValue.value
                if (animatedValue === null) {
                    val f = self.offset.floatValue
                    val current = self.currentValue
                    animatedValue = if (f.isNaN() == false) {
                        self.computeTarget(f, 0f, current.value)
                    } else {
                        current.value
                    }
                }
                
				return animatedValue
            }
            /**
             * Case 9 is true only while the listener's progress is strictly above zero. A progress
             * of exactly 0 gives false.
             */
            9 -> { 
                val listener = (target as AnimationHost.Listener)
                
				return (listener.progress.value as kotlin.Number).toFloat() > 0F
            }
            /**
             * Case 10 returns the largest point value in the group, or 0 for an empty group.
             */
            10 -> { 
                val group = (target as PointGroup)
                val points = group.points
                var maxPoint: Any? = null
                if (!points.isEmpty()) {
                    maxPoint = points[0]
                    var maxValue = (maxPoint as GroupPoint).value.floatValue
                    val lastIndex = points.lastIndex
                    for (i in 1..lastIndex) {
                        val e = points[i]
                        val value = (e as GroupPoint).value.floatValue
                        // Only a strictly larger value replaces the maximum, so the first of equal
                        // maxima is kept. For example, values 3, 7, 7, 2 keep the second point and
                        // return 7.
                        if (maxValue.compareTo(value) < 0) {
                            maxPoint = e
                            maxValue = value
                        }
                    }
                }
                val point = maxPoint as GroupPoint?
                return if (point != null) point.value.floatValue else 0f
            }
            /**
             * Case 11 reloads the conversations list by dispatching
             * ConversationsListAction.Refresh to the fragment's view model.
             */
            11 -> { 
                val self = (target as ConversationsListFragment)
                val cv = self.conversationsListScreenViewModel
                cv.dispatchAction(ConversationsListAction.Refresh)
            }
            /**
             * Cases 13 and 14 wrap a success value or a result in the matching
             * ConversationKitEvent and return it.
             */
            13 -> { 
                val s = (target as ActionResult.Success)
                val success = s.value
                
				return ConversationKitEvent.ActionSucceeded(success)
            }
            14 -> { 
                val s = (target as Result)
                return ConversationKitEvent.ResultReceived(s)
            }
            /**
             * Case 15 returns the ConnectivityManager for the graph's context.
             * ContextCompat.getSystemService returns null when the service is not available.
             */
            15 -> { 
                val graph = (target as NavGraph)
                val context = graph.context
                return ContextCompat.getSystemService(context, android.net.ConnectivityManager::class.java)
            }
            16 -> { 
                target as androidx.room.i_2
            }
            /**
             * Cases 17 to 27 each pass the target to a static function of a class in the Stripe
             * payment library and return what that function returns.
             */
            17 -> { 
                val activity = (target as PassiveChallengeActivity)
                return PassiveChallengeActivity.P(activity)
            }
            18 -> { 
                val self = (target as android.content.Context)
                return com.stripe.android.core.frauddetection.DefaultFraudDetectionDataStore.a(self)
            }
            19 -> { 
                val self = (target as com.stripe.android.core.storage.SharedPreferencesStorage)
                return com.stripe.android.core.storage.SharedPreferencesStorage.a(self)
            }
            20 -> { 
                val self = (target as com.stripe.android.googlepaylauncher.GooglePayLauncherActivity)
                return com.stripe.android.googlepaylauncher.GooglePayLauncherActivity.R(self)
            }
            21 -> { 
                val self = (target as coroutines.SerializationConstructorMarker)
                return com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedConfigurationHandler.a(self)
            }
            22 -> { 
                val self = (target as com.stripe.android.paymentsheet.addresselement.AddressElementActivity)
                return com.stripe.android.paymentsheet.addresselement.AddressElementActivity.P(self)
            }
            23 -> { 
                val self = (target as injection.Dependency)
                return PaymentSheetCommonModule.a(self)
            }
            24 -> { 
                val self = (target as com.stripe.android.PaymentConfiguration)
                return com.stripe.android.polling.DefaultIntentStatusPoller.b(self)
            }
            25 -> { 
                val self = (target as com.stripe.android.stripe3ds2.views.ChallengeActivity)
                return com.stripe.android.stripe3ds2.views.ChallengeActivity.U(self)
            }
            26 -> { 
                val self = (target as com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetKeyboardHandler)
                return com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetKeyboardHandler.a(self)
            }
            27 -> { 
                val self = (target as com.stripe.android.view.CardInputWidget)
                return com.stripe.android.view.CardInputWidget.e(self)
            }
            /**
             * Case 28 retries the home screen. It sends RetryLoad on the home view model's
             * navigation events, then refreshes the preference storage.
             */
            28 -> { 
                val self = (target as HomeFragment)
                val homeViewModel = self.homeViewModel
                val navigationEvents = homeViewModel.navigationEvents
                navigationEvents.send(BookingNavigationEvent.RetryLoad)
                val preferenceStorage = self.preferenceStorage
                preferenceStorage.refresh()
            }
            else -> { 
                // The remaining kind pays a booking's outstanding EV charges. With no booking
                // loaded nothing happens. Otherwise progress is shown and a
                // MakeOutstandingEvPaymentsContinuation for the booking is launched in the view
                // model's scope, so the work is cancelled when the view model is cleared.
                val self = (target as EvDriverBookingDetailsFragment)
                val vEvDeviceBookingDetailsViewModel = self.viewModel
                val booking = vEvDeviceBookingDetailsViewModel.bookingLiveData.value
                if (booking != null) {
                    vEvDeviceBookingDetailsViewModel.showProgress(7)
                    val cl = MakeOutstandingEvPaymentsContinuation(booking, vEvDeviceBookingDetailsViewModel, null)
                    vEvDeviceBookingDetailsViewModel.viewModelScope.launch(block = cl as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                }
            }
