package app.ui.layout

import com.google.android.material.appbar.AppBarLayout

/**
 * Subclasses the app bar behavior's a_2 base without adding anything.
 */
class AppBarBehavior : AppBarLayout.Behavior.a_2()
