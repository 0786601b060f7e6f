package addvehicle.viewmodel

/**
 * Defaults describe a blank form: empty plate, Done disabled, both searches hidden.
 */
data class AddVehicleState(
    val numberPlateInput: String = "",
    val doneEnabled: Boolean = false,
    val makeAndModelSearchVisibility: MakeAndModelSearchState = MakeAndModelSearchState.Hidden,
    val countryStateVisibility: SearchState = SearchState.Hidden,
)
