/*
 * One class carries several unrelated callbacks and picks among them with the kind fixed at
 * construction. It can be passed as a plain function or registered as a LiveData Observer. primary
 * and secondary hold the captured context, and each branch casts them to the types it expects.
 * Kind 4 shows or dismisses a progress dialog. Kind 7 refreshes which checkout fields are enabled.
 * Kind 13 lays out the listing-details action bar and free-upgrade label from a DailyDeal. Every
 * other kind inserts a recent-search row through an SQLite connection, and each branch returns
 * Unit.
 */
package app.callbacks

import android.view.View
import com.soldevex.driveup.search.ui.view.SearchDriveUpActivity
import app.help.ViewVisibility
import app.listing.barrier.ListingDetailsExtras
import app.providers2.DailyDeal
import app.providers2.DurationType
import app.providers2.deal
import app.providers2.isFreeUpgrade
import app.searchparking.ui.bindSearchTimes
import com.soldevex.feature.listing.ui.activity.ListingDetailsActivity
import com.soldevex.feature.searchparking.data.model.SearchQuery
import com.soldevex.feature.searchparking.data.model.SearchTimes
import parking.search.model.isDriveUp
import parking.search.model.isReservableJpListing
import app.checkout3.PreBookCheckoutViewModelBase
import app.payment.intent.UserManager
import app.search.RecentSearchDaoImpl
import app.search.RecentSearchEntity
import checkout.state.PaymentFieldState
import com.soldevex.feature.checkout.data.model.updatePaymentFieldEnabledState
import com.soldevex.feature.checkout.data.model.updatePersonalDetailsEnabledState
import com.soldevex.feature.checkout.data.model.updateVehicleFieldEnabledState

class SwitchLambda(val kind: Int, val primary: Any?, val secondary: Any?) : Function1<Any?, Any?>, androidx.lifecycle.Observer<Any?> {

    /**
     * Forwarding to invoke lets the same instance observe LiveData. The Unit result is dropped.
     */
    override fun onChanged(value: Any?) {
        invoke(value)
    }

