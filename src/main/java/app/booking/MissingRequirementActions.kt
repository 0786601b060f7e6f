package app.booking

// The answers to the main screen's missing-requirement prompts of a voice request.

/** Confirming the missing-permission dialog asks for the missing requirement. */
class MissingPermissionConfirmAction(
    private val viewModel: AccountViewModel,
    private val requirement: AccountViewModel.PermissionType,
) : () -> Unit {
    override fun invoke() {
        viewModel.navigate(AccountViewModel.NavigationAction.PermissionRequestAction(requirement))
    }
}

/** Cancelling the missing-permission dialog drops the voice request. */
class MissingPermissionCancelAction(private val viewModel: AccountViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.voiceMode = null
        viewModel.pendingLocation = null
    }
}

/** Once the missing requirement has been explained aloud, it is asked for. */
class RequirementExplainedAction(
    private val viewModel: AccountViewModel,
    private val requirement: AccountViewModel.PermissionType,
) : () -> Unit {
    override fun invoke() {
        viewModel.navigate(AccountViewModel.NavigationAction.PermissionRequestAction(requirement))
    }
}
