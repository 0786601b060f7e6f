package app.tasks2

import app.checkout3.PersonalDetailsFieldViewModel
import app.checkout3.PersonalDetailsFieldViewModelListener
import app.colors.ColorValue
import app.colors.Dimension
import app.requests.RequestStateHolder
import app.theme.ColorFactory
import app.theme.RippleSettings
import app.theme.ThemeKeys
import app.theme.ThemeScope
import app.theme.ThemeState
import app.theme.TransitionKeys
import app.uinode.CompositionLocals

/**
 * One task type serves many actions: kind picks the branch, and target must be the type that
 * branch casts to, or the cast throws ClassCastException. Branches run only for their side effect
 * return Unit.
 */
class ConnectionTask(
    val kind: Int,
    val target: Any
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            10 -> {
                val themeScope = target as ThemeScope
                val localUserInterfaceStyle = CompositionLocals.get(themeScope, ColorFactory.localRippleSettings) as RippleSettings?
                if (localUserInterfaceStyle != null) {
                    val updateState = localUserInterfaceStyle.rippleAlpha
                    if (updateState != null) return updateState
                }
                val algorithm = (CompositionLocals.get(themeScope, TransitionKeys.localContentColor) as Dimension).value
                // A non-null ripple alpha from the local settings always wins. Otherwise a light
                // theme uses high contrast for light content (luminance above 0.5) and low
                // contrast for dark content; a dark theme always uses darkAlpha.
                return if ((CompositionLocals.get(themeScope, ThemeKeys.localTheme) as ThemeState).isLight()) {
                    if (ColorValue.luminance(algorithm) > 0.5) ColorFactory.highContrastAlpha else ColorFactory.lowContrastAlpha
                } else ColorFactory.darkAlpha
            }

            else -> {
                val listener = PersonalDetailsFieldViewModelListener.Event.Done
                val viewModel = target as PersonalDetailsFieldViewModel
                RequestStateHolder.Defaults.emit(viewModel, listener)
                return Unit
            }

        }
    }
}
