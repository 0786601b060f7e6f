/*
 * Drives the charging screen for a booking by starting and stopping charging through the
 * repository and polling the charging status. It publishes a ChargingUiState and an EvChargeStatus
 * as LiveData. Network calls run on the repository's dispatcher inside viewModelScope, and results
 * are posted back with postValue. Polling is chained: a status fetch may call scheduleRetry, which
 * waits and fetches again. startCharging needs chargerRequest set first, while stopCharging and
 * scheduled polls read the booking id from bookingLiveData.
 */
package app.ui.dispatch

import app.viewstate.setMaterialError
import app.viewstate.hide
import com.soldevex.jp.R

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.booking.flow.BookingChargingStatusFetch
import app.booking.flow.BookingRepository
import app.booking.flow.StartChargingCoroutine
import app.booking.flow.StopChargingCoroutine
import app.dialog5.InfoDialog
import app.ev.domain.Charger
import app.ev.domain.ChargingStatus
import app.ev.domain.EvChargeStatus
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.networkutil.ApiResult
import com.soldevex.networkutil.exceptions.ApiException
import com.soldevex.networkutil.exceptions.RetrofitException
import featureflags.ApiErrorMessages
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import ui.viewmodel.BaseViewModel

class ChargingViewModel(
    context: Application,
    private val bookingRepository: BookingRepository
) : BaseViewModel() {
    /**
     * Its id is sent as the port when starting; while it is null, startCharging does nothing.
     */
    var chargerRequest: Charger? = null
    sealed class ChargingUiState {
        class ChargeAvailable(val charging: Boolean) : ChargingUiState()
        object ChargeFailed :ChargingUiState()
        object TryAgainPrompt :ChargingUiState()
        object RetryTimedOut :ChargingUiState()
        object ChargeRetrying :ChargingUiState()
        object ChargeStarted :ChargingUiState()
        object ChargeStartFailed :ChargingUiState()
        object ChargeStopFailed :ChargingUiState()
    }

    private val appContext = context
    val bookingLiveData = MutableLiveData<Booking?>()
    /**
     * Starts with an empty EvChargeStatus so observers have a value before the first fetch; an
     * empty one is posted again after a stop, an error or a failure.
     */
    private val chargingStateLiveData = MediatorLiveData<EvChargeStatus>().apply { value = EvChargeStatus() }
    val chargingState: MediatorLiveData<EvChargeStatus> = chargingStateLiveData

    private val uiStateLiveData = MutableLiveData<ChargingUiState>()
    val uiState: MutableLiveData<ChargingUiState> = uiStateLiveData

    /**
     * scheduleRetry cancels the previous job before launching a new one, so only the newest
     * scheduled poll survives.
     */
    var retryJob: Job? = null

    /**
     * Waits, then re-fetches status for the current booking, using id -1 when none is loaded. Only
     * the 30 second delay, used when a start is past its deadline, also posts RetryTimedOut before
     * fetching.
     */
    private fun scheduleRetry(delayMillis: Long) {
        retryJob?.cancel()
        retryJob = null
        retryJob = viewModelScope.launch {
            delay(delayMillis)
            if (delayMillis == 30_000L) {
                uiStateLiveData.postValue(ChargingUiState.RetryTimedOut)
            }
            getCurrentChargingStatus(bookingLiveData.value?.id ?: -1)
        }
    }

    /**
     * Resets the charging status and posts TryAgainPrompt, then shows a dialog whose retry button
     * calls startCharging for the same booking; the done button gets no listener here.
     */
    private fun tryChargingAgain(bookingId: Int) {
        chargingStateLiveData.postValue( EvChargeStatus())
        uiStateLiveData.postValue(ChargingUiState.TryAgainPrompt)
        val tryAgainAction = { startCharging(bookingId) }
        val infoDialog = InfoDialog.Builder()
            .titleResId(R.string.message_title)
            .messageResId(R.string.error_retry_charging)
            .positiveButtonResId(R.string.button_retry)
            .positiveListener { tryAgainAction() }
            .negativeButtonResId(R.string.button_done)
        showBuilder(infoDialog)
    }

    /**
     * Keeps only the charging speed from the fetched status and drops every other field.
     */
    private fun withChargingSpeed(result: ApiResult.SuccessResult<EvChargeStatus>) =
        EvChargeStatus(chargingSpeed = result.value.chargingSpeed)


    /**
     * Fetches the status once and branches on it; STARTING, STARTED and a 404 schedule the next
     * poll, while the other outcomes end the chain.
     */
    fun getCurrentChargingStatus(bookingId: Int) { viewModelScope.launch {
        when (val result = withContext(bookingRepository.dispatcher) { BookingChargingStatusFetch(bookingRepository, bookingId).fetch() }){
            is ApiResult.SuccessResult -> {
                with(result.value) {
                    when(status) {
                        ChargingStatus.STARTING -> {
                            // Still starting more than 30 minutes after the start was requested
                            val retryDeadline = startRequestedAt?.plusMinutes(30)
                            // Example: a start requested at 10:00 gives a deadline of 10:30. A
                            // fetch at 10:31 polls again in 30 s and posts ChargeRetrying, while a
                            // fetch at 10:10 polls in 5 s and posts ChargeStarted. A null start
                            // time counts as not overdue.
                            val retry = retryDeadline != null && retryDeadline < DateTime()
                            scheduleRetry(if(retry) 30_000L else 5_000L)
                            uiStateLiveData.postValue(if(retry) ChargingUiState.ChargeRetrying else ChargingUiState.ChargeStarted)
                            chargingStateLiveData.postValue(withChargingSpeed(result))
                            }
                        ChargingStatus.STARTED -> {
                            chargingStateLiveData.postValue(this)
                            // Reads the current value so ChargeFailed is posted only when it is
                            // not already set.
                            if(uiStateLiveData.value !is ChargingUiState.ChargeFailed) {
                                uiStateLiveData.postValue(ChargingUiState.ChargeFailed)
                            }
                            scheduleRetry(10_000L)

                            }
                        ChargingStatus.FAILED -> tryChargingAgain(bookingId)
                        else -> {
                            // If the previous status carried with this fetch had failed, the retry
                            // prompt is shown instead of the available state.
                            if(previous?.status == ChargingStatus.FAILED) {
                                tryChargingAgain(bookingId)
                            } else {

                                // The flag is true when the day-of-month property of the previous
                                // stop request equals that of now. It is false when there was no
                                // previous stop.
                                val uiState = ChargingUiState.ChargeAvailable(previous?.stopRequestedAt?.dayOfMonth() == DateTime().dayOfMonth())
                                uiStateLiveData.postValue(uiState)
                                chargingStateLiveData.postValue(withChargingSpeed(result))
                            }
                        }

                    }
                }
            }
            is ApiResult.ErrorResult -> {
                // A 404 schedules another fetch in 10 s without showing an error. Any other error
                // shows a message whose retry re-fetches for the current booking.
                when(result.error) {
                    is RetrofitException ->
                    if((result.error as RetrofitException).errorCode == 404) scheduleRetry(10_000) else {
                        showErrorWithAction(throwable = result.error, message = null, retryAction = { getCurrentChargingStatus(bookingLiveData.value?.id ?: -1) })
                    }
                    else -> showErrorWithAction(throwable = result.error, message = null, retryAction = { getCurrentChargingStatus(bookingLiveData.value?.id ?: -1) })
                }
                // Every error, 404 included, resets the screen to not charging and clears the
                // status.
                uiStateLiveData.postValue(ChargingUiState.ChargeAvailable(false))
                chargingStateLiveData.postValue(EvChargeStatus())

            }
        }
    } }


    /**
     * On success it posts ChargeStarted and begins polling after 5 s, so the first status fetch
     * then sets the actual state.
     */
    fun startCharging(bookingId: Int) {
        chargerRequest?.let {charger ->
            showLoading()
            val port = charger.id
            viewModelScope.launch {
                when (val result = withContext(bookingRepository.dispatcher) {
                    StartChargingCoroutine(bookingRepository, bookingId, port)()
                }) {
                    is ApiResult.SuccessResult -> {

                        uiStateLiveData.postValue(ChargingUiState.ChargeStarted)
                        scheduleRetry(5_000L)

                    }
                    is ApiResult.ErrorResult -> {
                        when(result.error) {
                            is ApiException -> {
                                // Error code 40001 shows a dialog with the message built by
                                // ApiErrorMessages. Every other error shows an error whose retry
                                // calls startCharging again; both cases then post
                                // ChargeStartFailed.
                                if((result.error as ApiException).apiError.code == 40001)
                                    showBuilder(InfoDialog.Builder()
                                        .titleResId(R.string.message_title)
                                        .fromHtml(
                                            ApiErrorMessages.getErrorMessage(
                                                result.error as ApiException,
                                                appContext
                                            )
                                        )
                                        .positiveButtonResId(R.string.button_confirm))
                                else
                                setMaterialError( error = result.error, title = R.string.error_start_charging, retryCallback = { startCharging(bookingId) } )
                            }
                            else -> setMaterialError( error = result.error, title = R.string.error_start_charging, retryCallback = { startCharging(bookingId) } )
                        }
                        uiStateLiveData.postValue(ChargingUiState.ChargeStartFailed)
                    }
                }
                // Runs after both branches and dismisses the loading shown before the launch.
                hide()
            }
        }
    }


    /**
     * Needs a loaded booking. On success the passed flag becomes the ChargeAvailable state and the
     * status is cleared. On failure ChargeStopFailed is posted, with a retry that repeats the same
     * call.
     */
    fun stopCharging(charging: Boolean) {
        bookingLiveData.value?.let {
            showLoading()
            val bookingId = it.id

            viewModelScope.launch {
                when (val result = withContext(bookingRepository.dispatcher) { StopChargingCoroutine(bookingRepository, bookingId)() }) {
                    is ApiResult.SuccessResult -> {
                        uiStateLiveData.postValue(ChargingUiState.ChargeAvailable(charging))
                        chargingStateLiveData.postValue(EvChargeStatus())
                    }
                    is ApiResult.ErrorResult -> {
                        setMaterialError(error = result.error, title = R.string.message_error_generic, retryCallback = { stopCharging(charging) })
                        uiStateLiveData.postValue(ChargingUiState.ChargeStopFailed)
                        }
                    }
                hide()
            }
        }
    }
}
