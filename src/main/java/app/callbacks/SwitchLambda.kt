package app.callbacks

import app.checkout3.PreBookCheckoutViewModelBase
import app.payment.intent.UserManager
import app.search.RecentSearchDaoImpl
import app.search.RecentSearchEntity
import checkout.state.PaymentFieldState
import com.soldevex.feature.checkout.data.model.updatePaymentFieldEnabledState
import com.soldevex.feature.checkout.data.model.updatePersonalDetailsEnabledState
import com.soldevex.feature.checkout.data.model.updateVehicleFieldEnabledState

/**
 * Behaviour is chosen by kind; primary and secondary are cast per branch, so wrong types for a
 * kind fail with ClassCastException only at invoke time. Every kind above 16 falls through to the
 * last branch.
 */
class SwitchLambda(val kind: Int, val primary: Any?, val secondary: Any?) : Function1<Any?, Any?>, androidx.lifecycle.Observer<Any?> {

    override fun onChanged(value: Any?) {
        invoke(value)
    }

    override fun invoke(arg: Any?): Any? {
        when (this.kind) {

            7 -> {
                val fieldState = arg as PaymentFieldState
                val viewModel = this.primary as PreBookCheckoutViewModelBase
                val personalDetails = viewModel.personalDetailsFieldViewModel.uiState
                val userManager = this.secondary as UserManager

                // Personal details and vehicle field both take the new payment state, while the
                // payment field is updated from userManager alone.
                personalDetails.updatePersonalDetailsEnabledState(userManager, fieldState)
                viewModel.vehicleFieldViewModel5.stateLiveData.updateVehicleFieldEnabledState(userManager, fieldState)
                viewModel.paymentFieldViewModel.paymentState.updatePaymentFieldEnabledState(userManager)

                return Unit
            }

            else -> {
                val connection = arg as androidx.sqlite.SQLiteConnection
                val insertAdapter = (this.primary as RecentSearchDaoImpl).__converter
                val entity = this.secondary as RecentSearchEntity
                // nullif(?, 0) turns an id of 0 into NULL, so an unsaved entity does not insert 0
                // as its id. OR ABORT fails the statement on a constraint conflict.
                val sql = "INSERT OR ABORT INTO `recent_searches` (`id`,`locationName`,`latitude`,`longitude`,`placeId`,`searchType`,`startTimeMillis`,`endTimeMillis`,`monthlyOptionOrdinal`,`monthlySelectedDays`,`createdAtMillis`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"
                val statement = connection.prepare(sql)
                // use closes the statement even if binding or the step throws.
                statement.use {
                    insertAdapter.bind(it, entity)
                    it.step()
                }
                return Unit
            }

        }
    }
}
