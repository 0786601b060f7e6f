/*
 * Provides a ViewModelFactory to a composable subtree and reads it back. currentViewModelFactory
 * works only beneath a provider such as SetContent; anywhere else it throws IllegalStateException.
 */
package app.di3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
public fun SetContent(viewModelFactory: ViewModelFactory, content: @Composable () -> Unit) {
    CompositionLocalProvider(
        ViewModelFactoryHolder.viewModelFactoryLocal provides viewModelFactory,
        content = content,
    )
}

@Composable
public fun currentViewModelFactory(): ViewModelFactory {
    return checkNotNull(ViewModelFactoryHolder.viewModelFactoryLocal.current) {
        "No ViewModelFactory was provided via LocalViewModelFactory"
    }
}
