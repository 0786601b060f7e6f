/*
 * The local defaults to null, so a missing provider is caught by currentViewModelFactory instead
 * of failing at the read.
 */
package app.di3

import android.annotation.SuppressLint
import androidx.compose.runtime.staticCompositionLocalOf

@SuppressLint("ComposeCompositionLocalUsage")
public object ViewModelFactoryHolder {
    public val viewModelFactoryLocal = staticCompositionLocalOf<ViewModelFactory?> { null }
}
