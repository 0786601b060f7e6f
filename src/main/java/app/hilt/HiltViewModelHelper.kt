/*
 * Finds the activity behind the composition's context and returns what ViewModelKey.createInternal
 * builds from it and the store owner's default factory.
 */
package app.hilt

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import app.activity.ComponentActivity2
import app.hilt.viewmodel.ViewModelKey

/**
 * Returns null when the owner has no default factory. Otherwise it walks the context wrapper chain
 * from LocalContext and throws if no ComponentActivity2 is found.
 */
@Composable
fun getHiltViewModelFactory(storeOwner: ViewModelStoreOwner): ViewModelKey? {
    if (storeOwner is HasDefaultViewModelProviderFactory) {
        /**
         * Get LocalContext and unwrap it to find the Activity, then create the HiltViewModelFactory from that.
         */
        var context: Context = LocalContext.current
        val delegateFactory = storeOwner.defaultViewModelProviderFactory
        while (context is ContextWrapper) {
            // Unwrap the LocalContext to find the Activity.
            if (context is ComponentActivity2) {
                return ViewModelKey.createInternal(
                    context,
                    delegateFactory,
                )
            }
            // Move one wrapper inward; the loop ends at the first context that is not a
            // ContextWrapper.
            context = context.baseContext
        }
        throw IllegalStateException(
            "Expected an activity context for creating a HiltViewModelFactory but instead " +
                    "found: " + context,
        )
    }
    return null
}
