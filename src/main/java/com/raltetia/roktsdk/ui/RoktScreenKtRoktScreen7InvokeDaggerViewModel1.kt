/*
 * Creation callback that builds a RoktViewModel through the injected factory from the view-model
 * creation extras.
 */
package com.raltetia.roktsdk.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.di3.ViewModelFactory

internal class RoktScreen7InvokeDaggerViewModel1(
    val factory: ViewModelFactory
) : Function1<CreationExtras, ViewModel> {
    /**
     * createSavedStateHandle needs the extras to carry saved-state and view-model-store owners and
     * throws otherwise.
     */
    override operator fun invoke(extras: CreationExtras): ViewModel = factory.create(
        modelClass = RoktViewModel::class.java,
        handle = extras.createSavedStateHandle()
    )
}
