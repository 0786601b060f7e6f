package app.booking

/**
 * Reloads the signed-in user after the vehicle screens return: the vehicles come with the user, so a
 * fresh fetch refreshes them, and the result goes through the model's own user-update path.
 */
fun AccountViewModel.refreshVehicles() = userManager.fetchUser(false, ::onUserUpdated)
