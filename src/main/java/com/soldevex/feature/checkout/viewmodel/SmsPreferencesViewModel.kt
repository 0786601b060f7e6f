/*
 * Holds the SMS-enabled flag and at most one coroutine job; onCleared runs the base cleanup, then
 * cancels that job and nulls the reference so no work outlives the view model.
 */
package com.soldevex.feature.checkout.viewmodel

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import javax.inject.Inject
import app.payment.intent.UserManager
import app.ui4.BaseViewModel

@HiltViewModel
internal class SmsPreferencesViewModel @Inject constructor(
    private val userManager: UserManager
) : BaseViewModel() {
    private val smsEnabled = MutableLiveData<Boolean>()
    private var job: Job? = null

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
        job = null
    }
}
