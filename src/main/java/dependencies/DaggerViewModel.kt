package dependencies

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.di3.currentViewModelFactory

/**
 * The view model of type [VM] for the current store owner, built by the view model factory that
 * the enclosing SetContent provides, with a SavedStateHandle from the creation extras. [key] tells
 * apart several view models of one type in the same owner.
 */
@Composable
inline fun <reified VM : ViewModel> daggerViewModel(key: String? = null): VM {
    val factory = currentViewModelFactory()
    return viewModel(
        key = key,
        factory = viewModelFactory {
            initializer { factory.create(VM::class.java, createSavedStateHandle()) }
        },
    )
}
