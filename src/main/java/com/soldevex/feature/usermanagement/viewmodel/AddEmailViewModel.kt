/*
 * Holds the entered email as observable state, with EmailIdle as its only declared state.
 */
package com.soldevex.feature.usermanagement.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ui4.BaseViewModel

class AddEmailViewModel : BaseViewModel() {

    val email = MutableLiveData<String>()

    sealed class EmailState {
        object EmailIdle : EmailState()
    }
}
