/*
 * Lays out the booking actions inside an animated-content slot. invoke pads the start, top and end
 * by padding with no bottom inset and fills the full width. It passes that modifier, 1.0f,
 * Colors.error and the shapes' c value to m0.s_2.a. The result goes to S0.U4_2.a with Color.White,
 * and the content argument there is a BookingActionsContent built from the same booking, actions
 * and onSettings and passed through d1.f_2.c with composer.
 */
package app.booking.ui3

import app.checkout.ui.Colors
import kotlin.jvm.functions.Function3
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import home.viewmodel.HomeViewModel
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp

class BookingActionsAnimatedContent(
    val padding: Dp,
    val booking: Booking,
    val actions: HomeViewModel,
    val onSettings: () -> Unit
) : Function3<androidx.compose.animation.AnimatedContentScope, androidx.compose.runtime.Composer, Int, Unit> {

    override fun invoke(animatedVisibilityScope: androidx.compose.animation.AnimatedContentScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        val modifierCompanion = androidx.compose.ui.Modifier
        val modifierSize = modifierCompanion.padding(start = padding, top = padding, end = padding).fillMaxWidth(1.0f)
        val borderColor = Colors.error
        val localShapes = S0.A4_2.a
        // The shapes value is read from composer twice, here and again as the second argument
        // below, and its c value is passed both times.
        val modifierBackground = m0.s_2.a(modifierSize, 1.0f, borderColor, (composer.consume(localShapes) as androidx.compose.material3.Shapes).c)
        S0.U4_2.a(
            modifierBackground,
            (composer.consume(localShapes) as androidx.compose.material3.Shapes).c,
            androidx.compose.ui.graphics.Color.White,
            0L,
            0.0f,
            0.0f,
            null,
            d1.f_2.c(-345357960, BookingActionsContent(booking, actions, onSettings), composer),
            composer,
            12583296,
            120
        )
    }
}
