/*
 * Callback that rebuilds the picker items in DurationPickerViewModel's state once tariffs for a
 * space arrive. With no tariffs it uses the default list. When the space's displayTariff is set,
 * it shows the tariffs themselves; otherwise it shows hourly periods up to 24 h, with an optional
 * leading fractional tariff. The result is written back with loading cleared.
 */
package listing.picker

import app.picker.model.MoreThanMaxItem
import app.picker.model.PickerItem
import app.picker.model.TariffItem
import app.picker.model.TimePeriodItem
import kotlin.jvm.functions.Function3
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import data.model.response.TariffMeta
import org.joda.time.Period
import payment.Tariff
import payment.hasSessionTariffs
import payment.milliseconds

internal class PickerItemsUpdater(
    private val viewModel: DurationPickerViewModel,
    private val space: JpListing
) : Function3<List<Tariff>?, TariffMeta?, Throwable?, Unit> {

    override fun invoke(tariffs: List<Tariff>?, meta: TariffMeta?, error: Throwable?) {
        val prev = viewModel.state.value
        // If the state is null, next is null and the state is set to null.
        val next = prev?.run {
            val pickerItems = when {
                tariffs == null || tariffs.isEmpty() -> DurationPickerViewModel.buildPickerItems()
                else -> {
                    if (space.displayTariff) {
                        tariffs.mapTo(ArrayList<PickerItem>(), ::TariffItem).apply {
                            if (!tariffs.hasSessionTariffs()) {
                                // The open-ended item takes the last tariff's duration, cut from
                                // Long to Int milliseconds.
                                add(MoreThanMaxItem(Period.millis(tariffs.last().milliseconds().toInt())))
                            }
                        }
                    } else {
                        ArrayList<PickerItem>().apply {
                            var hourFrom = 1

                            // Add fractional tariff
                            val firstTariff = tariffs.first()
                            // A first tariff with minutes is shown as is. Hourly items then start
                            // at the whole hours of its duration plus one hour: 30 min gives 1 h,
                            // and 90 min gives 2.5 h, which truncates to 2 h.
                            if (firstTariff.minutes != null) {
                                add(TariffItem(firstTariff))
                                // Hourly items start after the hours covered by the fractional tariff
                                hourFrom = Period.millis(firstTariff.milliseconds().toInt())
                                    .plusHours(1)
                                    .toStandardHours()
                                    .hours
                            }

                            // Add hourly periods
                            for (hours in hourFrom until 25) {
                                // This covers hourFrom to 24 h. If hourFrom is above 24, no hourly
                                // items are added.
                                add(TimePeriodItem(Period.millis(3600000 * hours)))
                            }

                            // Add an open-ended item after the last hourly period
                            when (val lastItem = last()) {
                                is TimePeriodItem -> add(MoreThanMaxItem(lastItem.timePeriod))
                            }
                        }
                    }
                }
            }

            // copy keeps the selection and the other fields and changes only the loading flag and
            // the items.
            copy(isLoading = false, pickerItems = pickerItems)
        }

        // LiveData value assignment uses setValue, so this callback must run on the main thread.
        viewModel.state.value = next
    }

}
