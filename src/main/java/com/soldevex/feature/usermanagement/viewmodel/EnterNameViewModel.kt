/*
 * Holds the typed name and which part of the name it is (FIRST by default). submitName bundles
 * both into a SubmitName event and posts it through stateUpdates; the !! on nameType holds because
 * of that initial value.
 */
package com.soldevex.feature.usermanagement.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ui4.BaseViewModel
import uf.StateUpdate

class EnterNameViewModel : BaseViewModel() {
  val nameInput = MutableLiveData<String?>()
  val nameType = MutableLiveData<NameType>().apply { setValue(NameType.FIRST) }

  fun submitName() {
    val input = nameInput.getValue()
    val type = nameType.getValue()!!
    val event = NameEvent.SubmitName(input, type)
    stateUpdates.setValue(StateUpdate(event))
  }

  enum class NameType {
    FIRST, LAST
  }

  sealed class NameEvent {
    data class SubmitName(val name: String?, val type: NameType) : NameEvent()
  }
}
