// Cases of the R8-merged TwoArgDispatcher that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import androidx.compose.runtime.Composer
import app.ui.dispatch.DriverBookingDetailsViewModel
import app.compose.lambdas.schemedContent
import app.dialog.action.DialogAction
import app.places.search.LandingViewModel
import app.ui.components.Dimens
import app.ui.field.textField
import app.ui.state.FieldState
import app.ui.text.TextMapper
import app.user.PaymentMethodsCallback
import app.user.UserViewModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
            /**
             * Each case casts the target and the extra arguments and either draws a composable
             * with the composer passed as the first argument, or updates a view model or callback.
             * The composable cases (0, 2 and the default) pass flags built by Dimens.updateFlags.
             */
            0 -> {
                val composer = o1 as Composer
                renderText(target as TextMapper, composer, Dimens.updateFlags(1))
            }

            1 -> with(target as UserViewModel) {
                // Stores the new user, possibly null, before refreshState runs, so the refresh
                // reads the updated value.
                userData.value = o1 as User?
                refreshState()
            }

            2 -> {
                val composer = o1 as Composer
                schemedContent(
                    target as androidx.compose.ui.Modifier,
                    composer,
                    Dimens.updateFlags(7),
                )
            }

            3 -> {
                val booking = o1 as Booking?
                val landingState = (target as LandingViewModel).landingState
                val value = landingState.value
                // Copies the landing state with the new active pickup; when no state is set, the
                // value stays null and the booking is dropped.
                landingState.value = value?.copy(
                    activePickup = booking,
                )
            }

            6 -> {
                val user = o1 as User?
                val callback = target as PaymentMethodsCallback
                // A loaded user yields its payment methods (an empty list if none) and no error; a
                // null user yields no list and the second argument as the error.
                if (user != null) {
                    callback.invoke(
                        user.paymentMethods ?: emptyList(),
                        null
                    )
                } else callback.invoke(
                        null,
                        o2 as Throwable?
                    )
            }

            7 -> (target as DriverBookingDetailsViewModel).onBookingLoaded(
                o1 as Booking?,
            )

            /**
             * Invokes the dialog action with no arguments.
             */
            8 -> (target as DialogAction).invoke()

            else -> {
                // Every case number not listed, including 4 and 5, draws the text field for the
                // given state.
                val composer = o1 as Composer
                textField(
                    target as FieldState,
                    composer,
                    Dimens.updateFlags(7),
                )
            }
