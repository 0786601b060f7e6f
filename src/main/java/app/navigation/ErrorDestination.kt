/*
 * Navigation destination content that ignores its animation scope and back-stack entry and shows
 * the error placeholder, using the back callback and navigator it was built with.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.ui.sections.errorPlaceholder
import com.stripe.android.uicore.navigation.a_2

class ErrorDestination(
    private val onBack: () -> Unit,
    private val navigator: a_2,
) : @Composable
/**
 * Because it implements the composable function type, an instance can be passed wherever such
 * content lambdas are expected.
 */
AnimatedContentScope.(NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        errorPlaceholder(
            onBack = onBack,
            navigator = navigator,
        )
    }
}
