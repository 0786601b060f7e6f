package helpers

import javax.inject.Inject

/**
 * Navigation helper injected into the listing details screen. The screen holds it but calls none of its members,
 * so it has none here.
 */
class NavigationHelper @Inject constructor()
