package addvehicle.viewmodel

/**
 * By default the plate is empty, the make/model warning is shown and the state picker is hidden.
 */
data class AddVehicleState(
    val numberPlateInput: String = "",
    val doneEnabled: Boolean = false,
    val makeAndModelSearchVisibility: MakeAndModelSearchState = MakeAndModelSearchState.ShowWarning,
    val countryStateVisibility: SearchState = SearchState.Hidden,
)
