// Cases of the R8-merged DispatchingCallback that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import actions.FallbackAction
import android.net.Uri
import android.view.View
import app.activityresult.SwitchedCallback
import app.checkout.navigation.StartStopCheckoutNavigator
import com.soldevex.common.ui.activity.WebViewActivity
import com.soldevex.feature.bookings.ui.activity.DriverBookingDetailsActivity
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import com.stripe.android.model.SourceParams
import com.stripe.android.networking.StripeApiRepository
import com.stripe.android.paymentelement.embedded.manage.ManageActivity
import com.stripe.android.uicore.navigation.KeyboardControllerKt
import app.ui.dispatch.DriverBookingDetailsViewModel
import app.dialog5.SheetDialog
import app.callbacks.ActionCallback
import kotlin.jvm.internal.Ref
import app.listing2.ListingItemsLambda
import app.vehicles.lambda.VehicleListItems
import app.booking.charging.BookingAction
import app.bookings.ui.CallbackHandler
import app.bookings.ui.DurationValues
import sessions.isActiveStartStopSession
import app.login.DeferredAction
import checkout.ui.viewmodel.VehicleSearchViewModel
import app.ui7.WebViewState
import zendesk.ui.android.conversation.textcell.TextCellView
import kotlinx.coroutines.launch
import androidx.compose.ui.semantics.contentDescription
        0 -> {
            // Case 0 sets the text resource of the sheet button passed in and gives it a
            // DeferredAction built from the controller and the view model.
            val button = observer as SheetDialog.SheetBuilder.SheetButton
            button.textRes = 2132083372
            val viewModel = second as DriverBookingDetailsViewModel
            val controller = first as BookingController
            button.onClick = DeferredAction(1, controller, viewModel)
            Unit
        }
        1 -> {
            val newValue = observer as String
            // Any text that does not parse as an Int becomes 0. For example, "12" gives 12, while
            // "1a" or empty text gives 0. The number is then passed with the current hours and
            // minutes.
            val number = newValue.toIntOrNull() ?: 0
            val values = second as DurationValues
            (first as (Any?, Any?, Any?) -> Any?)(number, values.hours, values.minutes)
            Unit
        }
        2 -> {
            val receiver = observer as androidx.compose.ui.semantics.SemanticsPropertyReceiver
            // The description joins the two captured strings with a colon. For example, "Duration"
            // and "2 h" give "Duration: 2 h".
            run { receiver.contentDescription = (first as String) + ": " + (second as String) }
            Unit
        }
        3 -> {
            val option = observer as MonthlyOption
            (first as androidx.compose.runtime.MutableState).setValue(option)
            (second as (Any?) -> Any?)(option)
            Unit
        }
        4 -> {
            val field = observer as List<*>
            (first as (Any?, Any?) -> Any?)(field, second as dq.b_2.c_2)
            Unit
        }
        5 -> {
            // Case 5 returns a new rendering and leaves the input unchanged. The field copied into
            // the builder is replaced by what CallbackHandler(3, message, state) returns for it,
            // and a non-Nq.b_2 result makes the cast throw.
            val rendering = observer as Nq.a_2
            val builder = Nq.a_2.a_3()
            builder.a = rendering.a
            val state = second as Nq.b_2
            val message = first as dq.b_2.g_2
            val update = CallbackHandler(3, message, state)
            builder.a = update.invoke(builder.a) as Nq.b_2
            Nq.a_2(builder)
        }
        6 -> {
            val rendering = observer as xq.c_2
            val builder = rendering.a()
            val article = second as Op.h_2.c_2
            // The builder comes from the rendering itself. It gets an ActionCallback over the
            // article and two fields from the screen before a new rendering is built.
            builder.a(ActionCallback(13, article))
            val screen = first as Op.b_2
            builder.b = screen.H
            builder.c = screen.J
            xq.c_2(builder)
        }
        7 -> {
            val vehicle = observer as Vehicle
            (second as androidx.compose.runtime.MutableState).setValue(false)
            (first as CallbackHandler).invoke(vehicle)
            Unit
        }
        8 -> {
            val rendering = observer as vq.c_2
            val builder = vq.c_2.a_2()
            builder.a = rendering.a
            builder.c = rendering.b
            builder.b = rendering.c
            builder.d = rendering.d
            val cell = second as vq.a_2
            val view = first as TextCellView
            val update = SwitchedCallback(6, cell, view)
            // Only the copied d is used as input, passed through SwitchedCallback(6, cell, view).
            // The values in a, b and c are then overwritten with values from the view.
            builder.d = update.invoke(builder.d) as vq.d_2
            builder.a = view.a.c
            builder.c = view.a.d
            builder.b = view.a.f
            vq.c_2(builder)
        }
        9 -> {
            // This case resolves a typeface for the request. For a font-list family, it first
            // keeps only the fonts whose weight and style both equal the request's. If none match,
            // it narrows to fonts of the same style (or all fonts when none has that style) and
            // picks one fallback weight. The chosen fonts are then loaded in order.
            val resolver = first as X1.v_2
            val request = second as androidx.compose.ui.text.font.TypefaceRequest
            val onAsyncCompletion = observer as Function1<*, *>
            val fontListAdapter = resolver.d
            val platformFontLoader = resolver.a
            val createDefaultTypeface = resolver.f
            val fontFamily = request.a
            var result: Any? = null
            if (fontFamily is androidx.compose.ui.text.font.FontListFontFamily) {
                val fonts: List<androidx.compose.ui.text.font.Font> = fontFamily.e
                val weight = request.b
                val style = request.c
                var matching = ArrayList<androidx.compose.ui.text.font.Font>(fonts.size)
                for (i in 0 until fonts.size) {
                    val font = fonts[i]
                    if (font.b() == weight && font.c() == style) {
                        matching.add(font)
                    }
                }
                if (matching.isEmpty()) {
                    val sameStyle = ArrayList<androidx.compose.ui.text.font.Font>(fonts.size)
                    for (i in 0 until fonts.size) {
                        val font = fonts[i]
                        if (font.c() == style) {
                            sameStyle.add(font)
                        }
                    }
                    // A style with no fonts does not end the search. The weight fallback then runs
                    // over every font in the family.
                    val candidates: List<androidx.compose.ui.text.font.Font> = if (sameStyle.isNotEmpty()) sameStyle else fonts
                    val targetWeight = weight.a
                    // For weights below 400, for example a target of 300 with candidates 200 and
                    // 500, the closest lighter weight (200) wins. With only 500 and 700, the
                    // closest heavier one (500) is used. An exact weight stops the scan at once.
                    if (weight.compareTo(androidx.compose.ui.text.font.FontWeight.W400) < 0) {
                        // Light request: closest lighter weight first, then closest heavier one
                        var lighter: androidx.compose.ui.text.font.FontWeight? = null
                        var heavier: androidx.compose.ui.text.font.FontWeight? = null
                        for (i in 0 until candidates.size) {
                            val candidate = candidates[i].b()
                            if (candidate.a < targetWeight) {
                                if (lighter == null || candidate.a > lighter.a) {
                                    lighter = candidate
                                }
                            } else {
                                if (candidate.a <= targetWeight) {
                                    lighter = candidate
                                    heavier = lighter
                                    break
                                }
                                if (heavier == null || candidate.a < heavier.a) {
                                    heavier = candidate
                                }
                            }
                        }
                        if (lighter == null) {
                            lighter = heavier
                        }
                        matching = ArrayList(candidates.size)
                        for (i in 0 until candidates.size) {
                            val font = candidates[i]
                            if (font.b() == lighter) {
                                matching.add(font)
                            }
                        }
                    } else {
                        val mediumWeight = androidx.compose.ui.text.font.FontWeight.W500
                        // For weights above 500 the preference flips. For example, a target of 600
                        // with 400 and 800 picks 800, and with only 400 it picks 400.
                        if (weight.compareTo(mediumWeight) > 0) {
                            // Bold request: closest heavier weight first, then closest lighter one
                            var lighter: androidx.compose.ui.text.font.FontWeight? = null
                            var heavier: androidx.compose.ui.text.font.FontWeight? = null
                            for (i in 0 until candidates.size) {
                                val candidate = candidates[i].b()
                                if (candidate.a < targetWeight) {
                                    if (lighter == null || candidate.a > lighter.a) {
                                        lighter = candidate
                                    }
                                } else {
                                    if (candidate.a <= targetWeight) {
                                        lighter = candidate
                                        heavier = lighter
                                        break
                                    }
                                    if (heavier == null || candidate.a < heavier.a) {
                                        heavier = candidate
                                    }
                                }
                            }
                            if (heavier != null) {
                                lighter = heavier
                            }
                            matching = ArrayList(candidates.size)
                            for (i in 0 until candidates.size) {
                                val font = candidates[i]
                                if (font.b() == lighter) {
                                    matching.add(font)
                                }
                            }
                        } else {
                            // Regular request: search up to the medium weight, then above it
                            var lighter: androidx.compose.ui.text.font.FontWeight? = null
                            var heavier: androidx.compose.ui.text.font.FontWeight? = null
                            for (i in 0 until candidates.size) {
                                val candidate = candidates[i].b()
                                // For weights 400 to 500, the first pass only looks at fonts up to
                                // 500 and prefers the closest heavier one there. For example, a
                                // target of 400 with 300, 500 and 700 picks 500, and with 300 and
                                // 700 it picks 300.
                                if (candidate.a <= mediumWeight.a) {
                                    if (candidate.a < targetWeight) {
                                        if (lighter == null || candidate.a > lighter.a) {
                                            lighter = candidate
                                        }
                                    } else {
                                        if (candidate.a <= targetWeight) {
                                            lighter = candidate
                                            heavier = lighter
                                            break
                                        }
                                        if (heavier == null || candidate.a < heavier.a) {
                                            heavier = candidate
                                        }
                                    }
                                }
                            }
                            if (heavier != null) {
                                lighter = heavier
                            }
                            matching = ArrayList(candidates.size)
                            for (i in 0 until candidates.size) {
                                val font = candidates[i]
                                if (font.b() == lighter) {
                                    matching.add(font)
                                }
                            }
                            // This runs only when no candidate weighs 500 or less. It then takes
                            // the lightest weight of at least 500, so a target of 400 with 600 and
                            // 700 gives 600.
                            if (matching.isEmpty()) {
                                val lowerBound: androidx.compose.ui.text.font.FontWeight? = androidx.compose.ui.text.font.FontWeight.W500
                                var lighterAbove: androidx.compose.ui.text.font.FontWeight? = null
                                var heavierAbove: androidx.compose.ui.text.font.FontWeight? = null
                                for (i in 0 until candidates.size) {
                                    val candidate = candidates[i].b()
                                    if (lowerBound == null || candidate.a >= lowerBound.a) {
                                        if (candidate.a < targetWeight) {
                                            if (lighterAbove == null || candidate.a > lighterAbove.a) {
                                                lighterAbove = candidate
                                            }
                                        } else {
                                            if (candidate.a <= targetWeight) {
                                                lighterAbove = candidate
                                                heavierAbove = lighterAbove
                                                break
                                            }
                                            if (heavierAbove == null || candidate.a < heavierAbove.a) {
                                                heavierAbove = candidate
                                            }
                                        }
                                    }
                                }
                                if (heavierAbove != null) {
                                    lighterAbove = heavierAbove
                                }
                                matching = ArrayList(candidates.size)
                                for (i in 0 until candidates.size) {
                                    val font = candidates[i]
                                    if (font.b() == lighterAbove) {
                                        matching.add(font)
                                    }
                                }
                            }
                        }
                    }
                }
                val cache = fontListAdapter.a
                val count = matching.size
                var index = 0
                var pendingFonts: MutableList<androidx.compose.ui.text.font.Font>? = null
                // The loop walks the matched fonts in order and stops at the first one that yields
                // a typeface, keeping every font it passes that still needs an asynchronous load.
                // When the list runs out, createDefaultTypeface supplies the initial typeface.
                while (true) {
                    val pair: Pair<MutableList<androidx.compose.ui.text.font.Font>?, Any?>
                    if (index < count) {
                        val font = matching[index]
                        val loadingStrategy = font.a()
                        // Only the values 0, 1 and 2 are handled; any other value throws
                        // IllegalStateException.
                        if (loadingStrategy != 0) {
                            if (loadingStrategy == 1) {
                                // Both cache lookups run while holding the lock on cache.c. When a
                                // lookup misses, the font is loaded and the result is stored back
                                // through X1.p_2.a, even when it is null.
                                val cached = synchronized(cache.c) {
                                    val key = X1.p_2.b_2(font, null)
                                    cache.a.c(key) ?: cache.b.d(key)
                                }
                                val loaded: Any?
                                if (cached != null) {
                                    loaded = cached.a
                                } else {
                                    // A failed load counts as no font
                                    loaded = runCatching { platformFontLoader.b(font) }.getOrNull()
                                    X1.p_2.a(cache, font, platformFontLoader, loaded)
                                }
                                // A null load, from the cache or a failed load, skips to the next
                                // font instead of ending the search.
                                if (loaded == null) {
                                    index++
                                    continue
                                }
                                val typeface = X1.E_2.a(request.d, loaded, font, request.b, request.c)
                                pair = Pair(pendingFonts, typeface)
                            } else {
                                if (loadingStrategy != 2) {
                                    throw IllegalStateException("Unknown font type $font")
                                }
                                val key = X1.p_2.b_2(font, null)
                                val cached = synchronized(cache.c) {
                                    cache.a.c(key) ?: cache.b.d(key)
                                }
                                // The font is not loaded here. It is queued and the scan moves on,
                                // so a later font may still give the typeface to use until the
                                // queued fonts are loaded.
                                if (cached == null) {
                                    // Not cached yet: load it asynchronously later
                                    if (pendingFonts == null) {
                                        pendingFonts = mutableListOf(font)
                                    } else {
                                        pendingFonts.add(font)
                                    }
                                    index++
                                    continue
                                }
                                val loaded = cached.a
                                if (loaded == null) {
                                    index++
                                    continue
                                }
                                val typeface = X1.E_2.a(request.d, loaded, font, request.b, request.c)
                                pair = Pair(pendingFonts, typeface)
                            }
                        } else {
                            val cached = synchronized(cache.c) {
                                val key = X1.p_2.b_2(font, null)
                                cache.a.c(key) ?: cache.b.d(key)
                            }
                            val loaded: Any?
                            if (cached != null) {
                                loaded = cached.a
                            } else {
                                // When this value is 0, a failed load falls back to the default
                                // typeface. A null load is also replaced by the default, so this
                                // branch always ends the loop with a typeface.
                                loaded = try {
                                    platformFontLoader.b(font)
                                } catch (e: Exception) {
                                    createDefaultTypeface.invoke(request)
                                }
                                X1.p_2.a(cache, font, platformFontLoader, loaded)
                            }
                            val typeface = loaded ?: createDefaultTypeface.invoke(request)
                            val synthesized = X1.E_2.a(request.d, typeface, font, request.b, request.c)
                            pair = Pair(pendingFonts, synthesized)
                        }
                    } else {
                        val typeface = createDefaultTypeface.invoke(request)
                        pair = Pair(pendingFonts, typeface)
                    }
                    val pending = pair.component1()
                    val initial = pair.component2()
                    // With no pending fonts, the initial typeface becomes the result through
                    // X1.Y_2.b_2. Otherwise it is wrapped in X1.Y_2.a_2 around a loader that gets
                    // the pending fonts, the initial typeface, the request, the cache,
                    // onAsyncCompletion and the platform loader.
                    if (pending == null) {
                        result = X1.Y_2.b_2(initial, true)
                        break
                    }
                    val asyncLoader = X1.o_2(pending, initial, request, fontListAdapter.a, onAsyncCompletion, platformFontLoader)
                    // UNDISPATCHED starts the coroutine at once, on the current thread, until its
                    // first suspension. That work happens before this case returns.
                    fontListAdapter.b.launch(start = kotlinx.coroutines.CoroutineStart.UNDISPATCHED, block = X1.A_2(asyncLoader, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                    result = X1.Y_2.a_2(asyncLoader)
                    break
                }
            } else {
                result = null
            }
            // Reached when the family is not androidx.compose.ui.text.font.FontListFontFamily. Null and X1.r_2 use the platform default for
            // the weight and style, and androidx.compose.ui.text.font.LoadedFontFamily supplies its own typeface. Any other family throws.
            if (result == null) {
                val platformAdapter = resolver.e
                val family = request.a
                val platformTypefaces = platformAdapter.a
                val style = request.c
                val weight = request.b
                result = when {
                    family == null || family is X1.r_2 -> X1.Y_2.b_2(platformTypefaces.a(weight, style), true)
                    family is androidx.compose.ui.text.font.GenericFontFamily -> X1.Y_2.b_2(platformTypefaces.b(family, weight, style), true)
                    family is androidx.compose.ui.text.font.LoadedFontFamily -> X1.Y_2.b_2(family.e.a, true)
                    else -> null
                } ?: throw IllegalStateException("Could not load font")
            }
            result
        }
        10 -> {
            // A non-null booking is passed to the callback with null as its second argument. A
            // null booking runs the fallback action instead.
            val booking = observer as Booking?
            if (booking != null) {
                (first as (Any?, Any?) -> Any?)(booking, null)
            } else {
                (second as FallbackAction).invoke()
            }
            Unit
        }
        11 -> {
            // Cases 11 to 13 only cast their captured values and forward them, with observer last,
            // to static members of the library classes. They return what those members return.
            val params = second as SourceParams
            val result = observer as Result<*>
            StripeApiRepository.O(first as StripeApiRepository, params, result)
        }
        12 -> {
            val value = observer as androidx.compose.ui.layout.LayoutCoordinates
            ManageActivity.U(first as androidx.compose.ui.unit.Density, second as androidx.compose.runtime.MutableState, value)
        }
        13 -> {
            val scope = observer as V0.Q_2
            KeyboardControllerKt.b(first as View, second as androidx.compose.runtime.MutableState, scope)
        }
        14 -> {
            // One lazy item is registered per list entry, with null keys and VehicleListItems
            // drawing each row from the same list and view model.
            val scope = observer as androidx.compose.foundation.lazy.LazyListScope
            val items = first as List<*>
            val size = items.size
            val viewModel = second as VehicleSearchViewModel
            val content = VehicleListItems(items, viewModel)
            androidx.compose.foundation.lazy.LazyListScope.g(scope, size, null, androidx.compose.runtime.internal.ComposableLambdaImpl(-2077202444, true, content), 6)
            Unit
        }
        16 -> {
            // Here observer is only cast, so a value of another type throws ClassCastException
            // before anything happens. The entry is added through state.a, true is written to
            // state.b, and both are then passed to ui.animation.P_2.
            observer as V0.Q_2
            val state = first as androidx.compose.animation.core.InfiniteTransition
            val holder = state.a
            val entry = second as androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState
            holder.b(entry)
            state.b.setValue(true)
            ui.animation.P_2(state, entry)
        }
        17 -> {
            // As in case 16, the cast only checks observer's type. The transition and its deferred
            // animation are passed on to k0.x0_2.
            observer as V0.Q_2
            val state = first as androidx.compose.animation.core.Transition
            val entry = second as androidx.compose.animation.core.Transition.DeferredAnimation
            k0.x0_2(state, entry)
        }
        18 -> {
            val uri = observer as Uri
            val ref = first as Ref.ObjectRef<*>
            (ref.element as WebViewState).url = uri.toString()
            val state = ref.element as WebViewState
            state.hasNavigated = true
            state.isTitleOverridden = true
            state.title = (second as WebViewActivity).getString(2132085611)
            Unit
        }
        19 -> {
            val scope = observer as androidx.compose.foundation.lazy.LazyListScope
            val items = first as List<*>
            val size = items.size
            val onClick = second as (Any?) -> Any?
            val content = ListingItemsLambda(onClick, items, size)
            androidx.compose.foundation.lazy.LazyListScope.g(scope, size, null, androidx.compose.runtime.internal.ComposableLambdaImpl(-1999543610, true, content), 6)
            Unit
        }
