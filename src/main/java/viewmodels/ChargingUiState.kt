package viewmodels

/**
 * The charging screen's states. The first group is what the charging view model posts; the second group is what
 * the charging screen lays its buttons out for (start, still charging, starting, confirm the poll, end the
 * session, no power, go home).
 */
    sealed class ChargingUiState {
        class ChargeAvailable(val charging: Boolean) : ChargingUiState()
        object ChargeFailed :ChargingUiState()
        object TryAgainPrompt :ChargingUiState()
        object RetryTimedOut :ChargingUiState()
        object ChargeRetrying :ChargingUiState()
        object ChargeStarted :ChargingUiState()
        object ChargeStartFailed :ChargingUiState()
        object ChargeStopFailed :ChargingUiState()

        object StartCharging : ChargingUiState()
        object StillCharging : ChargingUiState()
        object StartingCharge : ChargingUiState()
        object ConfirmPoll : ChargingUiState()
        object EndSession : ChargingUiState()
        object NoPower : ChargingUiState()
        object GoHome : ChargingUiState()
    }
