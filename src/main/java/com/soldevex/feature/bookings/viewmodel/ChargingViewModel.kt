/*
 * Runs a charging screen by polling a booking's charging status through BookingRepository and
 * turning each result into a ChargingState and a ChargingInfo for observers.
 * getCurrentChargingStatus fetches on the IO dispatcher, then on the main coroutine sets the state
 * and usually schedules the next poll through restartPolling. restartPolling keeps one pending
 * polling job and reads bookingLiveData only when it fires. startCharging needs session set and
 * stopCharging needs bookingLiveData set; while these are null, the calls do nothing. Errors go
 * either to handleError with a retry action or to a dialog, and the state moves to a failed or
 * idle value.
 */
package com.soldevex.feature.bookings.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.soldevex.networkutil.ApiResult
import app.ui4.BaseViewModel
import charging.ChargingInfo
import charging.ChargingSession
import app.ev.domain.ChargingStatus
import com.soldevex.data.task.ErrorMessages
import com.soldevex.data.task.JpRequest
import com.soldevex.data.task.RetrofitRequest
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.jp.R
import dialog.MessageDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.checkout.ui2.ClickHandler
import org.joda.time.DateTime
import app.booking.flow.BookingRepository
import retry.RetryConnection
import com.soldevex.networkutil.exceptions.RetrofitException

