// Cases of the R8-merged SwitchLambda that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import androidx.compose.ui.layout.Placeable
import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.Lifecycle
import app.booking.ui.MultiCaseCallback
import app.driveup.DriveUpSearchResult
import app.help.ViewVisibility
import home.viewmodel.HomeViewModel
import app.listing.barrier.ListingDetailsExtras
import app.providers2.DailyDeal
import app.providers2.DurationType
import app.providers2.deal
import app.providers2.isFreeUpgrade
import app.reservation.viewmodel.SearchLocationViewModel
import app.searchparking.ui.bindSearchTimes
import bookings.model.BookingStatus
import checkout.state.VehicleFieldState
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.checkout.data.model.applyVehicleFieldState
import com.soldevex.feature.listing.ui.activity.ListingDetailsActivity
import com.soldevex.feature.searchparking.data.model.SearchQuery
import com.soldevex.feature.searchparking.data.model.SearchTimes
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.stripe.android.uicore.elements.SameAsShippingController
import com.stripe.android.uicore.elements.SameAsShippingElementUIKt
import parking.search.model.isDriveUp
import parking.search.model.isReservableJpListing
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView
import zendesk.ui.android.conversation.composer.MessageComposerView
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.stateDescription
            /**
             * Case 1 clips the graphics layer to the shape of one link's text, but only when the
             * text held by the stored layout result equals the link's text.
             */
            1 -> {
                val scope = arg as androidx.compose.ui.graphics.GraphicsLayerScope
                val linkScope = this.primary as LinkScope
                val text = linkScope.text
                val stateRef = linkScope.layoutResultState
                val current = stateRef.value as androidx.compose.ui.text.TextLayoutResult?
                val currentText = current?.a?.a

                var path: androidx.compose.ui.graphics.Path? = null
                // With a layout of other text the range could point at the wrong characters, so
                // without a match path stays null and the layer is left as it was.
                if (text == currentText) {
                    val layoutResult = stateRef.value as androidx.compose.ui.text.TextLayoutResult?
                    if (layoutResult != null) {
                        // When rangeInLayout returns null, path stays null and no shape is
                        // applied.
                        val range = LinkScope.rangeInLayout(this.secondary as androidx.compose.ui.text.AnnotatedString.Range, layoutResult)
                        if (range != null) {
                            val selectionStart = range.b
                            val selectionEnd = range.c
                            path = layoutResult.i(selectionStart, selectionEnd)

                            val startBox = layoutResult.b(selectionStart)
                            // The last box is read one before the range end, e.g. start 4 and end
                            // 9 read the boxes at 4 and 8.
                            val lastIndex = selectionEnd - 1
                            val endBox = layoutResult.b(lastIndex)

                            val paragraph = layoutResult.b

                            val left = if (paragraph.d(selectionStart) == paragraph.d(lastIndex))
                                minOf(endBox.a, startBox.a)
                            else
                                0f

                            // Moves the path by the negated (left, top) of the first character's box,
                            // packed as two float bit patterns with their sign bits flipped.
                            path.t(
                                ((left.toRawBits().toLong() shl 32) or
                                    (startBox.b.toRawBits().toLong() and 0xffffffffL)) xor -0x7fffffff80000000L
                            )
                        }
                    }
                }

                // The shape is set and l(true) called only when a path was built.
                if (path != null) {
                    val shape = PathShape(path)
                    scope.O(shape)
                    scope.l(true)
                }
                return Unit
            }

            /**
             * The two captured values must be Strings: the first becomes the content description
             * and the second the state description read out by accessibility services.
             */
            2 -> {
                val semantics = arg as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                run { semantics.contentDescription = this.primary as String }
                semantics.stateDescription = this.secondary as String
                return Unit
            }

            3 -> {
                // The chosen index goes to the composer's handler before the bottom sheet dialog
                // is dismissed, so the choice is delivered even though the dialog closes.
                val index = arg as Int
                (this.primary as MessageComposerView).i.b.invoke(index)
                (this.secondary as com.google.android.material.bottomsheet.BottomSheetDialog).dismiss()
                return Unit
            }


            5 -> {
                // The builder starts from the previous rendering's value, a MultiCaseCallback of
                // kind 4 built from the two captured values maps it, and a new rendering is built
                // from the builder.
                val prevRendering = arg as Jq.f_2
                val stateBuilder = Jq.f_2.a_2()
                stateBuilder.a = prevRendering.a
                val viewStateUpdate = MultiCaseCallback(4, this.primary as Jq.e_2, this.secondary as Jq.x_2)
                stateBuilder.a = viewStateUpdate.invoke(stateBuilder.a) as Jq.g_2
                return Jq.f_2(stateBuilder)
            }

            6 -> {
                val currentState = arg as Tq.b_2
                // Loading is true only when the captured status equals LOADING; a null status
                // counts as not loading.
                val loading = (this.primary as Kp.P_2?) == Kp.P_2.LOADING
                val count = (this.secondary as ConversationScreenView).a.y.a.l
                return Tq.b_2(count, loading)
            }

            8 -> {
                // A null booking list is treated as empty, so the drive-up result can still be
                // published.
                val bookings = arg as List<*>?
                val driveUpResult = this.secondary as DriveUpSearchResult
                var res: Any? = null

                // The loop stops at the first booking whose listing id matches the drive-up
                // listing, so later bookings for that listing are not looked at.
                for (element in bookings ?: emptyList<Any?>()) {
                    if ((element as Booking).listing.id == driveUpResult.listingId) {
                        res = element
                        break
                    }
                }

                val booking = res as Booking?
                if (booking == null || booking.status != BookingStatus.ACTIVE) {
                    val homeViewModel = this.primary as HomeViewModel
                    if (homeViewModel.locationManager.lastKnownLocation() != null) {
                        val location = homeViewModel.locationManager.lastKnownLocation()!!
                        if (location.accuracy < 20f) {
                            homeViewModel.liveEvents.value = driveUpResult
                        }
                    }
                }
                return Unit
            }

            9 -> {
                val lifecycleEvent = arg as Lifecycle.Event

                // Only ON_RESUME registers listeners; every other lifecycle event does nothing and
                // yields Unit.
                if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
                    val accessibility = this.primary as androidx.compose.material3.internal.Listener
                    val accessibilityManager = this.secondary as AccessibilityManager

                    // isEnabled is copied before the listener is registered, so the value is
                    // current without waiting for a change callback.
                    accessibility.e.value = accessibilityManager.isEnabled
                    accessibilityManager.addAccessibilityStateChangeListener(accessibility)

                    val touchExplorationListener = accessibility.g
                    // The touch exploration listener is optional; when it is null that
                    // registration is skipped.
                    if (touchExplorationListener != null) {
                        touchExplorationListener.a.value =
                            accessibilityManager.isTouchExplorationEnabled
                        accessibilityManager.addTouchExplorationStateChangeListener(
                            touchExplorationListener
                        )
                    }
                    // The services listener is only set up on API level 33 and later, and only
                    // when it is non-null.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val servicesListener = accessibility.i
                        if (servicesListener != null) {
                            servicesListener.a.value =
                                androidx.compose.material3.internal.Listener.e(accessibilityManager)
                            servicesListener.b.value =
                                androidx.compose.material3.internal.Listener.m(accessibilityManager)
                            androidx.compose.material3.internal.Listener.Api33Impl.a(
                                accessibilityManager,
                                Eh.c_2.a(servicesListener)
                            )
                        }
                    }
                }

                return Unit
            }

            10 -> {
                // The captured function maps the incoming value, and the result is set as the
                // MediatorLiveData value, which LiveData requires on the main thread.
                val block = this.secondary as (Any?) -> Any?
                val mapped = block.invoke(arg)
                (this.primary as androidx.lifecycle.MediatorLiveData<Any?>).value = mapped
                return Unit
            }

            11 -> {
                // The vehicle state may be null and goes unchanged to applyVehicleFieldState
                // together with both LiveData objects; its result is returned.
                val vehicleState = arg as VehicleFieldState?
                return applyVehicleFieldState(
                        this.primary as androidx.lifecycle.MediatorLiveData<Any?>,
                        this.secondary as androidx.lifecycle.MutableLiveData<Any?>,
                        vehicleState)
            }

            12 -> {
                val checked = arg as Boolean
                // The new checked value goes with the controller and its state to the
                // same-as-shipping UI helper, whose result is returned.
                return SameAsShippingElementUIKt.a(this.primary as SameAsShippingController, this.secondary as androidx.compose.runtime.State<Boolean>, checked)
            }

            14 -> {
                val placeItem = arg as PlaceItem

                val searchLocationViewModel = this.primary as SearchLocationViewModel

                val ampli = searchLocationViewModel.ampli
                // The event is sent before toggleFavourite is called, and the captured callback
                // gets the same place item only after that call returns.
                val event = n5.z_2()

                event.O = "favourite search clicked"
                // Spreading two empty arrays into mutableMapOf gives an empty map.
                event.P = mutableMapOf(*arrayOf<Pair<String, Any?>>(), *arrayOf<Pair<String, Any?>>())

                n5.g_2.o(ampli, event)

                searchLocationViewModel.toggleFavourite(placeItem)

                (this.secondary as (PlaceItem) -> Any?).invoke(placeItem)

                return Unit
            }

            16 -> {
                val params = arg as Map<String, Boolean?>
                val permissionsState = this.primary as v7.c_2

                // For each key, c() is called on the first holder whose a equals that key, and
                // only when the map's value for the key is non-null; keys with no holder are
                // skipped.
                for (s in params.keys) {
                    val permissionHolder = (permissionsState.a as Iterable<*>)
                        .firstOrNull { (it as v7.e_2).a == s } as v7.e_2?

                    if (permissionHolder != null && params[s] != null)
                        permissionHolder.c()
                }

                (this.secondary as (Map<String, Boolean?>) -> Any?).invoke(params)

                return Unit
            }

            else -> {
                // The default case, which also takes any kind not listed, re-navigates a back
                // stack entry; a null destination yields null.
                val backStackEntry = arg as androidx.navigation.NavBackStackEntry
                val destination = backStackEntry.d
                var result: Any? = null
                if (destination != null) {
                    val arguments = backStackEntry.v
                    val bundle = arguments.a()
                    val navOptions = this.secondary as androidx.navigation.NavOptions?
                    val navigator = this.primary as androidx.navigation.Navigator<androidx.navigation.NavDestination>
                    // A null return from navigator.c yields null, the same destination reuses the
                    // existing entry, and any other destination gets a new entry built through
                    // navigator.b() with a fresh arguments bundle.
                    val target = navigator.c(destination, bundle, navOptions)
                    if (target != null) {
                        result = if (target == destination)
                            backStackEntry
                        else
                            navigator.b().a(target, target.g(arguments.a()))
                    }
                }
                return result
            }
            0 -> {
                val scope1 = arg as Placeable.PlacementScope
                // The links are measured with the wrapper's enabled check, and a null result
                // places nothing.
                val enabledLambda = (this.secondary as MeasurePolicyWrapper).isEnabled

                val outPlaceables = TextLinkLayout.measureLinks(this.primary as List<*>, enabledLambda)

                if (outPlaceables != null) {
                    for (index in 0 until outPlaceables.size) {
                        val pair = outPlaceables[index] as Pair<*, *>
                        val placeable = pair.component1() as Placeable
                        val offsetProvider = pair.component2() as Function0<*>?

                        val pos = if (offsetProvider != null)
                            (offsetProvider.invoke() as androidx.compose.ui.unit.IntOffset).a
                        else
                            0L

                        Placeable.PlacementScope.w(scope1, placeable, pos)
                    }
                }
                return Unit
            }

