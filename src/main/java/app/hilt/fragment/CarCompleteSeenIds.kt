package app.hilt.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.places.search.SearchParkingViewModel
import networkutil.callbacks.PreferenceStore

/** The stored flags, under the name the car-complete dialog reads them. */
internal val SearchParkingViewModel.preferences: PreferenceStore
    get() = preferenceStorage

/** What the car-complete dialog records as seen: the signed-in user's id. */
internal class CarCompleteState(val currentId: LiveData<Int?>)

/** The state the car-complete dialog reads, built from the user the repository holds now. */
internal val SearchParkingViewModel.state: CarCompleteState
    get() = CarCompleteState(MutableLiveData(userManager.userRepository.currentUser?.id))
