package app.dialog2

import javax.inject.Inject

/**
 * Entry to the debug tools, which a shake (BaseActivity) or the debug deep link (home screen)
 * would open. This build carries no debug tools, so its holders only keep the injected instance;
 * the component builds a new one for each activity.
 */
class DebugRouter @Inject constructor()
