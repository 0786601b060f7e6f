package com.soldevex.feature.usermanagement.ui.fragment

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.fragment.BaseFragment
import ui.viewmodel.BaseViewModel

/** The way the user goes on from the sign-in screen. */
enum class RegistrationStep {
    EmailRegistration,
    EmailLogin,
}

/**
 * Goes on to [step] by [directions]. The current destination is checked first, so a second tap
 * while the navigation is under way doesn't navigate twice (the action is no longer found).
 */
fun BaseFragment.navigateTo(step: RegistrationStep, directions: NavDirections) {
    val navController = findNavController()
    if (navController.currentDestination?.getAction(directions.actionId) != null) {
        navController.navigate(directions)
    }
}

/** Connects [viewModel]'s navigation, dialogs and loaders to this screen. Call once the view exists. */
fun BaseFragment.configureUiState(viewModel: BaseViewModel) = observeViewModel(viewModel)
