package app.inject

import javax.inject.Inject

/**
 * Dependencies injected into the insurance form screen. The screen holds them but calls none of their members,
 * so there are none here.
 */
class FormDependencies @Inject constructor()
