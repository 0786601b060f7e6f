// Cases of the R8-merged DispatchFunction that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import app.booking3.ConsentInfo
import app.booking3.ConsentName
import app.booking3.toAbbreviatedDayOfWeek
import app.ui.components.DrawerValue
import app.ui.components.SheetDefaults
import app.ui.components.SheetValue
import com.google.maps.android.compose.q
import com.stripe.android.core.model.Country
import com.stripe.android.core.networking.MarkdownParser
import com.stripe.android.link.serialization.PopupPayload
import com.stripe.android.model.parsers.ConsumerSessionLookupJsonParser
import com.stripe.android.paymentsheet.addresselement.AddressFormController
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionViewState
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.DefaultCvcRecollectionInteractor
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor
import com.stripe.android.uicore.elements.CountryConfig
import com.stripe.android.uicore.elements.SameAsShippingController
import events.UiEvent
import fonts.FontVariations
import items.ItemModel
import json.JsonConfigBuilder
import maps.ClusterMarker
import params.ParamsFactory
import ui.animation.AnimationFactory
import ui.animation.KeyframeAnimation
import ui.layout.PixelOffset
import ui.semantics.SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import ui.text.StyledText
import ui.text.TextSavers
import ui.text.TimeConstants
import ui.textfield.BaselineLayout
import ui.textstyle.GeometricTransform
import ui.transition.AnimationSpecFactory
import ui.transition.TransitionScope
            /**
             * Same placement as ConverterFunction case 0, but measured from the last baseline. A
             * last baseline of 50 in a size 56 high gives (0, -6), and no baseline gives null.
             */
            0 -> {
                val type = p1 as BaselineLayout
                val n = type.lastBaseline()
                if (n == null) {
                    null
                } else {
                    val left = type.size
                    val abbreviatedDayOfWeek = TimeConstants.value
                    // The low 32 bits of the packed size hold the height.
                    val daysOfWeek = PixelOffset(0, n.toInt() - (left and 0xffffffffL).toInt())
                    daysOfWeek
                }
            }
            /**
             * Enter transition on the same 700 and 0 tween that ConverterFunction case 1 uses for
             * its exit.
             */
            1 -> {
                val rightToLeftSwipeTransitionSpec = p1 as TransitionScope
                AnimationSpecFactory.enterTransition(AnimationFactory.tween(700, 0, null, 6), 2)
            }
            /**
             * Returns the argument itself after the ItemModel cast.
             */
            2 -> p1 as ItemModel
            /**
             * Passes the integer to toAbbreviatedDayOfWeek and returns its result.
             */
            3 -> toAbbreviatedDayOfWeek(p1 as Int)
            /**
             * Cases 4, 9 and 11 only cast the argument and return Unit. A wrong type throws
             * ClassCastException.
             */
            4 -> {
                val items = p1 as List<*>
                Unit
            }
            /**
             * Cases 6 and 7 answer true for every sheet or drawer value that passes the cast.
             */
            6 -> {
                val sheetValue = p1 as SheetValue
                val elevation = SheetDefaults.elevation
                true
            }
            7 -> {
                val drawerValue = p1 as DrawerValue
                val materialValue = androidx.compose.material.a_2.a
                true
            }
            8 -> p1 as zendesk.ui.android.conversation.quickreply.a_2
            9 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                Unit
            }
            /**
             * Applies the helper's flag to the semantics receiver and returns Unit.
             */
            10 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                SemanticsHelper.applyFlag(semantics)
                Unit
            }
            11 -> {
                val event = p1 as UiEvent
                Unit
            }
            /**
             * Rebuilds a transform from a saved list of two numbers. Any Number works, since each
             * goes through toFloat, so [1, 0.5] gives (1.0f, 0.5f). Fewer than two entries throws
             * IndexOutOfBoundsException, and a non-number entry throws ClassCastException.
             */
            12 -> {
                val destination = p1 as List<*>
                val date = (destination.get(0) as Number).toFloat()
                val x = (destination.get(1) as Number).toFloat()
                GeometricTransform(date, x)
            }
            /**
             * Restores the saved spans in list order, so the result keeps the saved sequence. The
             * capacity is set to the saved list's size, so the ArrayList does not grow while
             * filling.
             */
            13 -> {
                val selection = p1 as List<*>
                val destination = ArrayList<StyledText.Span>(selection.size)

                for (element in selection) {
                    val saver = TextSavers.spanSaver
                    // A saved false or null entry restores to nothing.
                    val span = if (element == false || element == null) {
                        null
                    } else {
                        (saver.restore as (Any?) -> Any?).invoke(element) as StyledText.Span
                    }
                    destination.add(span!!)
                }
                destination
            }
            /**
             * Hands back an iterator over the sequence. Nothing in the sequence is evaluated until
             * the caller iterates.
             */
            14 -> (p1 as Sequence<*>).iterator()
            /**
             * Formats a font variation setting as its name in single quotes, one space, then the
             * text of its value.
             */
            15 -> {
                val caption = p1 as FontVariations.Setting
                "'${caption.name()}' ${caption.value()}"
            }
            16 -> PopupPayload.a(p1 as JsonConfigBuilder)
            /**
             * Cases 17 and 18 set only the keyframe duration, 150 and 200 respectively, and leave
             * the rest of the builder as it was.
             */
            17 -> {
                val keyframes = p1 as KeyframeAnimation.Builder
                keyframes.durationMillis = 150
                Unit
            }
            18 -> {
                val animatedBackgroundColor = p1 as KeyframeAnimation.Builder
                animatedBackgroundColor.durationMillis = 200
                Unit
            }
            /**
             * Negates half the value using integer division, which truncates toward zero: 7 gives
             * -3 and -7 gives 3.
             */
            19 -> {
                val value = p1 as Int
                -value / 2
            }
            /**
             * Cases 20 to 28 cast the argument to the type the callee takes and return the
             * callee's result.
             */
            20 -> q(p1 as ClusterMarker)
            21 -> MarkdownParser.c(p1 as MatchResult)
            22 -> ConsumerSessionLookupJsonParser.a(p1 as JsonConfigBuilder)
            23 -> AddressFormController.c(p1 as Map<*, *>)
            24 -> PaymentSheetScreen.ManageSavedPaymentMethods.i(p1 as ManageScreenInteractor.State)
            25 -> DefaultCvcRecollectionInteractor.a(p1 as CvcRecollectionViewState)
            26 -> CountryConfig.b(p1 as Country)
            27 -> SameAsShippingController.a(p1 as Boolean?)
            /**
             * Kind 5 and every unlisted kind fall past this case to the last branch. That branch
             * must get a ConsentInfo and answers false only when its name is ConsentName.UNKNOWN.
             */
            28 -> ParamsFactory(p1 as Map<*, *>)
            else -> if ((p1 as ConsentInfo).name == ConsentName.UNKNOWN) false else true
