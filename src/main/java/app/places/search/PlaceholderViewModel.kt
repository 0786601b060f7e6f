/*
 * Exposes a single Boolean live-data event and no other state or logic.
 */
package app.places.search

import androidx.lifecycle.MutableLiveData
import ui.viewmodel.BaseViewModel

class PlaceholderViewModel : BaseViewModel() {
    val placeHolderEvent = MutableLiveData<Boolean>()
}
