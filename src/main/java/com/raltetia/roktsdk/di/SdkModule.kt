/*
 * Declares bindings for the SDK graph. An abstract method maps RoktViewModel.Factory to the
 * AssistedViewModelCreator type. Companion functions first resolve an ExecuteStateBag by execute
 * id, then take the event callback from that bag.
 */
package com.raltetia.roktsdk.di

import com.raltetia.roktsdk.ApplicationStateRepository
import com.raltetia.roktsdk.ExecuteStateBag
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.ui.RoktViewModel

import app.di3.AssistedViewModelCreator

@Suppress("TooManyFunctions")
abstract class SdkModule {
    abstract fun bindsRoktViewModelFactory(factory: RoktViewModel.Factory): AssistedViewModelCreator<*>

    companion object {

        // requireNotNull throws IllegalArgumentException when the repository returns null for
        // executeId, so a missing bag fails here instead of spreading null.
        fun provideExecuteStateBag(
            applicationStateRepository: ApplicationStateRepository,
            executeId: String,
        ): ExecuteStateBag = requireNotNull(applicationStateRepository.getExecuteStateBag(executeId))

        // The return type is nullable, so consumers must handle a bag without a callback.
        fun provideRoktEventCallback(
            placementStateBag: ExecuteStateBag,
        ): Rokt.RoktEventCallback? = placementStateBag.roktEventCallback
    }
}