    override fun invoke(arg: Any?): Any? {
        when (this.kind) {
            4 -> {
                // arg must be a non-null Boolean, or the cast throws.
                val show = arg as Boolean
                val activity = this.primary as SearchDriveUpActivity
                if (show) {
                    activity.dialogHandler.showProgressDialog()

                    // The keyboard controller is optional and is only hidden when the dialog is
                    // shown.
                    val keyboardController = this.secondary as androidx.compose.ui.platform.SoftwareKeyboardController?

                    if (keyboardController != null)
                        keyboardController.hide()
                } else {
                    activity.dialogHandler.dismiss()
                }
                return Unit
            }

            7 -> {
                val fieldState = arg as PaymentFieldState
                val viewModel = this.primary as PreBookCheckoutViewModelBase
                val personalDetails = viewModel.personalDetailsFieldViewModel.uiState
                val userManager = this.secondary as UserManager

                // All three updates use the same UserManager. Only the personal-details and
                // vehicle updates also take the new field state; the payment update ignores it.
                personalDetails.updatePersonalDetailsEnabledState(userManager, fieldState)
                viewModel.vehicleFieldViewModel5.stateLiveData.updateVehicleFieldEnabledState(userManager, fieldState)
                viewModel.paymentFieldViewModel.paymentState.updatePaymentFieldEnabledState(userManager)

                return Unit
            }

            13 -> {
                val dailyDeal = arg as DailyDeal?
                val extras = this.secondary as ListingDetailsExtras?
                val evMode = if (extras != null) extras.evMode ?: false else false

                val detailsActivity = this.primary as ListingDetailsActivity

                val binding = detailsActivity.binding

                val showActions = detailsActivity.detailsViewModel.isDetailsActionVisible()
                val actionContainer = binding.containerDetailsAction

                if (showActions) {
                    val currentSearchResult = detailsActivity.detailsViewModel.searchResult.value
                    ViewVisibility.show(actionContainer)

                    val secondaryButton = binding.secondaryButton

                    // This is true only when the deal has at least one alternative duration, its
                    // deal type is ALL_DAY and evMode is off. For example, a deal with two
                    // alternatives, type ALL_DAY and evMode false gives true.
                    val isAllDayDeal = if (dailyDeal != null &&
                        !(dailyDeal.alternativeBookingDurations.data as Collection<*>).isEmpty()
                    ) {
                        dailyDeal.deal()?.type == DurationType.ALL_DAY && !evMode
                    } else {
                        false
                    }

                    // The secondary button is always shown for an all-day deal. Otherwise it is
                    // shown only when the result type is drive-up.
                    secondaryButton.visibility = if (!isAllDayDeal) {
                        val type = currentSearchResult?.parkingSearchResult?.type
                        if (type != null && type.isDriveUp()) View.VISIBLE else View.GONE
                    } else {
                        View.VISIBLE
                    }

                    // The type is checked only for all-day deals. A non-null type implies a
                    // non-null search result, so the `!!` below holds whenever the price text is
                    // chosen.
                    val reservableType = if (isAllDayDeal) currentSearchResult?.parkingSearchResult?.type else null
                    val btnText = if (reservableType != null && reservableType.isReservableJpListing())
                        secondaryButton.context.getString(
                            2132083324, currentSearchResult!!.parkingSearchResult.getPrice().formatted
                        )
                    else
                        secondaryButton.context.getText(2132083571)

                    secondaryButton.text = btnText

                    val primaryButton = binding.primaryButton

                    val checkoutExtras = detailsActivity.detailsViewModel.listingModel
                    val checkoutFlag = if (checkoutExtras != null) checkoutExtras.allowCheckout else false

                    // && binds tighter than ||, so checkoutFlag alone shows the primary button.
                    // For example, a null listing with allowCheckout true still shows it.
                    val allowCheckout = currentSearchResult?.listing != null &&
                        !currentSearchResult.parkingSearchResult.unavailable || checkoutFlag

                    if (allowCheckout)
                        ViewVisibility.show(primaryButton)
                    else
                        ViewVisibility.hide(primaryButton)
                } else {
                    ViewVisibility.hide(actionContainer)
                }

                // isFreeUpgrade accepts the nullable deal, so this line runs even when dailyDeal
                // is null.
                binding.labelFreeUpgrade.visibility = if (!dailyDeal.isFreeUpgrade()) View.GONE else View.VISIBLE

                if (dailyDeal.isFreeUpgrade()) {
                    val searchTimesBinding = detailsActivity.binding.bottomBar

                    // The rebuilt query only changes what the bottom bar displays; the view
                    // model's query is left as it was. This path needs a non-null current query
                    // and a non-null deal.
                    val currentSearchQuery = detailsActivity.detailsViewModel.searchQuery.value!! as SearchQuery
                    val start = dailyDeal.deal()!!.start
                    val end = dailyDeal.deal()!!.end
                    // All other query fields are kept, and the times become an HourlyDaily range
                    // from the deal's start to its end.
                    val searchQuery = currentSearchQuery.copy(searchTimes = SearchTimes.HourlyDaily(start, end))

                    searchTimesBinding.bindSearchTimes(searchQuery, detailsActivity.searchParkingTextFactory)
                }
                return Unit
            }


            else -> {
                // Here arg must be the SQLiteConnection the insert runs on.
                val connection = arg as androidx.sqlite.SQLiteConnection
                val insertAdapter = (this.primary as RecentSearchDaoImpl).__converter
                val entity = this.secondary as RecentSearchEntity
                // nullif turns a bound id of 0 into NULL. INSERT OR ABORT stops the statement on a
                // constraint conflict such as a duplicate id.
                val sql = "INSERT OR ABORT INTO `recent_searches` (`id`,`locationName`,`latitude`,`longitude`,`placeId`,`searchType`,`startTimeMillis`,`endTimeMillis`,`monthlyOptionOrdinal`,`monthlySelectedDays`,`createdAtMillis`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"
                val statement = connection.prepare(sql)
                // use closes the prepared statement even if bind or step throws.
                statement.use {
                    // The converter must bind values in the same order as the eleven listed
                    // columns.
                    insertAdapter.bind(it, entity)
                    it.step()
                }
                return Unit
            }

        }
    }
}
