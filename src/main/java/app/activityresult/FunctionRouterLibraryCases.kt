// Cases of the R8-merged FunctionRouter that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import androidx.compose.runtime.State
import com.stripe.android.databinding.StripePaymentAuthWebViewActivityBinding
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.networking.StripeApiRepository
import com.stripe.android.paymentsheet.paymentdatacollection.polling.QrCodeWebViewKt
import com.stripe.android.ui.core.cardscan.CardScanGoogleLauncher
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.testTag
        1 -> {
            // Case 1 fills a home page menu node's semantics. owner supplies the state description
            // and extra the content description, and the node is marked as a button with a fixed
            // test tag.
            val scope = p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
            scope.stateDescription = owner as String
            run { scope.contentDescription = extra as String }
            scope.role = Role.Button
            scope.testTag = "homePageMenu"
            Unit
        }
        2 -> {
            // Case 2 searches extra's list b for the first entry whose d equals the clicked
            // option's a and passes it to owner. first throws NoSuchElementException when no entry
            // matches.
            val clickedOption = p1 as Oq.a_2
            val selected = (extra as dq.b_2.h_2).b.first { (it as ip.w_2.f_2).d == clickedOption.a }
            (owner as (Any?) -> Unit).invoke(selected)
            Unit
        }
        3 -> {
            val command = p1 as androidx.compose.ui.text.input.EditCommand
            // Case 3 formats one edit command as a line. The command identical to owner, compared
            // by reference, gets " > " and every other command gets three spaces, so the lines
            // stay aligned.
            val prefix = if ((owner as androidx.compose.ui.text.input.EditCommand?) === command) " > " else "   "
            // Text commands report only the text length and cursor position, never the text
            // itself. Several commands fall back to their own toString, and an unrecognised
            // subclass is named by its simple class name or "{anonymous EditCommand}".
            val description = when (command) {
                is androidx.compose.ui.text.input.CommitTextCommand -> "CommitTextCommand(text.length=${command.a.d.length}, newCursorPosition=${command.b})"
                is androidx.compose.ui.text.input.SetComposingTextCommand -> "SetComposingTextCommand(text.length=${command.a.d.length}, newCursorPosition=${command.b})"
                is androidx.compose.ui.text.input.SetComposingRegionCommand -> command.toString()
                is androidx.compose.ui.text.input.DeleteSurroundingTextCommand -> command.toString()
                is androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand -> command.toString()
                is androidx.compose.ui.text.input.SetSelectionCommand -> command.toString()
                is androidx.compose.ui.text.input.FinishComposingTextCommand -> "FinishComposingTextCommand()"
                is androidx.compose.ui.text.input.BackspaceCommand -> "BackspaceCommand()"
                is androidx.compose.ui.text.input.MoveCursorCommand -> "MoveCursorCommand(amount=${command.a})"
                is androidx.compose.ui.text.input.DeleteAllCommand -> "DeleteAllCommand()"
                else -> "Unknown EditCommand: " + (command::class.simpleName ?: "{anonymous EditCommand}")
            }
            prefix + description
        }
        /**
         * Cases 4 to 6 forward their three arguments, cast to the types the library's static
         * helpers take.
         */
        4 -> StripeApiRepository.k(owner as ConfirmPaymentIntentParams, extra as StripeApiRepository, p1 as com.stripe.android.core.networking.ApiRequest.Options)
        5 -> QrCodeWebViewKt.b(owner as kotlin.jvm.internal.Ref.ObjectRef, extra as State, p1 as StripePaymentAuthWebViewActivityBinding)
        6 -> CardScanGoogleLauncher.Companion.a(owner as CardScanGoogleLauncher, extra as Function1<Any?, Any?>, p1 as androidx.activity.result.ActivityResult)
        else -> {
            val scope = p1 as androidx.compose.ui.layout.Placeable.PlacementScope
            val node = owner as s0.b0_2
            // The packed offset holds x in the high 32 bits and y in the low 32 bits, so
            // 0x0000000A00000014 gives x 10 and y 20.
            val offset = node.L.invoke(scope).a
            val placeable = extra as androidx.compose.ui.layout.Placeable
            // When node.M is true the placeable is placed through z; otherwise it goes through G
            // with the same x and y.
            if (node.M) {
                androidx.compose.ui.layout.Placeable.PlacementScope.z(scope, placeable, (offset shr 32).toInt(), (0xffffffffL and offset).toInt())
            } else {
                androidx.compose.ui.layout.Placeable.PlacementScope.G(scope, placeable, (offset shr 32).toInt(), (0xffffffffL and offset).toInt(), null, 12)
            }
            Unit
        }
