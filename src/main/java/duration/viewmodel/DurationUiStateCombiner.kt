/*
 * Builds the DurationOption for the duration selector from the tariff list, the selected row index
 * and any duration the user typed. Each tariff becomes a DurationState row, up to four quick picks
 * are chosen from those rows, and the typed duration is checked against the listing's minimum and
 * maximum. The selected tariff is either the typed duration or the tariff at the selected index.
 * Before returning, combine emits a cleared DurationError event on the view model's stateFlow.
 */
package duration.viewmodel

import app.camera3.FeatureFlagKey
import app.listing.data.countryCodeOrDefault
import data.model.response.DurationInputType
import duration.model.DurationState
import duration.model.DurationTariffs
import duration.model.VehicleItemState
import duration.viewmodel.DurationSelectViewModel.DurationError
import duration.viewmodel.DurationSelectViewModel.DurationEvent
import duration.viewmodel.DurationSelectViewModel.DurationOption
import duration.viewmodel.DurationSelectViewModel.SimpleDurationSelectionInfo
import kotlin.math.roundToInt
import payment.Tariff
import payment.fromPenniesToPrice

internal class DurationUiStateCombiner(
    private val viewModel: DurationSelectViewModel
) {
    suspend fun combine(
        tariffs: DurationTariffs,
        selectedVehicle: VehicleItemState?,
        selectedIndex: Int,
        providedDuration: Int,
        canEdit: Boolean
    ): DurationOption {
        val currency = viewModel.listing.currency
        val allTariffs = tariffs.tariffs
        // A tariff without sessionEnd is open-ended; when one exists, no quick picks are shown.
        val infinityTariff = allTariffs.firstOrNull { it.sessionEnd == null }
        val hasInfinitySession = infinityTariff != null
        val durations = mutableListOf<DurationState>()
        allTariffs.forEachIndexed { index, tariff ->
            val price = tariff.price?.let { it.fromPenniesToPrice(currency) }
            val lastTariff = index == allTariffs.lastIndex
            // The last row always gets null minutes, whatever the last tariff holds.
            val duration = tariff.minutes.takeUnless { lastTariff }
            val priceText = price?.formatted.orEmpty()
            // isUnknownDuration is set only on a last tariff with no minutes when no open-ended
            // tariff exists.
            val durationState = DurationState(
                minutes = duration,
                price = priceText,
                selected = selectedIndex == index,
                isUnknownDuration = lastTariff && tariff.minutes == null && !hasInfinitySession,
                title = tariff.displayCopy,
            )
            durations.add(durationState)
        }
        val selectedDurationState = durations.getOrNull(selectedIndex)

        // At most four durations are shown as quick picks
        val listed = mutableListOf<DurationState>()
        // This is the last index, not the count: five rows give 4, take the first branch and list
        // only the first four rows.
        val totalDurations = durations.lastIndex
        when {
            totalDurations <= 4 -> listed.addAll(durations.take(4))
            // Default tariffs with six or more rows show fixed picks of 30, 60, 120 and 180
            // minutes, each selected when it equals the selected row's minutes.
            tariffs is DurationTariffs.DefaultTariffs -> {
                val selectedMinutes = selectedDurationState?.minutes
                listed.add(DurationState(minutes = 30.0, selected = 30.0 == selectedMinutes))
                listed.add(DurationState(minutes = 60.0, selected = 60.0 == selectedMinutes))
                listed.add(DurationState(minutes = 120.0, selected = 120.0 == selectedMinutes))
                listed.add(DurationState(minutes = 180.0, selected = 180.0 == selectedMinutes))
            }
            else -> {
                // Picks spread over the list: with 10 rows totalDurations is 9, giving indexes 0,
                // 3 (2.97 rounded), 6 (5.94 rounded) and 8, the second-to-last row.
                listed.add(durations.first())
                listed.add(durations[(totalDurations * 0.33).roundToInt()])
                listed.add(durations[(totalDurations * 0.66).roundToInt()])
                listed.add(durations[durations.size - 2])
            }
        }

        // True only when the selected row is the unknown last duration and has no title; a missing
        // selection counts as false.
        val hasUnknownDuration = selectedDurationState?.let {
            it.isUnknownDuration && it.title == null
        } == true

        // Clears any earlier error state before the new option is built.
        viewModel.stateFlow.emit(DurationEvent.DurationError(false))

        val simpleSelectionInfo = tariffs as? DurationTariffs.ListingTariffs
        // Only listing tariffs carry an input type; default tariffs fall back to DETAILED.
        val durationInputType = simpleSelectionInfo?.durationInputType ?: DurationInputType.DETAILED
        val isSimpleSelector = durationInputType == DurationInputType.SIMPLE
        // The variant flag is read only for the SIMPLE selector.
        val simpleSelectionVariant = if (isSimpleSelector) {
            viewModel.featureFlags.get(
                FeatureFlagKey(FeatureFlagKey.Variant.SCROLLER, "duration_selector_variant")
            )
        } else {
            null
        }
        // 43200 minutes = 30 days
        val maxBookingLength = viewModel.splitMinutes(viewModel.listing.maxBookingLengthMinutes ?: 43200)
        val minBookingLength = simpleSelectionInfo?.minDuration ?: 0
        // A SIMPLE selector without a positive minimum uses 10 minutes, so a typed 5 is flagged as
        // too short.
        val minDuration = if (isSimpleSelector && minBookingLength <= 0) 10 else minBookingLength
        val minDurationSplit = viewModel.splitMinutes(minDuration)
        val noOfMinutesDurationIsTooShort = durationInputType == DurationInputType.SIMPLE && providedDuration < minDuration
        val noOfMinutesDurationOverLimit = durationInputType == DurationInputType.SIMPLE && providedDuration.let {
            // Recombines the split maximum into minutes; both bound checks apply only to the
            // SIMPLE input type.
            val maxDurationMinutes = (maxBookingLength.days * 24 * 60) + (maxBookingLength.hours * 60) + (maxBookingLength.minutes)
            it > maxDurationMinutes
        }

        // A typed duration wins over the selected tariff but yields no tariff when it is out of
        // bounds; otherwise selectedIndex must lie within allTariffs, or the indexing throws.
        val maybeTariff = if (providedDuration > 0) {
            if (!noOfMinutesDurationIsTooShort && !noOfMinutesDurationOverLimit) Tariff(minutes = providedDuration.toDouble()) else null
        } else if (allTariffs.isNotEmpty()) {
            allTariffs[selectedIndex]
        } else {
            null
        }
        // If both checks fail, the over-limit error wins.
        val error = when {
            noOfMinutesDurationOverLimit -> DurationError.EXCEEDS_MAX_STAY
            noOfMinutesDurationIsTooShort -> DurationError.LESS_THAN_MINIMUM
            else -> null
        }
        // With no tariff, the selected duration splits as zero minutes.
        val maybeTariffDuration = maybeTariff?.minutes?.toInt() ?: 0
        // visibleDurations is empty whenever an open-ended tariff exists, and pricing is available
        // only with a tariff and no error.
        return DurationOption(
            countryCode = viewModel.listing.countryCodeOrDefault(),
            selectedVehicle = selectedVehicle,
            showEditableTime = simpleSelectionInfo != null && !hasUnknownDuration && simpleSelectionInfo.durationInputType == DurationInputType.DETAILED,
            durations = durations,
            visibleDurations = if (hasInfinitySession) emptyList() else listed,
            canEdit = canEdit,
            selectedTariff = maybeTariff,
            maxBookingLength = maxBookingLength,
            minDuration = minDurationSplit,
            selectedDuration = viewModel.splitMinutes(maybeTariffDuration),
            simpleDurationSelectionInfo = SimpleDurationSelectionInfo(
                durationInputType = durationInputType,
                durationSelectVariant = simpleSelectionVariant,
            ),
            durationError = error,
            pricingAvailable = maybeTariff != null && error == null,
        )
    }
}
