package addvehicle.viewmodel

/**
 * Defaults describe a blank form: empty plate, Done disabled, the make/model warning shown and the
 * state picker hidden.
 */
data class AddVehicleState(
    val numberPlateInput: String = "",
    val doneEnabled: Boolean = false,
    val makeAndModelSearchVisibility: MakeAndModelSearchState = MakeAndModelSearchState.ShowWarning,
    val countryStateVisibility: SearchState = SearchState.Hidden,
)
