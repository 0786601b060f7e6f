/*
 * When a vehicle is picked in the dialog, shows loading and then makes that position the primary
 * vehicle. This runs in a coroutine in viewModelScope, which is cancelled only when the view model
 * is cleared.
 */
package com.soldevex.feature.quavemex

import androidx.lifecycle.viewModelScope
import app.payment.selection.SelectVehicleDialog
import kotlinx.coroutines.launch
import quavemex.autosetup.updatePrimaryVehicleCoroutine

class ItemSelectionListener(private val activity: AndroidAutoSetupActivity) :
  SelectVehicleDialog.SelectionListener {
  override fun onVehicleSelected(position: Int) {
    val viewModel = activity.viewModel
    viewModel.showLoading()
    viewModel.viewModelScope.launch {
      viewModel.updatePrimaryVehicleCoroutine(position)
    }
  }
}
