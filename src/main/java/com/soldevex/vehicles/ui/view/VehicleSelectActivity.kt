/*
 * Shows the vehicle selection screen in AppTheme and gives it a view model, a composition-scoped
 * coroutine scope and a loading flag. The screen reports loading changes through a callback that
 * goes to updateDialog. updateDialog shows or dismisses the injected dialog handler, which is
 * bound to the activity lifecycle in onCreate.
 */
package com.soldevex.vehicles.ui.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import config.SelectionConfig
import app.ui6.ErrorDialogController as DialogHandler
import javax.inject.Inject
import theme.AppTheme
import vehicleinitializers.VehicleExtrasInitializer
import vehicleinitializers.VehicleValueInitializer
import vehicles.BaseVehicleActivity
import addvehicle.viewmodel.VehicleSelectViewModel

class VehicleSelectActivity : BaseVehicleActivity() {
    companion object {
        /**
         * Passing true calls showLoading and passing false calls dismiss. It must run after
         * onCreate has assigned dialogHandler.
         */
        fun updateDialog(activity: VehicleSelectActivity, isLoading: Boolean) {
            if (isLoading) {
                activity.dialogHandler.showLoading()
            } else {
                activity.dialogHandler.dismiss()
            }
        }
    }

    @Inject lateinit var dialogHandler: DialogHandler
    @Inject lateinit var selectionConfig: SelectionConfig

    /**
     * The viewModels delegate creates the view model on first access and scopes it to this
     * activity, so it outlives configuration changes. The extras producer supplies its
     * CreationExtras.
     */
    private val viewModel: VehicleSelectViewModel by viewModels(
        extrasProducer = VehicleExtrasInitializer(this, 1)
    )

    private val helperLazy = lazy(VehicleValueInitializer(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog handler follows this activity's lifecycle
        dialogHandler.lifecycle = lifecycle
        lifecycle.addObserver(dialogHandler)
        setContent {
            // This scope is cancelled when the composition leaves.
            val coroutineScope = rememberCoroutineScope()
            // remember keeps the same MutableState, starting at false, across recompositions. It
            // is not restored after the activity is recreated.
            val isLoading = remember { mutableStateOf(false) }

            AppTheme {
                // The screen receives the state object itself, so it can read and change the flag.
                VehicleSelectScreen(
                    viewModel = viewModel,
                    coroutineScope = coroutineScope,
                    isLoading = isLoading,
                    onLoadingChanged = { loading -> updateDialog(this@VehicleSelectActivity, loading) }
                )
            }
        }
    }
}
