package com.soldevex.feature.usermanagement.viewmodel

import androidx.lifecycle.m0_2
import tf.BaseViewModel
import uf.StateUpdate

class EnterNameViewModel : BaseViewModel() {
  val nameInput = m0_2<String?>()
  val nameType = m0_2<NameType>().apply { l(NameType.FIRST) }

  fun submitName() {
    val input = nameInput.d()
    val type = nameType.d()!!
    // The name goes out unchecked: it may be null or blank.
    val event = NameEvent.SubmitName(input, type)
    stateUpdates.l(StateUpdate(event))
  }

  enum class NameType {
    FIRST, LAST
  }

  sealed class NameEvent {
    data class SubmitName(val name: String?, val type: NameType) : NameEvent()
  }
}