class ChargingViewModel(
    private val application: Application,
    private val bookingRepository: BookingRepository,
) : BaseViewModel() {

    /**
     * The single delayed refresh; each restartPolling replaces it, so polls never stack.
     */
    private var pollingJob: Job? = null

    /**
     * Must be set before startCharging, which sends its id with the start request.
     */
    var session: ChargingSession? = null

    val bookingLiveData = MutableLiveData<Booking>()
    private val chargingInfoLiveData = MediatorLiveData<ChargingInfo>()
    val chargingInfo: LiveData<ChargingInfo> = chargingInfoLiveData
    private val uiStateLiveData = MutableLiveData<ChargingState>()
    val uiState: LiveData<ChargingState> = uiStateLiveData

    sealed class ChargingState {
        object Charging : ChargingState()
        class StopRequested(val stopRequested: Boolean) : ChargingState()
        object Idle : ChargingState()
        object Disconnected : ChargingState()
        object StartingSoon : ChargingState()
        object Starting : ChargingState()
        object StartFailed : ChargingState()
        object StopFailed : ChargingState()
    }

    /**
     * Seeds an empty ChargingInfo so observers have a value before the first poll.
     */
    init {
        chargingInfoLiveData.value = ChargingInfo()
    }

    /**
     * Cancels any pending poll and starts one that waits delayMs, then polls whatever booking
     * bookingLiveData holds at that moment; if none is set, the polling chain stops.
     */
    private fun restartPolling(delayMs: Long) {
        pollingJob?.cancel()
        pollingJob = null
        pollingJob = viewModelScope.launch {
            // Wait, then refresh the status of the current booking
            delay(delayMs)
            bookingLiveData.value?.let { getCurrentChargingStatus(it.id) }
        }
    }

    /**
     * Clears the info, resets the state to Idle and shows a dialog whose Try again button is wired
     * to a RetryConnection for this ViewModel and booking. No poll is scheduled here.
     */
    private fun showConnectionError(bookingId: Int) {
        chargingInfoLiveData.postValue(ChargingInfo())
        uiStateLiveData.postValue(ChargingState.Idle)
        val retry = RetryConnection(this, bookingId)
        val builder = MessageDialog.DialogConfig().apply {
            title(R.string.ev_unable_to_connect_charger_title)
            message(R.string.ev_unable_to_connect_charger_body)
            positiveText = R.string.try_again
            positiveListener = ClickHandler(retry)
            negativeButton(R.string.dismiss, null)
        }
        showDialog(builder)
    }

    /**
     * Keeps only the charging speed; every other field takes ChargingInfo's defaults.
     */
    private fun copyWithChargingSpeed(oldInfo: ChargingInfo) = ChargingInfo(
        chargingSpeed = oldInfo.chargingSpeed
    )

    /**
     * Fetches one status and maps it to state and info. Every branch except FAILED schedules the
     * next poll.
     */
    fun getCurrentChargingStatus(bookingId: Int) {
        viewModelScope.launch {
            when (
                val result = withContext(bookingRepository.dispatchers.io()) {
                    bookingRepository.fetchChargingStatus(bookingId)
                }
            ) {
                is ApiResult.ErrorResult -> {
                    val cause = result.error
                    when {
                        // A 404 gets no error shown and is polled again in 10 s; any other error
                        // goes to handleError, whose retry also polls again in 10 s.
                        cause is RetrofitRequest.RetrofitException && cause.code == 404 -> restartPolling(10_000)
                        else -> {
                            handleError(cause, null) { restartPolling(10_000) }
                        }
                    }
                    // Both error branches end with StopRequested(false) and an empty info.
                    uiStateLiveData.postValue(ChargingState.StopRequested(false))
                    chargingInfoLiveData.postValue(ChargingInfo())
                }
                is ApiResult.SuccessResult -> result.value.run {
                    when (status) {
                        // A null startRequestedAt counts as recent, so the next poll is in 5 s and
                        // the state is Starting.
                        ChargingStatus.STARTING -> {
                            // A start requested more than 30 minutes ago is polled less often
                            (startRequestedAt?.plusMinutes(30)?.isBeforeNow ?: false)
                                .also { startingSoon ->
                                    restartPolling(if (startingSoon) 30_000 else 5_000)
                                    // Example: for a start requested at 10:00, a poll at 10:20
                                    // gives a 5 s poll and Starting, while a poll at 10:45 gives a
                                    // 30 s poll and StartingSoon.
                                    uiStateLiveData.postValue(
                                        when (startingSoon) {
                                            true -> ChargingState.StartingSoon
                                            false -> ChargingState.Starting
                                        }
                                    )
                                }
                            chargingInfoLiveData.postValue(copyWithChargingSpeed(this))
                        }
                        ChargingStatus.STARTED -> {
                            chargingInfoLiveData.postValue(this)
                            // Reads the value already set, not one still being posted, and posts
                            // Charging only when it differs. This spares observers a repeat update
                            // on each 10 s poll.
                            uiStateLiveData.value.let { state ->
                                if (state !is ChargingState.Charging) {
                                    uiStateLiveData.postValue(ChargingState.Charging)
                                }
                            }
                            restartPolling(10_000)
                        }
                        ChargingStatus.FAILED -> showConnectionError(bookingId)
                        else -> when (previous?.status) {
                            ChargingStatus.FAILED -> {
                                showConnectionError(bookingId)
                            }
                            else -> {
                                uiStateLiveData.postValue(
                                    ChargingState.StopRequested(
                                        previous?.stopRequestedAt?.dayOfYear() == DateTime().dayOfYear()
                                    )
                                )
                                chargingInfoLiveData.postValue(copyWithChargingSpeed(this))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows loading and sends the start request off the main thread. Loading is hidden after
     * either outcome. On success, the state is Starting and a poll follows in 5 s.
     */
    fun startCharging(bookingId: Int) {
        session?.let { session ->
            showLoading()
            viewModelScope.launch {
                when (
                    val result = withContext(bookingRepository.dispatchers.io()) {
                        bookingRepository.startChargingRequest(bookingId, session.id)
                    }
                ) {
                    is ApiResult.ErrorResult -> {
                        val cause = result.error
                        when {
                            // API code 40001 gets an OK dialog with the message from ErrorMessages
                            // and no retry. Other errors go to handleError, whose retry calls
                            // startCharging again.
                            cause is JpRequest.ApiException && cause.apiError.code == 40001 -> {
                                val builder = MessageDialog.DialogConfig().apply {
                                    title(R.string.ev_unable_to_connect_charger_title)
                                    messageText = ErrorMessages.getMessage(application, cause)
                                    positiveText = R.string.ok
                                    positiveListener = null
                                }
                                showDialog(builder)
                            }
                            else ->
                                handleError(
                                    cause,
                                    R.string.ev_unable_to_start_charging,
                                ) { startCharging(bookingId) }
                        }
                        // Both error paths end in StartFailed.
                        uiStateLiveData.postValue(ChargingState.StartFailed)
                    }
                    is ApiResult.SuccessResult -> {
                        uiStateLiveData.postValue(ChargingState.Starting)
                        restartPolling(5_000)
                    }
                }
                hideLoading()
            }
        }
    }

    /**
     * fromCompleteState goes into StopRequested on success and is reused by the retry. No pending
     * poll is cancelled here.
     */
    fun stopCharging(fromCompleteState: Boolean) {
        bookingLiveData.value?.let { booking ->
            showLoading()
            viewModelScope.launch {
                when (
                    val result = withContext(bookingRepository.dispatchers.io()) {
                        bookingRepository.stopChargingRequest(booking.id)
                    }
                ) {
                    is ApiResult.ErrorResult -> {
                        handleError(
                            result.error,
                            R.string.ev_unable_to_stop_charging,
                        ) { stopCharging(fromCompleteState) }
                        uiStateLiveData.postValue(ChargingState.StopFailed)
                    }
                    is ApiResult.SuccessResult -> {
                        uiStateLiveData.postValue(ChargingState.StopRequested(fromCompleteState))
                        // Clears the info entirely, unlike the status path, which keeps the speed.
                        chargingInfoLiveData.postValue(ChargingInfo())
                    }
                }
                hideLoading()
            }
        }
    }
}
