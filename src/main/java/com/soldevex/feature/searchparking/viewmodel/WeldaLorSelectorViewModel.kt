/*
 * Exposes one observable list of Charger items, imported under the WeldaLor alias.
 */
package com.soldevex.feature.searchparking.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ev.domain.Charger as WeldaLor
import app.ui4.BaseViewModel

class WeldaLorSelectorViewModel : BaseViewModel() {
    val connectors = MutableLiveData<List<WeldaLor>>()
}
